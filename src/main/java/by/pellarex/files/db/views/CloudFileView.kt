/*
 * Room view of metadata rows that have a cloud record, joined with optional phone, device and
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
 * The inner join keeps only metadata with a cloud row, and the left joins leave the other fields
 * null when nothing matches. delimiterDate is the last millisecond of the row's day, so an entry
 * at 10:15 gets 23:59:59.999 of that same day.
 */
@DatabaseView(viewName = "cloud_file", value = "SELECT *, datetime(date, 'start of day', '+23 hours', '+59 minutes', + '+59.999 seconds') as delimiterDate FROM (SELECT * FROM metadata, cloud WHERE metadata.id = cloud.metadataCloud) as metadata LEFT JOIN phone ON metadata.id = phone.metadataPhone LEFT JOIN device ON metadata.id = device.metadataDevice LEFT JOIN load_view as loadModel ON metadata.id = loadModel.metadataId GROUP BY date, path, type, deviceSerial, id ORDER BY date DESC")
data class CloudFileView(
    val metadata: FileMetadata,
    val cloud: CloudFile? = null,
    val phone: PhoneFile? = null,
    val device: DeviceFile? = null,
    val loadModel: LoadView? = null,

    val delimiterDate: Date
)
