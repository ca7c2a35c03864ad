/*
 * Parcelable result carrying one event as a pair of strings.
 */
package by.pellarex.connection.device

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EventResult(val Event: Pair<String, String>) : Parcelable, Result
