package by.pellarex.files.db.views

import by.pellarex.files.db.CloudFile
import by.pellarex.files.db.DeviceFile
import by.pellarex.files.db.FileMetadata
import by.pellarex.files.db.PhoneFile
import java.util.Date

/**
 * Unlike the other views, this one has no loadModel; delimiterDate is required.
 */
data class PhoneAndCloudFileView(
    val metadata: FileMetadata,
    val phone: PhoneFile? = null,
    val cloud: CloudFile? = null,
    val device: DeviceFile? = null,

    val delimiterDate: Date
)
