/*
 * AuthMethod names an auth provider by its providerId string alone. Equality and hashCode look
 * only at that id, and it goes into a Parcel as that single string.
 */
package by.pellarex.auth

import android.os.Parcel
import android.os.Parcelable

open class AuthMethod(val providerId: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        // A bare String equal to providerId also counts as equal here.
        return when (other) {
            is AuthMethod -> providerId == other.providerId
            is String -> providerId == other
            else -> super.equals(other)

        }
    }

    override fun hashCode(): Int {
        return providerId.hashCode()
    }

    override fun toString(): String {
        return "${javaClass.simpleName}($providerId)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(providerId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthMethod> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<AuthMethod> {

        override fun createFromParcel(`in`: Parcel): AuthMethod {
            // This always rebuilds a base AuthMethod, so a subclass comes back as a plain
            // AuthMethod with the same id.
            return AuthMethod(`in`.readString()!!)
        }

        override fun newArray(size: Int): Array<AuthMethod?> {
            return arrayOfNulls(size)
        }

    }


}
