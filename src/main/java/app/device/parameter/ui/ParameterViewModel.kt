/*
 * Builds the pop-up editors for device parameters and sends the chosen values to the device
 * session. A menu item gets one of three editors: a radio group for the IR level, a seekbar when
 * its validator is a StepedValidator, or a horizontal gallery of allowed values when it is a
 * ValuedValidator. Each user edit cancels any pending PARAMETER_CHANGE message and schedules a new
 * one one second later. It also reschedules HIDE three seconds later, so only the last value of a
 * burst reaches deviceProcess.setParameter and the panel closes after inactivity. handleMessage
 * handles those messages on the main thread, adds device results to deviceProcess.params and emits
 * errors on errorFlow. recordingStatus and UiState separately track recording, starting from a
 * one-time free-space check.
 */
package app.device.parameter.ui

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.device.connection.DeviceSession
import app.device.connection.ParameterCallback
import app.log.Logger
import d.a.k.recording.CaptureApi
import d.a.k.recording.getFreeMemoryMb
import app.ui.binding.IrStatusBinding2
import app.ui.binding.ParamListBinding
import app.ui.binding.ParameterSeekbarBinding
import app.ui.bind.ScreenUtils
import app.ui.util.getActualParameter
import app.ui.util.setOnRangeChangedListener
import d.a.j.view.GalleryScaleEffect
import d.a.j.view.ParameterDividerDecoration
import by.pellarex.connection.device.Info
import by.pellarex.connection.device.parameters.Parameter
import by.pellarex.connection.device.parameters.ParameterInfo
import by.pellarex.connection.device.parameters.Validator.StepedValidator
import by.pellarex.connection.device.parameters.Validator.ValuedValidator
import by.pellarex.streamvision.StreamVisionApp
import by.pellarex.streamvision.widget.GalleryLayoutManager
import com.yukon.streamvision2.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.ItemBinding
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Acts as the callback of its own handler, so every message sent through handler is handled by
 * handleMessage below.
 */
class ParameterViewModel(app: StreamVisionApp, private val deviceProcess: DeviceSession) : AndroidViewModel(app), Handler.Callback {

    /**
     * Message codes for handler; code 2 is used as a bare literal next to these in onCleared and
     * handleMessage.
     */
    companion object {
        private const val PARAMETER_CHANGE = 0
        private const val PARAMETER_NAME = 1
        private const val HIDE = 3
    }
    /**
     * Bound to the main looper, so delayed parameter sends, view edits in handleMessage and
     * onComplete all run on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper(), this)

    /**
     * Applied to the radio buttons, seekbar indicator and min/max labels of each newly inflated
     * editor; views already inflated are not updated.
     */
    var rotation = 0f
    var busy = false
    var isGuest = false
    /**
     * Called when a HIDE message is handled; while it is null, HIDE does nothing and the panel
     * stays open.
     */
    var onComplete: (() -> Unit)? = null

    /**
     * Lazy, so free space is checked once on first access and not re-checked later; 500 MB or less
     * starts the state as FailedState.
     */
    val recordingStatus: ObservableField<UiState> by lazy {
        val storage = CaptureApi.getOutputFile(getApplication<StreamVisionApp>())
        if (storage.getFreeMemoryMb() > 500) {
            ObservableField<UiState>(UiState.ActiveState.IdleState)
        } else {
            ObservableField<UiState>(UiState.FailedState(FileSystemException(storage)))
        }
    }

    /**
     * Created with no replay and no extra buffer, so emit suspends until every current collector
     * takes the error, and an error emitted while nobody collects is lost.
     */
    val errorFlow = MutableSharedFlow<Throwable>()
    /**
     * Attaches listeners to a callback before it is handed to setParameter. On success the device
     * reply becomes a ValuedParam, with its data converted to Int, and is appended to
     * deviceProcess.params. On failure the error is printed and emitted from viewModelScope.
     */
    private val configurator = { callback: ParameterCallback ->
        callback.setResultListener { result ->
            val param = ParameterInfo.ValuedParam(result.parameter, result.data.toInt())
            deviceProcess.params.add(param)
        }
        callback.setErrorListener {
            it.printStackTrace()
            viewModelScope.launch {
                errorFlow.emit(it)
            }
        }
    }

