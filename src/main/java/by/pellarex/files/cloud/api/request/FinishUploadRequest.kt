/*
 * Names a finished upload by its upload id and gives the file's name.
 */
package by.pellarex.files.cloud.api.request

data class FinishUploadRequest(
    val upload_id: String,
    val name: String
)
