/*
 * Ties a result callback to one command, so the command identifies the callback.
 */
package app.device.connection

import by.pellarex.connection.device.Command
import by.pellarex.connection.device.CommandResult

class CommandCallback(val command: Command) : ResultCallback<CommandResult>() {

    /**
     * Also equal to a bare Command, and hashCode uses the command, so both hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Command -> command == other
            is CommandCallback -> command == other.command
            else -> super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return command.hashCode()
    }
}
