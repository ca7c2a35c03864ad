package app.files.sources

import android.net.Uri

/**
 * One copy of a media file, wherever it is kept: on the phone, in the cloud or on the device.
 * FileModel exposes its copies through this type.
 */
interface MediaFile {
    val id: String
    val name: String
    val uri: Uri
    /**
     * -1 when the copy has no known duration.
     */
    val duration: Long
}
