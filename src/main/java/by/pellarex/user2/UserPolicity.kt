/*
 * Defines a sealed exception hierarchy whose cases are singleton objects, each with a fixed code,
 * that can also travel through an Android Parcel. A case writes only a no-exception header, and
 * its creator reads that header back and returns the same singleton, so no fields are carried and
 * identity survives parceling. The companion holds two string constants.
 */
package by.pellarex.user2

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
sealed class UserPolicity(val code: Int) : Exception(), Parcelable {
    companion object {
        const val USER_POLICITY = "by.pellarex.streamvision.UserPolicity"
        const val USER_POLICITY_DATA = "policity"
    }

    object Forbidden : UserPolicity(403) {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPolicity.Forbidden> =
            object : Parcelable.Creator<UserPolicity.Forbidden> {
                override fun createFromParcel(source: Parcel): Forbidden {
                    // apply returns the object itself, so unparceling yields the existing
                    // Forbidden instance; readException consumes the header written by
                    // writeToParcel and throws if the parcel holds an exception record instead.
                    return Forbidden.apply { source.readException() }
                }

                override fun newArray(size: Int): Array<Forbidden?> {
                    return arrayOfNulls(size)
                }
            }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writing is done as a parcel no-exception header, so reading must use readException to
         * stay in step.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeNoException()
        }
    }

    object Gone : UserPolicity(410) {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPolicity.Gone> =
            object : Parcelable.Creator<UserPolicity.Gone> {
                override fun createFromParcel(source: Parcel): Gone {
                    // Same round trip as Forbidden: it consumes the no-exception header and
                    // returns the Gone singleton.
                    return Gone.apply { source.readException() }
                }

                override fun newArray(size: Int): Array<Gone?> {
                    return arrayOfNulls(size)
                }
            }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeNoException()
        }
    }
}
