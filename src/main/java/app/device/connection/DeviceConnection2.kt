/*
 * Declares a device connection contract and two holders of optional suspend callbacks for
 * commands, errors, events, device info and socket failures. Callers fill a DeviceHandlers group
 * and pass it through setHandlers. Each dispatch method forwards its arguments to the matching
 * handler and returns without effect when that handler is null.
 */
package app.device.connection

import by.pellarex.connection.device.Command
import by.pellarex.connection.device.Event
import by.pellarex.connection.device.Info
import by.pellarex.connection.device.parameters.ParameterInfo
import java.net.SocketException

interface DeviceConnection2 {

    fun setHandlers(group: DeviceHandlers)
    fun sendCommand(command: Command, argument: String)
    fun sendRaw(str: String)
    fun close()
    fun start()

    companion object

    /**
     * Open, so subclasses can add handlers while reusing these dispatch methods.
     */
    open class DeviceHandlers {
        @JvmField
        var commandHandler: (suspend (Command, String, String) -> Unit)? = null
        @JvmField
        var errorHandler: (suspend (Command, Throwable) -> Unit)? = null
        @JvmField
        var eventHandler: (suspend (Event, Any) -> Unit)? = null

        /**
         * Key and content reach commandHandler unchanged; with no handler set, the call returns
         * without error.
         */
        suspend fun dispatchCommand(command: Command, key: String, content: String) {
            commandHandler?.invoke(command, key, content)
        }
        suspend fun dispatchError(command: Command, throwable: Throwable) {
            errorHandler?.invoke(command, throwable)
        }
        suspend fun dispatchEvent(event: Event, content: Any) {
            eventHandler?.invoke(event, content)
        }

        fun setErrorHandler(data: suspend (Command, Throwable) -> Unit) {
            errorHandler = data
        }
        fun setCommandHandler(data: suspend (Command, String, String) -> Unit) {
            commandHandler = data
        }
        fun setEventHandler(event: suspend (Event, Any) -> Unit) {
            eventHandler = event
        }
    }

    /**
     * Final, and not the type setHandlers accepts, so it is set up apart from that method.
     */
    class InfoHandlers {
        @JvmField
        var infoHandler: (suspend (Info, Set<ParameterInfo.ValuedParam>) -> Unit)? = null
        @JvmField
        var socketErrorHandler: (suspend (SocketException) -> Unit)? = null

        /**
         * The set is passed by reference, so the handler receives the caller's own instance.
         */
        suspend fun dispatchInfo(info: Info, data: Set<ParameterInfo.ValuedParam>) {
            infoHandler?.invoke(info, data)
        }
        suspend fun dispatchSocketError(exception: SocketException) {
            socketErrorHandler?.invoke(exception)
        }

        fun setInfoHandler(info: suspend (Info, Set<ParameterInfo.ValuedParam>) -> Unit) {
            infoHandler = info
        }
        fun setSocketErrorHandler(data: suspend (SocketException) -> Unit) {
            socketErrorHandler = data
        }
    }
}
