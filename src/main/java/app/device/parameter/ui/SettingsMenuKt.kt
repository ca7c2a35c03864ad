/*
 * Turns the items of an Android Menu into device-setting buttons: bottom items become
 * text-and-icon RadioButtons in a RadioGroup, and top items become image buttons in a
 * FlexboxLayout. Each item id is mapped to a device Parameter, and the DeviceSession is asked for
 * its current value. Items without a value are skipped, and so is a DISTANCE item whose value is
 * -1 or whose values list is empty. Every button stores its MenuItem as its tag and the item id as
 * its view id, so the listeners hand the menu item id back to the caller.
 */
package app.device.parameter.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.forEachIndexed
import by.pellarex.connection.device.parameters.Parameter
import by.pellarex.connection.device.parameters.ParameterInfo
import by.pellarex.connection.device.parameters.Validator
import com.google.android.flexbox.FlexboxLayout
import com.yukon.streamvision2.R
import app.device.connection.DeviceSession
import app.ui.bind.ScreenUtils
import app.ui.util.getActualParameter
import app.ui.util.getActualSetting
import app.ui.util.getValidatedParam
import app.ui.util.getValidator
import d.a.j.view.CheckableImageView
import kotlin.collections.emptyList

/**
 * *************
 * BUTTONS DRAW
 * *************
 */
fun MenuItem.createBottomSettingButton(context: Context, orientation: Int) : RadioButton {
    val button: RadioButton = RadioButton(context)
    with(button) {
        isClickable = true
        text = title
        isAllCaps = true
        maxLines = 1
        setTextColor(context.getColorStateList(R.color.blue_white_selector))
        // Removing the radio circle leaves only the caption and the icon above it, so the
        // RadioButton looks like a tab.
        buttonDrawable = null
        // This local shadows the buttonDrawable property and holds the menu item's icon, which is
        // drawn above the text.
        val buttonDrawable: Drawable? = icon
        setCompoundDrawablesWithIntrinsicBounds(null, buttonDrawable, null,null)
        tag = this@createBottomSettingButton
        // Using the menu item id as the view id makes the RadioGroup's checked id equal to that
        // menu item id.
        id = itemId
        layoutParams = RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.WRAP_CONTENT).also { params ->
            if(orientation == LinearLayout.VERTICAL) {
                params.bottomMargin = ScreenUtils.dpToPx(4, context)
                params.topMargin = ScreenUtils.dpToPx(4, context)
            } else {
                params.marginStart = ScreenUtils.dpToPx(8, context)
                params.marginEnd = ScreenUtils.dpToPx(8, context)
            }
        }
        gravity = Gravity.CENTER
    }
    return button
}

fun MenuItem.createTopSettingButton(context: Context) : View {
    // Only the PIP item gets a CheckableImageView, so it can show an on or off state. Every other
    // item is a plain image.
    val button: AppCompatImageView = if (itemId == R.id.setting_pip) {
        CheckableImageView(context)
    } else {
        AppCompatImageView(context)
    }
    with(button) {
        setImageDrawable(icon)
        isClickable = true
        tag = this@createTopSettingButton
        id = itemId
        val params = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT)
        with(params) {
            // Each button gets 8dp side margins, a touch area of at least 24dp by 24dp and 4dp of
            // padding.
            val margin = ScreenUtils.dpToPx(8, context)
            val size = ScreenUtils.dpToPx(24, context)
            marginStart = margin
            marginEnd = margin
            minWidth = size
            minHeight = size
        }
        layoutParams = params
        val padding  = ScreenUtils.dpToPx(4, context)
        setPadding(padding, padding, padding, padding)
    }
    return button
}

/**
 * Items that are not matched fall to UNKNOWN. The exception is only printed, not thrown, so the
 * call still returns a Parameter and the caller's lookup decides whether a button appears.
 */
fun MenuItem.getParameter() : Parameter {
    return when (itemId) {
        R.id.setting_reticle -> Parameter.RETICLE_TYPE
        R.id.setting_reticle_color -> Parameter.RETICLE_COLOR
        R.id.setting_reticle_brightness -> Parameter.RETICLE_BRIGHTNESS
        R.id.setting_distance -> Parameter.DISTANCE(emptyList())
        R.id.setting_mode -> Parameter.MODE
        R.id.setting_calibration -> Parameter.MODE_SHUTTER
        R.id.setting_palette -> Parameter.PALETTE
        R.id.setting_contrast -> Parameter.CONTRAST
        R.id.setting_brightness -> Parameter.BRIGHTNESS
        R.id.setting_view_mode -> Parameter.VIEW_MODE
        R.id.setting_zoom -> Parameter.ZOOM
        R.id.setting_pip -> Parameter.PIP
        R.id.setting_ir -> Parameter.IR
        else -> Parameter.UNKNOWN("").also {
            NoSuchFieldException("Unsupported setting menu item{$itemId:$title} exception").printStackTrace()
        }
    }
}

