/*
 * Holds one device parameter's response (device serial, sent data and reply text) as a parcelable
 * result. Equality and hashing rest only on the parameter, so results for the same parameter
 * collapse in sets and maps whatever their serial, data or reply.
 */
package by.pellarex.connection.device

import android.os.Parcel
import android.os.Parcelable

import by.pellarex.connection.device.parameters.Parameter

import java.util.Locale

data class ParameterResult(
    val deviceSerial: String,
    val parameter: Parameter,
    val data: String,
    val result: String
) : Parcelable, Result {
    /**
     * Equal to any ParameterResult or bare Parameter whose parameter is equal; any other type
     * falls back to the default equals.
     */
    override fun equals(other: Any?): Boolean {
        val otherParameter = when (other) {
            is Parameter -> other
            is ParameterResult -> other.parameter
            else -> return super.equals(other)
        }
        return parameter == otherParameter
    }

    /**
     * Hashes the parameter alone, matching equals, so two results for one parameter share a hash.
     */
    override fun hashCode(): Int {
        return parameter.hashCode()
    }

    /**
     * Counts as success when the lower-cased reply contains "ok" anywhere or is blank, so "OK" and
     * "" pass and "ERROR" fails.
     */
    fun isSuccess(): Boolean {
        val lawer = result.toLowerCase(Locale.getDefault())
        return lawer.contains("ok") || result.isBlank()
    }

    /**
     * Reads fields in the order writeToParcel writes them; checkNotNull throws
     * IllegalStateException if any value comes back null.
     */
    constructor(parcel: Parcel) : this(
        checkNotNull(parcel.readString()),
        checkNotNull(parcel.readParcelable(ParameterResult::class.java.classLoader)),
        checkNotNull(parcel.readString()),
        checkNotNull(parcel.readString())
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceSerial)
        parcel.writeParcelable(parameter, flags)
        parcel.writeString(data)
        parcel.writeString(result)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParameterResult> {
        override fun createFromParcel(parcel: Parcel): ParameterResult {
            return ParameterResult(parcel)
        }

        override fun newArray(size: Int): Array<ParameterResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        // Blank-line separators become commas, and a blank reply prints as ok, as isSuccess treats
        // it.
        val resultStr = result.replace("\r\n\r\n", ", ")
        return "$parameter{data=$data, result=${if (result.isBlank()) "ok" else resultStr}}"
    }
}
