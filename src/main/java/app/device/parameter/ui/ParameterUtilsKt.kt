/*
 * Turns device parameters and their integer values into things a screen can show: an icon
 * drawable, a localized parameter name and a localized value label. Each function is a standalone
 * extension. It picks an Android resource ID with a when over the Parameter subtype and the value,
 * then resolves that ID through a Context. The TextView extensions write their result straight
 * into the view's text. TextView.getValues delegates to Context.getValues, so both share one
 * value-to-label mapping. Values with no entry fall back to a fixed resource instead of failing.
 */
@file:JvmName("ParameterUtilsKt")

package app.device.parameter.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.log.Logger
import by.pellarex.connection.device.parameters.Parameter
import by.pellarex.connection.device.parameters.ParameterInfo
import com.yukon.streamvision2.R

/**
 * Starts from the transparent color resource and replaces it only when the parameter is MODE,
 * RETICLE_COLOR or PALETTE and the value has an entry. Any other parameter, or a value such as
 * PALETTE 8 or MODE 4, resolves to a transparent drawable.
 */
fun Parameter.getDrawableStateLists(context: Context, value: Int): Drawable {
    @DrawableRes var icon = android.R.color.transparent
    when (this) {
        is Parameter.MODE -> icon = when (value) {
            0 -> R.drawable.ic_mountain
            1 -> R.drawable.ic_forest
            2 -> R.drawable.ic_eye
            3 -> R.drawable.ic_user_mode
            else -> icon
        }
        is Parameter.RETICLE_COLOR -> icon = when (value) {
            0 -> R.drawable.ic_color_black_red
            1 -> R.drawable.ic_color_white_red
            2 -> R.drawable.ic_color_black_green
            3 ->  R.drawable.ic_color_white_green
            4 -> R.drawable.ic_color_red
            5 -> R.drawable.ic_color_green
            6 -> R.drawable.ic_color_yellow
            7 -> R.drawable.ic_color_blue
            8 -> R.drawable.ic_color_orange
            9 -> R.drawable.ic_color_black_white
            10 -> R.drawable.ic_color_white_black
            else -> icon
        }
        is Parameter.PALETTE -> icon =  when (value) {
            0 -> R.drawable.ic_palete_hot_white
            1 -> R.drawable.ic_palete_hot_black
            2 -> R.drawable.ic_palete_hot_red
            3 -> R.drawable.ic_palete_red_mono
            4 -> R.drawable.ic_palete_rainbow
            5 -> R.drawable.ic_palete_ultramarine
            6 -> R.drawable.ic_palete_violet
            7 -> R.drawable.ic_palete_sepia
            else -> icon
        }
    }

    // If the resource lookup yields null, a solid red ColorDrawable is returned, so callers always
    // get a non-null Drawable.
    return ContextCompat.getDrawable(context, icon) ?: ColorDrawable(Color.RED)
}

/**
 * Sets the view's text to the name string for the parameter's subtype; the parameter's value plays
 * no part.
 */
fun TextView.getName(parameter: Parameter) {
    @StringRes val nameRes = when(parameter) {
        is Parameter.BRIGHTNESS -> R.string.finder_brightness
        is Parameter.CONTRAST -> R.string.finder_contrast
        is Parameter.ZOOM -> R.string.finder_zoom
        is Parameter.RETICLE_BRIGHTNESS -> R.string.finder_reticle_brightness
        is Parameter.PALETTE -> R.string.finder_palette
        is Parameter.REC_MODE -> R.string.finder_rec_mode
        is Parameter.DISTANCE -> R.string.finder_distance
        is Parameter.RETICLE_COLOR -> R.string.finder_reticle_color
        is Parameter.RETICLE_TYPE -> R.string.finder_reticle
        is Parameter.MODE_SHUTTER -> R.string.finder_calibration
        is Parameter.PIP -> R.string.finder_pip
        is Parameter.MODE -> R.string.finder_operating_mode
        is Parameter.IR -> R.string.finder_ir
        else -> {
            // Parameters outside the listed subtypes are logged under the ParamUtils tag and shown
            // with the finder_exit string, so the view still gets text.
            Logger.tag("ParamUtils")
            Logger.log("UNKNOWN parameter:$parameter")
            R.string.finder_exit
        }
    }

    // The string is resolved through the TextView's own context.
    text = context.getString(nameRes)
}

