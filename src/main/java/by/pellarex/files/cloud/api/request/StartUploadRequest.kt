/*
 * Wraps the metadata for starting an upload, built from stored FileMetadata plus a duration.
 */
package by.pellarex.files.cloud.api.request

import by.pellarex.files.db.FileMetadata

data class StartUploadRequest(
    val file_metadata: UploadMetadataRequest
){
    constructor(metadata: FileMetadata, duration:Long):this(
        UploadMetadataRequest(
            metadata, duration
        )
    )
}
