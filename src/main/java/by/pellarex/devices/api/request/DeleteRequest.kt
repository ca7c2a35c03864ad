/*
 * Request body holding one serial number; @Keep protects its field names from shrinking.
 */
package by.pellarex.devices.api.request

import androidx.annotation.Keep

@Keep
data class DeleteRequest(
    val serial_number: String
)