fun Context.getValues(parameter: ParameterInfo.ValuedParam): String {
    val param = parameter.parameter
    val value = parameter.value

    // This default survives only for REC_MODE with a value outside 0 to 2, since every other
    // branch assigns textRes; REC_MODE 5 therefore shows the view label.
    @StringRes var textRes = R.string.devices_viewfinder_rec_mode_view

    when {
        // Branches test the parameter type in order and the first match wins. For MODE, values 0
        // to 2 have their own names and anything else, for example 3, is labelled custom.
        param is Parameter.MODE -> textRes = when (value) {
            0 -> R.string.devices_viewfinder_mode_mountains
            1 -> R.string.devices_viewfinder_mode_forest
            2 -> R.string.devices_viewfinder_mode_recognition
            else -> R.string.devices_viewfinder_mode_custom
        }

        param is Parameter.REC_MODE -> when (value) {
            0 -> textRes = R.string.devices_viewfinder_rec_mode_photo
            1 -> textRes = R.string.devices_viewfinder_rec_mode_video
            2 -> textRes = R.string.devices_viewfinder_rec_mode_view
        }

        param is Parameter.RETICLE_TYPE -> textRes = when (value) {
            0 -> R.string.devices_viewfinder_reticle_type_d50i
            1 -> R.string.devices_viewfinder_reticle_type_m56fi
            2 -> R.string.devices_viewfinder_reticle_type_m57fi
            3 -> R.string.devices_viewfinder_reticle_type_x51fi
            4 -> R.string.devices_viewfinder_reticle_type_x54i
            5 -> R.string.devices_viewfinder_reticle_type_m58i
            6 -> R.string.devices_viewfinder_reticle_type_h50i
            7 -> R.string.devices_viewfinder_reticle_type_x50i
            8 -> R.string.devices_viewfinder_reticle_type_c50i
            9 -> R.string.devices_viewfinder_reticle_type_t54
            else -> R.string.devices_viewfinder_reticle_type_d50i
        }

        param is Parameter.PALETTE -> textRes = when (value) {
            0 -> R.string.devices_viewfinder_palette_hot_white
            1 -> R.string.devices_viewfinder_palette_hot_black
            2 -> R.string.devices_viewfinder_palette_hot_red
            3 -> R.string.devices_viewfinder_palette_red_monochrome
            4 -> R.string.devices_viewfinder_palette_raindow
            5 -> R.string.devices_viewfinder_palette_ultramarine
            6 -> R.string.devices_viewfinder_palette_violet
            7 -> R.string.devices_viewfinder_palette_sepia
            else -> R.string.devices_viewfinder_palette_hot_white
        }

        param is Parameter.RETICLE_COLOR -> textRes = when (value) {
            0 -> R.string.devices_viewfinder_reticle_color_br
            1 -> R.string.devices_viewfinder_reticle_color_wr
            2 -> R.string.devices_viewfinder_reticle_color_bg
            3 -> R.string.devices_viewfinder_reticle_color_wg
            4 -> R.string.devices_viewfinder_reticle_color_red
            5 -> R.string.devices_viewfinder_reticle_color_green
            6 -> R.string.devices_viewfinder_reticle_color_yellow
            7 -> R.string.devices_viewfinder_reticle_color_blue
            8 -> R.string.devices_viewfinder_reticle_color_orange
            9 -> R.string.devices_viewfinder_reticle_color_bw
            10 -> R.string.devices_viewfinder_reticle_color_wb
            else -> R.string.devices_viewfinder_reticle_color_br
        }

        // Values 1 and 2 map to the d and f labels, while 0 or any other value falls to t.
        param is Parameter.VIEW_MODE -> textRes = when (value) {
            1 -> R.string.devices_viewfinder_mode_view_d
            2 -> R.string.devices_viewfinder_mode_view_f
            else -> R.string.devices_viewfinder_mode_view_t
        }

        // Parameters without a text resource show their raw value
        else -> textRes = -1
    }

    // -1 works as a marker because generated resource IDs are positive. An unmapped parameter such
    // as BRIGHTNESS with value 7 therefore returns "7".
    return if (textRes == -1) parameter.value.toString()
    else getString(textRes)
}

/**
 * Sets the text from the shared Context.getValues mapping, using the view's context.
 */
fun TextView.getValues(parameter: ParameterInfo.ValuedParam) {
    setText(context.getValues(parameter))
}
