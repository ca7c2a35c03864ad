/*
 * Room view of metadata rows that have a device record, joined with optional cloud, phone and
 * active-load rows, newest date first.
 */
package by.pellarex.files.db.views

import by.pellarex.files.db.CloudFile
import by.pellarex.files.db.DeviceFile
import by.pellarex.files.db.FileMetadata
import by.pellarex.files.db.PhoneFile
import androidx.room.DatabaseView
import java.util.Date

/**
 * load_view joins on metadataDevice, which equals metadata.id after the inner filter. GROUP BY
 * collapses duplicate join rows, and delimiterDate is 23:59:59.999 of each row's day.
 */
@DatabaseView(viewName = "device_file", value = "SELECT *, datetime(date, 'start of day', '+23 hours', '+59 minutes', + '+59.999 seconds') as delimiterDate FROM (SELECT * FROM metadata, device WHERE  metadata.id = device.metadataDevice) as metadata LEFT JOIN cloud ON metadata.id = cloud.metadataCloud LEFT JOIN phone ON metadata.id = phone.metadataPhone LEFT JOIN load_view as loadModel ON metadataDevice = loadModel.metadataId GROUP BY date, path, type, metadata.deviceSerial, id ORDER BY date DESC")
data class DeviceFileView(
    val metadata: FileMetadata,
    val device: DeviceFile? = null,
    val phone: PhoneFile? = null,
    val cloud: CloudFile? = null,
    val loadModel: LoadView? = null,

    val delimiterDate: Date
)
