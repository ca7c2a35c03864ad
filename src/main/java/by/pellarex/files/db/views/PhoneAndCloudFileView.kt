/*
 * Room view of metadata rows matched to a phone or a cloud record, with an optional device row,
 * newest date first.
 */
package by.pellarex.files.db.views

import by.pellarex.files.db.CloudFile
import by.pellarex.files.db.DeviceFile
import by.pellarex.files.db.FileMetadata
import by.pellarex.files.db.PhoneFile
import androidx.room.DatabaseView
import java.util.Date

/**
 * There is no load_view join here, so the class has no loadModel field. GROUP BY collapses the
 * repeated rows that the OR join produces.
 */
@DatabaseView(viewName = "phone_cloud_file", value = "SELECT *, datetime(date, 'start of day', '+23 hours', '+59 minutes', + '+59.999 seconds') as delimiterDate FROM (SELECT * FROM metadata, phone, cloud WHERE  metadata.id = phone.metadataPhone OR metadata.id = cloud.metadataCloud) as metadata LEFT JOIN device ON metadata.id = device.metadataDevice GROUP BY date, path, type, deviceSerial, id ORDER BY date DESC")
data class PhoneAndCloudFileView(
    val metadata: FileMetadata,
    val phone: PhoneFile? = null,
    val cloud: CloudFile? = null,
    val device: DeviceFile? = null,

    val delimiterDate: Date
)
