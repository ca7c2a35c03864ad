/*
 * Turns the server's reply to an upload start into a local UploadCloudModel that tracks the
 * chunked transfer of a PhoneFile.
 */
package by.pellarex.files.cloud.api.response

import by.pellarex.files.db.PhoneFile
import by.pellarex.files.db.UploadCloudModel
import by.pellarex.files.db.getFileType

import java.io.File

data class StartUploadResponse(
    val upload_id: String,
    val upload_url_template: String,
    val chunk_size: Int = 5 * 1024 * 1024, //5mb
    val file_metadata: UploadMetadata
) {
    /**
     * The upload id becomes loadingId and the URL template becomes the receiver path; the size is
     * read from disk at this moment, so a missing file gives 0 through File.length.
     */
    fun toUploadModel(file: PhoneFile, wifiOnly: Boolean, deleteAfterLoad: Boolean) = UploadCloudModel(
        loadingId = upload_id,
        sourcePath = file.localUrl,
        receiverPath = upload_url_template,
        chunkSize = chunk_size,
        sourceSize = File(file.localUrl).length(),
        wifiOnly = wifiOnly,
        deleteAfterLoad = deleteAfterLoad,
        previewUrl = file.uri.toString(),
        fileType = file.localUrl.getFileType(),
        metadataId = file.metadataPhone,
    )
}
