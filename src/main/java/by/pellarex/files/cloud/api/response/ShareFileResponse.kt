/*
 * Holds the share URL returned when a file is shared.
 */
package by.pellarex.files.cloud.api.response

data class ShareFileResponse(
    val share_url: String
)
