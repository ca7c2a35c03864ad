/*
 * Binds a number picker that lists the device's supported languages and sends the chosen index to
 * the device as Parameter.LANGUAGE. The range comes from the parameter's ValuedValidator, each
 * index is turned into a language name, and the device's current setting is preselected. Picker
 * changes flow through a callbackFlow that a job collects on the main dispatcher. Each collected
 * value waits 750 ms before setParameter is called, and an error puts the picker back to the
 * stored setting.
 */
package device.settings

import android.content.Context
import app.device.connection.DeviceSession
import app.device.connection.ParameterCallback
import app.log.Logger
import app.log.MessagePresenter
import app.log.SnackbarManager
import app.ui.binding.NumberPickerBinding
import app.ui.util.getActualSetting
import app.ui.util.getValidator
import by.pellarex.connection.device.parameters.Parameter
import by.pellarex.connection.device.parameters.Validator
import com.yukon.streamvision2.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.Locale

class LanguageItem(
    context: Context,
    private val coroutineScope: CoroutineScope,
    private val deviceProcess: DeviceSession,
) : SettingsItem<NumberPickerBinding>() {

    override val viewType: Int = 8

    /**
     * The collecting job is kept so that a later bind can cancel the previous collector before it
     * starts a new one.
     */
    private var valueJob: Job? = null

    /**
     * Names a language in that language itself, e.g. Locale("de") gives "deutsch", which becomes
     * "Deutsch".
     */
    private fun Locale.getLocaleDisplayName(): String =
        getDisplayName(this).capitalize(this)

    /**
     * Maps the device's language index to a display name, and any index outside 0..13 gives
     * "Unknown".
     */
    private fun getLanguageName(key: Int): String = when (key) {
        0 -> Locale("en")
        1 -> Locale("de")
        2 -> Locale("es")
        3 -> Locale("fr")
        4 -> Locale("ru")
        5 -> Locale("it")
        6 -> Locale("pt")
        7 -> Locale("nl")
        8 -> Locale("da")
        9 -> Locale("nb")
        10 -> Locale("sv")
        11 -> Locale("pl")
        12 -> Locale("cs")
        13 -> Locale("hu")
        else -> null
    }?.getLocaleDisplayName() ?: "Unknown"

    override fun bind(binding: NumberPickerBinding) {
        val parameter = Parameter.LANGUAGE
        val lang: Int = deviceProcess.getActualSetting<Int>(parameter) ?: 0
        val validator = deviceProcess.getValidator<Validator.ValuedValidator>(
            parameter
        )
        // Without a validator the range is 0..0, so the picker shows a single entry for index 0.
        val values = validator?.values ?: (0..0)
        val arr = values.map { getLanguageName(it.toInt()) }

        binding.languages.apply {
            minValue = values.first().toInt()
            maxValue = values.last().toInt()
            wrapSelectorWheel = false
            displayedValues = arr.toTypedArray()
            value = lang
        }

        // Emits the picker's new value on every change
        val valueChanges = callbackFlow<Int> {
            binding.languages.setOnValueChangedListener { picker, oldVal, newVal ->
                trySend(newVal)
            }
            // awaitClose keeps the flow open until the collecting job is cancelled.
            awaitClose()
        }

        valueJob?.cancel()
        valueJob = coroutineScope.launch(Dispatchers.Main) {
            valueChanges.collect {
                // collect handles values one at a time. Each change waits 750 ms before it is
                // sent, and changes that arrive during the wait stay in the flow's buffer and are
                // sent afterwards in order.
                delay(750L)
                Logger.setTag("Lang")
                Logger.debug("setting value: $it")
                val callback = ParameterCallback(Parameter.LANGUAGE).apply {
                    setResultListener { result ->
                        Logger.setTag(Parameter.LANGUAGE.key)
                        Logger.info(result.toString())
                    }
                    setErrorListener { e ->
                        SnackbarManager.getInstance().showErrorMessage(null, R.string.devices_popup_no_response, MessagePresenter.Duration.DEFAULT, null)
                        e.printStackTrace()
                        // On error the picker returns to the stored LANGUAGE value, or to 0 if
                        // none is stored.
                        binding.languages.value = deviceProcess.getActualSetting<Int>(
                            Parameter.LANGUAGE
                        ) ?: 0
                    }
                }
                deviceProcess.setParameter(Parameter.LANGUAGE, it, callback)
            }
        }

    }
}
