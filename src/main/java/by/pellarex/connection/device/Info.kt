/*
 * Describes a device: version and identity strings, its supported commands and events, and its
 * validated parameters, all empty by default. It is parcelable, and the two parcelers write each
 * Command and Event as its string and rebuild it through getCommand and getEvent.
 */
package by.pellarex.connection.device

import android.os.Parcelable
import android.os.Parcel
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

import by.pellarex.connection.device.parameters.ParameterInfo

@Parcelize
@TypeParceler<Command, Info.CommandParceler>
@TypeParceler<Event, Info.EventParceler>
data class Info(
    val APIVersion: String = "",
    val hardwareVersion: String = "",
    val magnification: String = "",
    val serialNumber: String = "",
    val sku: String = "",
    val softwareVersion: String = "",
    val Commands: List<Command> = arrayListOf(),
    val Events: List<Event> = arrayListOf(),
    val Parameters: Set<ParameterInfo.ValidatedParam> = emptySet()
) : Parcelable, Result {
    /** A command travels as its string and is parsed back on reading. */
    object CommandParceler : Parceler<Command> {
        override fun create(parcel: Parcel) = Command.getCommand(parcel.readString() ?: "")
        override fun Command.write(parcel: Parcel, flags: Int) = parcel.writeString(command)
    }

    object EventParceler : Parceler<Event> {
        /**
         * Reading goes through getEvent, so a string naming no known event comes back as UNKNOWN
         * holding that string.
         */
        override fun create(parcel: Parcel) = Event.getEvent(parcel.readString() ?: "")
        override fun Event.write(parcel: Parcel, flags: Int) = parcel.writeString(event)
    }
}
