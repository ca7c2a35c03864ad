/*
 * Carries a profile index, a selected distance and a list of distances across a Parcel, with
 * Int.MIN_VALUE as the default for both numbers.
 */
package by.pellarex.connection.device

import android.os.Parcel
import android.os.Parcelable

data class Profile(
    val Index: Int = Int.MIN_VALUE,
    val SelectedDistance: Int = Int.MIN_VALUE,
    val Distances: List<Int> = mutableListOf()
) : Parcelable {

    /**
     * Field order must match writeToParcel: index, selected distance, then a length-prefixed list,
     * so [5, 10] is written as 2, 5, 10.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        mutableListOf<Int>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readInt())
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(Index)
        parcel.writeInt(SelectedDistance)
        parcel.writeInt(Distances.size)
        Distances.forEach {
            parcel.writeInt(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile {
            return Profile(parcel)
        }

        override fun newArray(size: Int): Array<Profile?> {
            return arrayOfNulls(size)
        }
    }
}
