package by.pellarex.files.db.views

import by.pellarex.files.db.CloudFile
import by.pellarex.files.db.DeviceFile
import by.pellarex.files.db.FileMetadata
import by.pellarex.files.db.PhoneFile
import java.util.Date

/**
 * Parameter order sets the componentN order; only delimiterDate lacks a default.
 */
data class CloudFileView(
    val metadata: FileMetadata,
    val cloud: CloudFile? = null,
    val phone: PhoneFile? = null,
    val device: DeviceFile? = null,
    val loadModel: LoadView? = null,

    val delimiterDate: Date
)
