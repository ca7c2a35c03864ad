/*
 * Room entity holding one firmware version per device serial, keyed by serial plus version, with
 * an optional local download path that must be unique.
 */
package by.pellarex.devices.db

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import java.io.File

@Entity(
    tableName = "firmware", primaryKeys = ["deviceFwSerial", "version"],
    indices = [
        Index(value = ["localPath"], unique = true),
        Index(value = ["deviceFwSerial", "version"], unique = true),
        Index(value = ["sku", "version"])
    ]
)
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
    @Ignore
    val file = File(localPath ?: "")
    /**
     * Counts as downloaded only when the file exists and its byte length equals size. A null
     * localPath gives an empty path.
     */
    val isDownloaded get() = file.exists() && file.length() == size
}
