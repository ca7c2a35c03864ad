/*
 * Holds a device's API, hardware and software versions and its SKU, and turns them into
 * Crashlytics custom keys.
 */
package app.diagnostics

import com.google.firebase.crashlytics.CustomKeysAndValues

data class DeviceLog(
    val APIVersion: String,
    val hardwareVersion: String,
    val sku: String,
    val softwareVersion: String
) {
    /**
     * Each call builds a new key set with a fixed connection-failure description plus the four
     * fields.
     */
    fun toCustomKeys() = CustomKeysAndValues.Builder().apply {
        putString("Description", "Failed to connect to device")
        putString("Device Api Version", APIVersion)
        putString("Device Hardware Version", hardwareVersion)
        putString("Device SKU", sku)
        putString("Device Software Version", softwareVersion)
    }.build()
}
