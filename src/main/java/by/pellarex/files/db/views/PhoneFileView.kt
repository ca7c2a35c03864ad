/*
 * Room view of metadata rows that have a phone record, joined with optional cloud, device and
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
 * The left joins leave cloud, device and loadModel null when nothing matches. loadModel is set
 * only while a CREATED or STARTED transfer exists, and delimiterDate is 23:59:59.999 of each row's
 * day.
 */
@DatabaseView(viewName = "phone_file", value = "SELECT *, datetime(date, 'start of day', '+23 hours', '+59 minutes', + '+59.999 seconds') as delimiterDate FROM (SELECT * FROM metadata, phone WHERE  metadata.id = phone.metadataPhone) as metadata LEFT JOIN cloud ON metadata.id = cloud.metadataCloud LEFT JOIN device ON metadata.id = device.metadataDevice LEFT JOIN load_view as loadModel ON metadata.id = loadModel.metadataId GROUP BY date, path, type, deviceSerial, id ORDER BY date DESC")
data class PhoneFileView(
    val metadata: FileMetadata,
    val phone: PhoneFile? = null,
    val cloud: CloudFile? = null,
    val device: DeviceFile? = null,
    val loadModel: LoadView? = null,

    val delimiterDate: Date
)
