/*
 * Carries metadata sent for an upload and turns it into a FileMetadata row for the database.
 */
package by.pellarex.files.cloud.api.response

import by.pellarex.files.db.FileMetadata
import by.pellarex.files.db.FileType
import java.util.Date

data class UploadMetadata(
    val type: String,
    val device_serial: String,
    val orig_name: String,
    val created_at: Date,
    val size: Long = 0,
    val duration:Long = 0
) {
    /**
     * The type string is uppercased before FileType.valueOf, so a lowercase name matches its
     * constant, and an unknown name throws IllegalArgumentException.
     */
    fun toFileMetadata():FileMetadata{
        return FileMetadata(
            device_serial,
            orig_name,
            created_at,
            size,
            FileType.valueOf(type.uppercase())
        )
    }

}
