/*
 * Settings row that lets the user choose between saving to the device and saving to the phone, and
 * keeps the choice in the current user's state. bind checks the radio button that matches the
 * saved flag and then listens for changes. updateStorage sets the title, the usage text and the
 * progress bar for whichever side is chosen.
 */
package device.settings

import android.content.Context
import android.os.Build
import androidx.lifecycle.LiveData
import app.avatar.CurrentUser
import app.device.connection.DeviceSession
import app.files.util.FileManager
import app.files.util.getFreeMemory
import app.files.util.getTotalMemory
import app.ui.binding.ProgressBinding
import app.ui.util.getMemoryUsageString
import by.pellarex.connection.device.Info
import com.yukon.streamvision2.R
import kotlin.math.roundToInt

class StorageSettingsItem(
    private val context: Context,
    private val currentUser: LiveData<CurrentUser>,
    private val deviceProcess: DeviceSession
) : SettingsItem<ProgressBinding>() {

    override val viewType = 1

    override fun bind(binding: ProgressBinding) {
        // currentUser must already hold a value; the !! throws otherwise.
        if (currentUser.value!!.state.saveToDevice) {
            updateStorage(true, binding)
            binding.radioGroup.check(R.id.saveToDeviceOption)
        } else {
            updateStorage(false, binding)
            binding.radioGroup.check(R.id.saveToPhoneOption)
        }
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val isDeviceStorage = checkedId != R.id.saveToPhoneOption
            updateStorage(isDeviceStorage, binding)
            currentUser.value!!.state.saveToDevice = isDeviceStorage
        }
    }

    private fun updateStorage(isDeviceStorage: Boolean, binding: ProgressBinding) {
        binding.titleText = if (isDeviceStorage)
            (deviceProcess.info.value as Info).serialNumber
        else
            "${Build.MANUFACTURER} ${Build.MODEL}"
        // Device storage uses 0 free and 0 total here, so the bar below shows 0 percent.
        val freeMemory = if (isDeviceStorage) 0L else FileManager.storagePath().getFreeMemory()
        val totalMemory = if (isDeviceStorage) 0L else FileManager.storagePath().getTotalMemory()
        val usedMemory = totalMemory - freeMemory
        binding.statusText = getMemoryUsageString(context, usedMemory, totalMemory)
        // Example: total 64, free 16 gives used 48, which is 75 percent.
        // A total of zero gives 0 and avoids dividing by zero.
        binding.memoryStatusBar.progress =
            if (totalMemory == 0L) 0
            else (usedMemory * 100.0 / totalMemory).roundToInt()
    }
}
