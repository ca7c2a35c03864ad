package by.pellarex.files.db.views

import by.pellarex.files.db.CloudFile
import by.pellarex.files.db.DeviceFile
import by.pellarex.files.db.FileMetadata
import by.pellarex.files.db.PhoneFile
import java.util.Date

/**
 * Device comes first here, and destructuring follows this parameter order.
 */
data class DeviceFileView(
    val metadata: FileMetadata,
    val device: DeviceFile? = null,
    val phone: PhoneFile? = null,
    val cloud: CloudFile? = null,
    val loadModel: LoadView? = null,

    val delimiterDate: Date
)
