/*
 * Models Wi-Fi link state as a sealed parcelable hierarchy with three states, each with its own
 * CREATOR so that the concrete subclass is rebuilt on the receiving side. DISCONNECTED carries an
 * optional cause, while CONNECTED and CONNECTING wrap the platform WifiInfo. Because the class is
 * sealed, a when over WiFi can cover every state without an else branch.
 */
package by.pellarex.connection.device

import android.net.wifi.WifiInfo
import android.os.Parcel
import android.os.Parcelable

sealed class WiFi : Parcelable {
    /**
     * A null error is allowed and is parcelled as a null serializable.
     */
    data class DISCONNECTED(val error: Throwable? = null) : WiFi() {
        /**
         * The cast to Throwable? lets a null value come back as null, while a value of any other
         * type throws ClassCastException.
         */
        constructor(parcel: Parcel) : this(parcel.readSerializable() as Throwable?)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(error)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DISCONNECTED> {
            override fun createFromParcel(parcel: Parcel): DISCONNECTED {
                return DISCONNECTED(parcel)
            }

            override fun newArray(size: Int): Array<DISCONNECTED?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class CONNECTED(val info: WifiInfo) : WiFi() {
        /**
         * Finds WifiInfo through this class's class loader, and checkNotNull turns a missing value
         * into IllegalStateException.
         */
        constructor(parcel: Parcel) : this(
            checkNotNull(parcel.readParcelable(CONNECTED::class.java.classLoader))
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(info, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CONNECTED> {
            override fun createFromParcel(parcel: Parcel): CONNECTED {
                return CONNECTED(parcel)
            }

            override fun newArray(size: Int): Array<CONNECTED?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class CONNECTING(val info: WifiInfo) : WiFi() {
        /**
         * Uses the same layout as CONNECTED, so the two states differ only in which CREATOR reads
         * them.
         */
        constructor(parcel: Parcel) : this(
            checkNotNull(parcel.readParcelable(CONNECTING::class.java.classLoader))
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(info, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CONNECTING> {
            override fun createFromParcel(parcel: Parcel): CONNECTING {
                return CONNECTING(parcel)
            }

            override fun newArray(size: Int): Array<CONNECTING?> {
                return arrayOfNulls(size)
            }
        }
    }
}