    /**
     * Messages can still be queued on the main looper after the ViewModel is cleared; removing all
     * four codes stops a late parameter send or a late onComplete call.
     */
    override fun onCleared() {
        super.onCleared()
        handler.removeMessages(PARAMETER_CHANGE)
        handler.removeMessages(PARAMETER_NAME)
        handler.removeMessages(2)
        handler.removeMessages(HIDE)
    }
    /**
     * Returns the editor binding for the item, or null when the item is not IR and its validator
     * is neither stepped nor valued. The IR branch returns straight away, so its root does not get
     * the FrameLayout params set at the end.
     */
    fun inflateParamView(layoutInflater: LayoutInflater, item: MenuItem) : ViewDataBinding? {

        val param = item.getValidatedParameter(deviceProcess)
        val validator = param?.validator

        var valueBinding: ViewDataBinding?
        if (item.itemId == R.id.setting_ir) {
            val parameter = deviceProcess.getActualParameter(Parameter.IR)
            val irValue = parameter?.value
            val irBinding = DataBindingUtil.inflate<IrStatusBinding2>(layoutInflater, R.layout.view_param_ir, null, false)
            irBinding.setValidator(validator as StepedValidator)
            irBinding.statusGroup.children.forEach { it.rotation = rotation }
            // Maps the device IR value to a radio button: 0 is off, and 1000, 2000 and 3000 are
            // the three levels. Any other value, or no value, leaves the group unchecked.
            val irChecked = when (irValue) {
                0 -> R.id.irNo
                1000 -> R.id.irLevel1
                2000 -> R.id.irLevel2
                3000 -> R.id.irLevel3
                else -> null
            }
            if (irChecked != null) {
                irBinding.statusGroup.check(irChecked)
            }

            // Runs after the current main-thread task, so root.parent is read after the caller has
            // had a chance to attach the returned root.
            handler.post {
                // Debounces a tap. For example, tapping two levels within one second sends only
                // the second tag's value, one second after that last tap.
                val selected = fun(i: Int) {
                    val param = ParameterInfo.ValuedParam(Parameter.IR, i)

                    handler.removeMessages(PARAMETER_CHANGE)
                    handler.sendMessageDelayed(handler.obtainMessage(PARAMETER_CHANGE, param.parameter to param.value), TimeUnit.SECONDS.toMillis(1))
                    handler.removeMessages(HIDE)
                    handler.sendMessageDelayed(
                        handler.obtainMessage(HIDE, irBinding.root.parent to irBinding.root),
                        TimeUnit.SECONDS.toMillis(3)
                    )

                }
                // Each button's tag is parsed as the IR value to send. A null or non-numeric tag
                // parses to null, so that child gets no click listener.
                irBinding.statusGroup.children.forEach { view ->
                    (view.tag.toString().toIntOrNull())?.let { value ->
                        view.setOnClickListener {
                            selected(value)
                        }
                    }
                }
                // Starts the three-second close timer when the panel opens, so it hides even if
                // the user never touches it.
                handler.removeMessages(HIDE)
                handler.sendMessageDelayed(
                    handler.obtainMessage(HIDE, irBinding.root.parent to irBinding.root),
                    TimeUnit.SECONDS.toMillis(3)
                )
            }

            return irBinding
        } else if (validator is StepedValidator) {
            val stepedBinding = DataBindingUtil.inflate<ParameterSeekbarBinding>(layoutInflater, R.layout.view_param_steped, null, false)
            // Uses the device's magnification text as a float, or 1 when it cannot be parsed; zoom
            // values are scaled by it.
            val magnification = (deviceProcess.info.value as Info).magnification.toFloatOrNull()
                ?: 1f

            val param = item.getValuedParameter(deviceProcess)
            stepedBinding.setParameter(param)
            stepedBinding.setValidator(validator)
            stepedBinding.setValue(magnification)


            val isZoom = param?.parameter is Parameter.ZOOM
            // Falls back to the validator's minimum when the item has no current value or its
            // value does not parse as a number.
            val value = param?.value?.toString()?.toFloatOrNull() ?: validator.min.toFloat()

            val seek = stepedBinding.seekBar
            // Zoom is shown as magnification: the device value in thousandths times the base
            // magnification. With min 1000, max 4000 and magnification 2.5, the bar runs from 2.5
            // to 10.0 with one decimal.
            if (isZoom) {
                seek.min = validator.min / 1000f * magnification
                seek.max = validator.max / 1000f * magnification
                seek.setProgress(value / 1000f * magnification)
                seek.setDecimalScale(1)
            } else {
                seek.min = validator.min.toFloat()
                seek.max = validator.max.toFloat()
                seek.setProgress(value)
                seek.setDecimalScale(0)
            }
            seek.indicator.topContentView.rotation = rotation;
            stepedBinding.maxText.rotation = rotation
            stepedBinding.minText.rotation = rotation
            // Only user drags on a bar whose tag holds the Parameter are sent. Zoom is converted
            // back, for example 5.0 with magnification 2.5 gives 5 × 1000 / 2.5 = 2000, and the
            // result is rounded to Int.
            stepedBinding.seekBar.setOnRangeChangedListener { bar, value, fromUser ->
                if (fromUser && bar?.tag != null) {

                    handler.removeMessages(PARAMETER_CHANGE)
                    val realValue = if (isZoom) value * 1000f / magnification else value
                    handler.sendMessageDelayed(
                        handler.obtainMessage(PARAMETER_CHANGE, bar.tag as Parameter to realValue.roundToInt()),
                        TimeUnit.SECONDS.toMillis(1)
                    )
                    handler.removeMessages(HIDE)
                    handler.sendMessageDelayed(
                        handler.obtainMessage(HIDE, stepedBinding.root.parent to stepedBinding.root),
                        TimeUnit.SECONDS.toMillis(3)
                    )
                }
            }

            handler.removeMessages(HIDE)
            handler.sendMessageDelayed(
                handler.obtainMessage(HIDE, stepedBinding.root.parent to stepedBinding.root),
                TimeUnit.SECONDS.toMillis(3)
            )

            valueBinding = stepedBinding
        } else if (validator is ValuedValidator) {
            val valueBinding1 = DataBindingUtil.inflate<ParamListBinding>(layoutInflater, R.layout.view_param_valued, null, false)

            val valuedParam = item.getValuedParameter(deviceProcess)

            valueBinding1.setValuedParam(valuedParam)
            valueBinding1.setParamModel(this)

            // Makes the list as wide as the screen, so the gallery can centre the selected value
            // across the full width.
            valueBinding1.paramList.layoutParams.width = ScreenUtils.getScreenWidth(valueBinding1.paramList.context)

            valueBinding1.paramList.layoutManager = GalleryLayoutManager(0).apply {
                // Starts the gallery at the index of the current value among the allowed values.
                // indexOf returns -1 when the value is missing or the list is empty, and the max
                // turns that into 0.
                attach(valueBinding1.paramList, Math.max(getParameterValues(item.getParameter()).indexOf(item.getValuedParameter(deviceProcess)?.value), 0))
                setItemTransformer(GalleryScaleEffect())
            }
            // The selection listener and the first close timer are set in a posted task, after
            // this method has returned the binding.
            handler.post {
                val manager = valueBinding1.paramList.layoutManager as GalleryLayoutManager
                manager.setOnItemSelectedListener { recyclerView, itemView, pos ->
                    val param = itemView.tag as Parameter
                    val value = itemView.id

                    val param1 = ParameterInfo.ValuedParam(param, value)
                    // The name label changes at once to the selected value, while the device
                    // update waits for the one-second debounce.
                    valueBinding1.paramName.getValues(param1)
                    handler.removeMessages(PARAMETER_CHANGE)
                    handler.sendMessageDelayed(handler.obtainMessage(PARAMETER_CHANGE, param1.parameter to param1.value), TimeUnit.SECONDS.toMillis(1))
                    handler.removeMessages(HIDE)
                    handler.sendMessageDelayed(
                        handler.obtainMessage(HIDE, valueBinding1.root.parent to valueBinding1.root),
                        TimeUnit.SECONDS.toMillis(3)
                    )
                }
                handler.removeMessages(HIDE)
                handler.sendMessageDelayed(
                    handler.obtainMessage(HIDE, valueBinding1.root.parent to valueBinding1.root),
                    TimeUnit.SECONDS.toMillis(3)
                )
            }
            valueBinding = valueBinding1
        } else {
            // Nothing is inflated for an unsupported validator, and the caller receives null.
            Logger.tag("PlayerVM")
            Logger.error("Unknown view for parameter ${item.getParameter()}")
            valueBinding = null
        }

        // Full width, wrapped height, centered horizontally in the parent frame
        valueBinding?.root?.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }
        return valueBinding
    }
    /**
     * Returns true for every code, including unknown ones, which are ignored.
     */
    override fun handleMessage(msg: Message): Boolean {

        when (msg.what) {
            PARAMETER_CHANGE -> {
                // PARAMETER_CHANGE carries a Parameter-to-value pair; every sender in this class
                // puts an Int as the value.
                val pair = msg.obj as Pair<Parameter, Any>
                val parameter = pair.first
                val value = pair.second
                // Each send gets a fresh callback, so result and error listeners belong to exactly
                // one setParameter request.
                val callback = ParameterCallback(pair.first)

                configurator(callback)
                deviceProcess.setParameter(parameter, value, callback)
            }
            HIDE -> {
                onComplete?.invoke()
            }
            PARAMETER_NAME -> {
                // Puts the given text in the TextView and enlarges it to 24sp.
                val pair = msg.obj as Pair<TextView, String>
                pair.first.text = pair.second
                pair.first.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
            }
            2 -> {
                // Shows the parameter's name, then hides the panel after five seconds
                val pair = msg.obj as Pair<TextView, Parameter>
                pair.first.getName(pair.second)
                pair.first.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)

                handler.removeMessages(HIDE)
                // The close target is the label's grandparent and parent, found by safe casts, so
                // either is null when the view tree has another shape.
                handler.sendMessageDelayed(
                    handler.obtainMessage(HIDE, pair.first.parent?.parent as? ViewGroup to pair.first.parent as? View),
                    TimeUnit.SECONDS.toMillis(5)
                )
            }
            else -> {

            }
        }
        return true
    }

    /**
     * Builds the item layout for each allowed Int value of a parameter. MODE, RETICLE_COLOR and
     * PALETTE use the short item layout and no text label. VIEW_MODE maps 1 and 2 to their own
     * strings and any other value to the third one. All other parameters show the value formatted
     * by getValues.
     */
    fun buildItemBinding(parameter: Parameter, recyclerView: RecyclerView): ItemBinding<Int> = ItemBinding.of<Int> { viewBinding, position, item ->
        viewBinding.set(18, if (parameter in listOf(Parameter.MODE, Parameter.RETICLE_COLOR, Parameter.PALETTE)) {
            R.layout.view_param_valued_item
        } else {
            R.layout.view_param_valued_item_long
        })
        viewBinding.bindExtra(7, parameter.getDrawableStateLists(getApplication(), item))
        val name = when (parameter) {
            is Parameter.MODE, is Parameter.RETICLE_COLOR, is Parameter.PALETTE -> ""
            is Parameter.VIEW_MODE -> {
                val resId = when (item) {
                    1 -> R.string.devices_viewfinder_mode_mark_d
                    2 -> R.string.devices_viewfinder_mode_mark_f
                    else -> R.string.devices_viewfinder_mode_mark_t
                }
                getApplication<StreamVisionApp>().applicationContext.getString(resId)
            }
            else -> {
                recyclerView.context.getValues(ParameterInfo.ValuedParam(parameter, item))
            }
        }
        viewBinding.bindExtra(61, name)
        viewBinding.bindExtra(18, item)
        viewBinding.bindExtra(45, parameter)
        // Clicking an item smooth-scrolls the gallery to that item's position.
        viewBinding.bindExtra(43, View.OnClickListener {
            recyclerView.smoothScrollToPosition(position)
        })
    }

    /**
     * MODE, RETICLE_COLOR and PALETTE use the same divider drawable on both sides; every other
     * parameter gets the left and dotted drawables.
     */
    fun createDivider(parameter: Parameter): RecyclerView.ItemDecoration {
        val context = getApplication<Application>().applicationContext
        val decorator = ParameterDividerDecoration(context, 0, false, false)
        if (parameter is Parameter.MODE || parameter is Parameter.RETICLE_COLOR || parameter is Parameter.PALETTE) {
            decorator.setDrawables(
                ContextCompat.getDrawable(context, R.drawable.divider_items)!!,
                ContextCompat.getDrawable(context,  R.drawable.divider_items)!!
            )
        } else {
            decorator.setDrawables(
                ContextCompat.getDrawable(context, R.drawable.divider_items_left)!!,
                ContextCompat.getDrawable(context,  R.drawable.divider_items_dots)!!
            )
        }

        return decorator
    }

    /**
     * DISTANCE takes its allowed values from the session's current DISTANCE parameter. Any other
     * parameter takes them from the matching entry in the device info, whose validator is cast to
     * ValuedValidator. A missing parameter or missing values gives an empty list.
     */
    fun getParameterValues(parameter: Parameter): List<Int> {
        return when (parameter) {
            is Parameter.DISTANCE -> {
                (deviceProcess.getActualParameter(parameter)?.parameter as? Parameter.DISTANCE)?.values
            }
            else -> {
                val param = (deviceProcess.info.value as Info).Parameters.find { it.equals(parameter) }
                param?.let { (it.validator as ValuedValidator).values }
            }
        } ?: arrayListOf()
    }

    /**
     * FailedState holds the error that disabled recording; ActiveState covers the idle, recording,
     * recorded and saving steps.
     */
    sealed class UiState {

        data class FailedState(val error: Throwable) : UiState()

        sealed class ActiveState : UiState() {

            object IdleState : ActiveState()

            /**
             * auto and isPaused describe the running recording; a new recording state is not
             * paused unless stated.
             */
            data class RecordingState(val auto: Boolean, val isPaused: Boolean = false) : ActiveState()

            /**
             * The recorded file may be null when no file is attached to the state.
             */
            data class RecordedState(val file: File? = null) : ActiveState()

            /**
             * Holds how far saving has progressed.
             */
            data class SavingState(val progress: Double) : ActiveState()
        }
    }
}
