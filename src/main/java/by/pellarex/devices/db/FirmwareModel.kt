package by.pellarex.devices.db

import java.io.File

data class FirmwareModel(
    val deviceFwSerial: String,
    val sku: String,
    val version: String,
    val description: String,
    val checksum: String,
    val size: Long,
    val downloadUrl: String,
    val localPath: String? = null
) {
    val file = File(localPath ?: "")
    /**
     * A partially written file fails the comparison of its length with size.
     */
    val isDownloaded get() = file.exists() && file.length() == size
}
