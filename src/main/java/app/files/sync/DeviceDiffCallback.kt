/*
 * Lets a list differ match device rows by serial alone and decide if a row needs redrawing.
 * Content equality checks device, info and firmware, but only the user's id and connection date.
 */
package app.files.sync

import androidx.recyclerview.widget.DiffUtil
import by.pellarex.devices.db.DeviceView

class DeviceDiffCallback : DiffUtil.ItemCallback<DeviceView>() {
    override fun areItemsTheSame(oldItem: DeviceView, newItem: DeviceView): Boolean {
        return oldItem.deviceSerial == newItem.deviceSerial
    }

    override fun areContentsTheSame(oldItem: DeviceView, newItem: DeviceView): Boolean {
        return oldItem.device == newItem.device &&
                oldItem.user.userId == newItem.user.userId &&
                oldItem.user.connectionDate == newItem.user.connectionDate &&
                oldItem.info == newItem.info &&
                oldItem.firmware == newItem.firmware
    }
}
