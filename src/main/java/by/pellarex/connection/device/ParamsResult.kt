/*
 * Wraps a set of valued parameters as a parcelable result, written as a count followed by each
 * entry.
 */
package by.pellarex.connection.device

import android.os.Parcel
import android.os.Parcelable

import by.pellarex.connection.device.parameters.ParameterInfo.ValuedParam

import java.util.LinkedHashSet

data class ParamsResult(val Parameters: Set<ValuedParam>) : Parcelable, Result {
    /**
     * Rebuilds into a LinkedHashSet, so entries keep the order they were written in and equal
     * entries collapse into one.
     */
    constructor(parcel: Parcel) : this(
        LinkedHashSet<ValuedParam>().apply {
            repeat(parcel.readInt()) {
                add(ValuedParam.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(Parameters.size)
        // Each entry is written with flags 0 and read back through ValuedParam.CREATOR, so both
        // sides must stay in step.
        Parameters.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParamsResult> {
        override fun createFromParcel(parcel: Parcel): ParamsResult {
            return ParamsResult(parcel)
        }

        override fun newArray(size: Int): Array<ParamsResult?> {
            return arrayOfNulls(size)
        }
    }
}
