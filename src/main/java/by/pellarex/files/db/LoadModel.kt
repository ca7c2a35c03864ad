/*
 * Common contract for upload and download rows. Sizes, paths and state are read through it, and
 * receiverName, progress, copy and fileName are derived from those values.
 */
package by.pellarex.files.db

import java.util.Date

interface LoadModel {

    val loadingId: String

    val sourcePath: String
    val receiverPath: String
    val receiverName: String
        get() {
            // For "/storage/a/photo.tar.gz" this gives "photo": the last segment, then everything
            // before its first dot.
            return receiverPath.substringAfterLast("/").substringBefore(".")
        }

    var receivedSize: Long

    val sourceSize: Long
    val fileType: FileType
    val createAt: Date
    val deleteAfterLoad: Boolean
    val metadataId: String?
    val wifiOnly: Boolean

    var previewUrl: String?
    var state: LoadState

    val progress: Double
        get() {
            return try {
                // 512 of 2048 bytes gives 25.0; a zero sourceSize yields 0.0 instead of a
                // division.
                if (sourceSize == 0L) 0.0 else receivedSize * 100.0 / sourceSize
            } catch (e: Exception) {
                0.0
            }
        }

    /**
     * Each branch is smart-cast, so copy() calls that class's own copy; other implementations
     * throw.
     */
    val copy: LoadModel
        get() = when (this) {
            is UploadCloudModel -> copy()
            is DownloadCloudModel -> copy()
            is DownloadDeviceModel -> copy()
            else -> throw RuntimeException("A copy function is not implemented for this LoadModel class.")
        }

    /**
     * Uploads take the name from the phone source path, and downloads take it from the receiver
     * path.
     */
    val fileName: String
        get() = when (this) {
        is DownloadCloudModel -> this.receiverPath
        is UploadCloudModel -> this.sourcePath
        is DownloadDeviceModel -> this.receiverPath
        else -> throw RuntimeException("Unknown model class")
    }.getFileNameFromPhoneStoragePath()

    private fun String.getFileNameFromPhoneStoragePath() = this.substringAfterLast("/")
}