fun MenuItem.getValidatedParameter(process: DeviceSession) : ParameterInfo.ValidatedParam? {
    // Both lookups go through getParameter, so an item id missing from the mapping is looked up as
    // UNKNOWN.
    return process.getValidatedParam(getParameter())
}

fun MenuItem.getValuedParameter(process: DeviceSession) : ParameterInfo.ValuedParam? {
    return process.getActualParameter(getParameter())
}

/**
 * *************
 * UI PROVIDERS
 * *************
 */

fun Menu.initBottomSettings(process: DeviceSession, container: RadioGroup,
                            listener: (container: ViewGroup, id: Int) -> Unit) {
    // Buttons are added in menu order. An item whose session lookup gives null adds nothing.
    forEachIndexed { _, menuItem ->
        val valued = menuItem.getValuedParameter(process)?.parameter
        valued?.let { parameter ->
            if (parameter !is Parameter.DISTANCE ||
                    (process.getActualParameter(parameter)?.value?.let { (it as Number).toInt() } != -1 &&
                    parameter.values.isNotEmpty())) {
                val context: Context = container.context
                val button: RadioButton = menuItem.createBottomSettingButton(context, container.orientation)
                //if viewMode parameter set icon by current view mode
                if (parameter is Parameter.VIEW_MODE) {
                    (process.getActualSetting(Parameter.VIEW_MODE) as Int?)?.let { viewMode ->
                        when (viewMode) {
                            0 -> R.drawable.view_mode_t
                            1 -> R.drawable.view_mode_d
                            2 -> R.drawable.view_mode_f
                            else -> null
                        }?.let { drawableRes ->
                            ContextCompat.getDrawable(container.context, drawableRes)?.let { drawable ->
                                button.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                            }
                        }
                    }
                }
                container.addView(button)
            }
        }
    }
    // The callback fires only for positive ids. A cleared RadioGroup reports -1, so clearing the
    // selection does not call the listener.
    container.setOnCheckedChangeListener { group, id ->
        if (id > 0) listener.invoke(group, id)
    }
}

fun Menu.initTopSettings(process: DeviceSession, container: FlexboxLayout, degrees: Float,
                         listener:(container: ViewGroup, id: Int) -> Unit) {
    // Uses the same DISTANCE visibility rule as the bottom bar.
    forEachIndexed { _, menuItem ->
        menuItem.getValuedParameter(process)?.let { valued ->
            val parameter = valued.parameter
            if (parameter !is Parameter.DISTANCE ||
                    (process.getActualParameter(parameter)?.value?.let { (it as Number).toInt() } != -1 &&
                    parameter.values.isNotEmpty())) {
                //if IR parameter and current camera can't have this parameter setup - no this button
                val isIr = valued.parameter == Parameter.IR &&
                        process.getValidator<Validator.StepedValidator>(Parameter.IR)?.let {
                            it.canWrite()
                        } != true
                if (!isIr) {
                    val context: Context = container.context
                    val button: View = menuItem.createTopSettingButton(context)
                    with(button) {
                        // The view is toggled before the listener runs, so the listener sees the
                        // new PIP state. The id passed on is the menu item id.
                        setOnClickListener { view ->
                            if (view is CheckableImageView) view.toggle()
                            listener.invoke(container, id)
                        }
                        //check pip mode toggle
                        if (valued.parameter == Parameter.PIP && this is CheckableImageView) {
                            // PIP shows as checked only when its actual value, as an Int, is
                            // exactly 1. A null value leaves it unchecked.
                            val checked = process.getActualParameter(Parameter.PIP)?.value?.let { (it as Number).toInt() } == 1
                            isChecked = checked
                        }
                        //change icon for IR mode button
                        if (valued.parameter == Parameter.IR) {
                            // The IR value is matched by equality against 0, 1000, 2000 and 3000.
                            // Any other value keeps the icon from the menu.
                            process.getActualParameter(Parameter.IR)?.value?.let { value ->
                                //set equivalent icon
                                when (value) {
                                    0 -> R.drawable.ic_ir_no
                                    1000 -> R.drawable.ic_ir_1
                                    2000 -> R.drawable.ic_ir_2
                                    3000 -> R.drawable.ic_ir_3
                                    else -> null
                                }?.let { resId ->
                                    if (this is AppCompatImageView) {
                                        setImageResource(resId)
                                    }
                                }
                            }
                        }
                        // Every top button gets the same rotation, so the icons can follow the
                        // orientation the caller passes in.
                        rotation = degrees
                    }
                    container.addView(button)
                }
            }
        }
    }
}
