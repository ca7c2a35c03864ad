/*
 * Holds a file record received from the cloud and converts it to a local CloudFile.
 */
package by.pellarex.files.cloud.api.response

import by.pellarex.files.db.CloudFile

import java.util.Date

data class CloudFileResponse(
        val id: String,
        val name: String,
        val preview_url: String? = null,
        val data_url: String,
        val metadata: UploadMetadata,
        val share_url: String? = null,
        val uploaded_at: Date
) {
        /**
         * Only the metadata's id and duration are kept; all other metadata fields are dropped.
         */
        fun toCloudFile() =
                CloudFile(id, name, preview_url, data_url, share_url, uploaded_at, metadata.toFileMetadata().id, metadata.duration)
}
