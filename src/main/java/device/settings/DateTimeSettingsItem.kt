package device.settings

import android.text.format.DateFormat
import app.device.connection.DeviceSession
import app.ui.binding.DualSwitchBinding
import app.ui.util.connectToBoolean
import app.ui.util.getActualSetting
import by.pellarex.connection.device.parameters.Parameter
import java.util.Date

/**
 * The device clock: its date and time as last read, and the auto-sync switch. While auto-sync is
 * on, each connect sets the device clock from the phone (the same "device_date_auto_sync"
 * preference the connection reads).
 */
class DateTimeSettingsItem(private val deviceProcess: DeviceSession) : SettingsItem<DualSwitchBinding>() {

    /**
     * Must match the adapter's code 4, which creates a DateTimeViewHolder.
     */
    override val viewType = 4

    override fun bind(binding: DualSwitchBinding) {
        val context = binding.root.context
        // DATE_TIME is parsed to a Date when the device reports it; rows stay blank until then.
        val deviceDate = deviceProcess.getActualSetting<Date>(Parameter.DATE_TIME)
        binding.primaryLabel.text = deviceDate?.let { DateFormat.getDateFormat(context).format(it) } ?: ""
        binding.secondaryLabel.text = deviceDate?.let { DateFormat.getTimeFormat(context).format(it) } ?: ""
        binding.primarySwitch.connectToBoolean("device_date_auto_sync") {}
    }
}
