/*
 * Describes a file's metadata for an upload, mapped field by field from FileMetadata.
 */
package by.pellarex.files.cloud.api.request

import by.pellarex.files.db.FileMetadata

import java.util.Date
import java.util.Locale

data class UploadMetadataRequest(
    val device_serial: String,
    val orig_name: String,
    val created_at: Date,
    val size: Long,
    val type: String,
    val duration: Long = 0
) {
    /**
     * The path becomes orig_name and the type is lowercased with the default locale; an omitted
     * duration is -1 here, but 0 in the primary constructor.
     */
    constructor(metadata: FileMetadata, videoDuration:Long = -1):this(
        metadata.deviceSerial,
        metadata.path,
        metadata.date,
        metadata.size,
        metadata.type.toString().lowercase(Locale.getDefault()),
        videoDuration
    )
}
