package by.pellarex.files.db.views

import by.pellarex.files.db.CloudFile
import by.pellarex.files.db.DeviceFile
import by.pellarex.files.db.FileMetadata
import by.pellarex.files.db.PhoneFile
import java.util.Date

/**
 * Phone comes first, so component1 after metadata is the PhoneFile.
 */
data class PhoneFileView(
    val metadata: FileMetadata,
    val phone: PhoneFile? = null,
    val cloud: CloudFile? = null,
    val device: DeviceFile? = null,
    val loadModel: LoadView? = null,

    val delimiterDate: Date
)
