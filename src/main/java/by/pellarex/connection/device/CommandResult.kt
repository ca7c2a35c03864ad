package by.pellarex.connection.device

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

/**
 * Device command result context.
 *
 * @property deviceSerial - serial number of device, that process the command.
 * @property command - the command to execute.
 * @property data - data of the request.
 * @property result - response result after process command by device.
 */
data class CommandResult(val deviceSerial: String,
                         val command: Command,
                         val data: String,
                         val result: String): Parcelable, Result{

    /** Fast comparison. */
    override fun equals(other: Any?): Boolean = when(other){
        is Command -> command == other
        is CommandResult -> command.equals(other.command)
        else             -> super.equals(other)
    }

    /**
     * Uses only the command, matching the fields compared in equals.
     */
    override fun hashCode(): Int {
        return command.hashCode()
    }

    /**
     * Check success result at the substring ("ok") or at result-string is blank.
     */
    val isSuccess get() =
        result.toLowerCase(Locale.getDefault()).contains("ok") || result.isBlank()

    override fun toString(): String {
        // Double CRLF separators in the reply become ", " so the result fits on one log line.
        val r = result.replace("\r\n\r\n", ", ")
        // A blank result prints as "ok", in line with isSuccess treating blank as success.
        return "$command{data=$data, result=${if(result.isBlank()) "ok" else r}}"
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /** Write data into parcel. */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // The write order must match the read order in createFromParcel exactly.
        writeString(deviceSerial)
        writeString(command.command)
        writeString(data)
        writeString(result)
    }

    /** Creates instances from a parcel. */
    class Creator : Parcelable.Creator<CommandResult> {

        /** Read data from parcel. */
        override fun createFromParcel(parcel: Parcel): CommandResult = parcel.run {
            // Each readString()!! throws if the parcel holds null, because all fields are
            // non-null.
            CommandResult(
                readString()!!,
                Command.getCommand(readString()!!),
                readString()!!,
                readString()!!
            )
        }

        /** Create new array for parcelable. */
        override fun newArray(size: Int): Array<CommandResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommandResult> = Creator()
    }
}
