/*
 * Carries a device error message and SSID as a Throwable, so it can be recorded as a Crashlytics
 * exception.
 */
package app.diagnostics

data class DeviceError(val errorMessage: String? = "", val ssid: String? = "") : Throwable()
