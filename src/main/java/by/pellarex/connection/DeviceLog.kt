/*
 * Records one timestamped log entry: an incoming event with its payload, or a command that was
 * sent, succeeded with a response, or failed with an error. Each kind renders itself as a labelled
 * text block, and DeviceLog prefixes that block with the full timestamp.
 */
package by.pellarex.connection

import by.pellarex.connection.device.Command
import by.pellarex.connection.device.Event
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Equality and hash use only the timestamp in milliseconds, so two entries of different kinds
 * created in the same millisecond count as equal and collapse in a set.
 */
data class DeviceLog(val type: LogType, val date: Date = Date()) {

    sealed class LogType {
        class EventLog(val event: Event, val data: Any) : LogType() {
            override fun toString(): String {
                return "EVENT:     $event\n$data"
            }

            /**
             * Compares event and payload, whereas the command log classes keep reference equality.
             */
            override fun equals(other: Any?) = when (other) {
                is EventLog -> this.event == other.event && this.data == other.data
                else -> false
            }

            override fun hashCode(): Int {
                var result = event.hashCode()
                result = 31 * result + data.hashCode()
                return result
            }
        }

        sealed class CommandLog(val command: Command) : LogType() {
            class SendLog(command: Command, val data: String) : CommandLog(command) {
                override fun toString(): String {
                    return "COMMAND:     $command\nSEND: $data"
                }
            }

            class SuccessLog(command: Command, val data: String) : CommandLog(command) {
                override fun toString(): String {
                    return "COMMAND:     $command\nSUCCESS: $data"
                }
            }

            class ErrorLog(command: Command, val error: Throwable) : CommandLog(command) {
                override fun toString(): String {
                    return "COMMAND:     $command\nERROR: ${error.message}"
                }
            }
        }
    }

    override fun equals(other: Any?) = when (other) {
        is DeviceLog -> date.time == other.date.time
        else -> super.equals(other)
    }

    override fun hashCode(): Int {
        return date.hashCode()
    }

    /**
     * Builds a new SimpleDateFormat per call in the default locale and time zone, giving text like
     * 14:03:07.042.
     */
    val time: String
        get() = SimpleDateFormat("HH:mm:ss.SSS").format(date)

    override fun toString(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(date) + ": " + type
}
