package by.pellarex.connection.device

import app.log.Logger
import by.pellarex.connection.device.parameters.Parameter
import by.pellarex.connection.device.parameters.ParameterInfo
import kotlin.reflect.KClass

/**
 * The single responsibility of this entity is the parsing of the string to the command.
 * All commands must register in the entity for correct parsing.
 *
 */
sealed class Command(val command: String) {

    /** Fast comparison. */
    override fun equals(other: Any?): Boolean = when(other){
        is Command  -> command == other.command
        is String   -> command == other
        else        -> super.equals(other)
    }

    /**
     * Hash comes only from the command string, so commands with the same string hash alike.
     */
    override fun hashCode(): Int = command.hashCode()

    /**
     * SET_PARAM shows its parsed parameter and UNKNOWN shows the raw string, so logs reveal what
     * came in.
     */
    override fun toString(): String = when (this) {
        is SET_PARAM -> "${SET_PARAM::class.java.simpleName}(${getParam()})"
        is UNKNOWN   -> "${UNKNOWN::class.java.simpleName}($command)"
        else         -> this::class.java.simpleName
    }

    /**
     * Use this command if the application could not recognize the command string.
     */
    @Suppress("unused")
    class UNKNOWN(command: String) : Command(command)

    object INFO : Command("getDeviceInfo")

    object PARAMS : Command("getParams")

    object SET_STATUSPORT : Command("setStatusport")

    /**
     * The command string is "set" plus the parameter key, so a key "Foo" becomes "setFoo".
     * getParam strips the "set" back off.
     */
    class SET_PARAM(param: Parameter) : Command(param.commandKey.run{ "set$this" }) {

        fun getParam() = command
            .removePrefix("set")
            .run {
                // DISTANCE is matched by its own key and rebuilt with an empty list. Every other
                // key is resolved through Parameter.getParameter.
                if(this == Parameter.DISTANCE(emptyList()).commandKey) Parameter.DISTANCE(emptyList())
                                                         else Parameter.getParameter(this)
            }

        // Returns the first valued param equal to this command's parameter, or null if the list
        // has none.
        fun getParam(params: List<ParameterInfo.ValuedParam>) = params.find { it.equals(getParam()) }
    }

    sealed class VIDEO(command: String): Command(command){
        object START_VIDEO : VIDEO("start_video")

        object PAUSE_VIDEO : VIDEO("pause_video")

        object STOP_VIDEO : VIDEO("stop_video")
    }

    sealed class DEVICE(command: String): Command(command){

        object FWUPDATE: DEVICE("fw_update")

        object FORMAT: DEVICE("format")

        object RESET: DEVICE("factory_reset")
    }

    /**
     * Success response.
     */
    object OK : Command("OK")

    object END : Command("END")

    /**
     * Failed response.
     */
    object FAIL : Command("FAIL")

    object SNAPSHOT : Command("snapshot")

    object SHUTTER : Command("shutter")

    object DOWNLOAD : Command("download")

    object DELETE : Command("delete")

    object LS : Command("ls") {

        const val DEFAULT = "1:/img_0000"

        const val ROOT = "1:/"
    }

    object STOP_OPERATION : Command("stop_operation")

    companion object {

        /**
         * Parse command string.
         *
         * @param string - string with command.
         * @return valid command or UNKNOWN for not registered string.
         * @see SET_PARAM
         */
        fun getCommand(string: String, command: KClass<*> = Command::class): Command {

            // collect all available commands
            val commands = mutableListOf<Command>()
            // Walks only the direct nested classes of the given class. Deeper levels are reached
            // through the sealed-class recursion below.
            command.nestedClasses.forEach { command ->
                when {

                    // for sealed classes use recursion for deep search
                    command.isSealed -> getCommand(string, command).run {
                        // An UNKNOWN from a nested sealed class means nothing matched there, so it
                        // is dropped rather than collected.
                        if(this !is UNKNOWN) commands.add(this)
                    }

                    // special parsing for param's command
                    command == SET_PARAM::class && string.startsWith("set") ->
                        commands.add(SET_PARAM(string.removePrefix("set")
                            .run {
                                // This uses the same key rule as getParam, so a parsed SET_PARAM
                                // gives back the parameter it was built from.
                                if(this == Parameter.DISTANCE(emptyList()).commandKey) Parameter.DISTANCE(emptyList())
                                else Parameter.getParameter(this)
                            }))

                    else -> {
                        // skip for companion objects
                        if (!command.isCompanion && command !=UNKNOWN::class) {
                            // objectInstance is null for non-object classes, so they add nothing.
                            // Reflection failures are logged and that class is skipped.
                            try {
                                // get instance of the command
                                (command.objectInstance as? Command)?.let(commands::add)
                            } catch (e: Exception) {
                                Logger.r("Command")
                                Logger.d(e, "Error parse command: $string")
                            }
                        }
                    }
                }
            }

            // search valid parsing command
            return commands.find { it.equals(string) } ?: UNKNOWN(string)
        }
    }
}
