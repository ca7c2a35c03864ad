/*
 * Models the device's connection state as a sealed hierarchy: disconnected with an optional error
 * and network, connecting to a Wi-Fi network, or connected with a device session. Each state
 * overrides equality to compare only selected fields.
 */
package by.pellarex.connection.device

import android.net.wifi.WifiInfo
import app.device.connection.DeviceSession

/**
 * Status of device for communication with external world.
 */
sealed class DeviceStatus {

    /**
     * Any two DISCONNECTED values are equal whatever their error or network, so the constant hash
     * of 0 stays consistent with equals.
     */
    data class DISCONNECTED(val error: Throwable? = null, val network: WifiInfo? = null): DeviceStatus() {
        /**
         * Fast comparison.
         */
        override fun equals(other: Any?) = when (other) {
            is DISCONNECTED -> true
            else -> super.equals(other)
        }

        override fun hashCode(): Int { return 0 }

        override fun toString(): String { return "DISCONNECTED(error=$error, network=$network)" }
    }

    data class CONNECTING(val network: WifiInfo) : DeviceStatus() {
        /**
         * Fast comparison.
         */
        override fun equals(other: Any?) = when (other) {
            is CONNECTING -> network.networkId == other.network.networkId
            else -> super.equals(other)
        }

        /**
         * Hashes the networkId alone, the only field equals compares.
         */
        override fun hashCode(): Int
                = network.networkId

        override fun toString(): String {
            return "CONNECTING(network=$network)"
        }
    }

    data class CONNECTED(val network: WifiInfo, val process: DeviceSession) : DeviceStatus() {
        /**
         * Fast comparison.
         */
        override fun equals(other: Any?) = when (other) {
            is CONNECTED -> process.info.value.serialNumber == other.process.info.value.serialNumber &&
                            network.equals(other.network)
            else -> super.equals(other)
        }

        /**
         * Hashes only the serial number, one of the two fields equals checks, so equal values
         * still share a hash.
         */
        override fun hashCode(): Int = process.info.value.serialNumber.hashCode()

        override fun toString(): String {
            return "CONNECTED(network=$network, process=$process)"
        }
    }

    /**
     * Falls back to the bare class name for any subclass that doesn't override it.
     */
    override fun toString() = this::class.simpleName!!
}
