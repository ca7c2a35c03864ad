/*
 * Runs one session with a connected device: it sends commands and parameter writes through a
 * DeviceConnection2 socket and turns the socket's event, reply and error callbacks into observable
 * state. Replies and events update three shared stores: infoFlow for device info, deviceSettings
 * for parameter values, and the events LiveData. Each step is also written to the log flow and
 * Logger. Callers of setParameter and sendCommand are checked for guest mode and device support
 * before anything is sent, and ResultCallback instances are kept in weak listeners until a
 * matching reply or error removes them. On construction the handlers are installed first, then
 * either an INFO request carrying the view mode or the raw serial number is sent.
 */
package app.device.connection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.device.process.filter.ReferenceEqualsPredicate
import app.log.Logger
import by.pellarex.connection.DataParser
import by.pellarex.connection.DeviceLog
import by.pellarex.connection.DeviceLog.LogType
import by.pellarex.connection.device.Command
import by.pellarex.connection.device.CommandResult
import by.pellarex.connection.device.Event
import by.pellarex.connection.device.Info
import by.pellarex.connection.device.LiveSet
import by.pellarex.connection.device.ParameterResult
import by.pellarex.connection.device.Result
import by.pellarex.connection.device.parameters.Parameter
import by.pellarex.connection.device.parameters.ParameterInfo
import by.pellarex.connection.device.parameters.Validator
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.lang.ref.WeakReference
import java.security.InvalidParameterException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Device process.
 *
 * @property deviceInfo device info
 * @property socket socket for communication with the device
 *
 * @constructor initialization:
 * 1. sets event and command handlers for configuring communication
 * 2. sends the view mode setting if supported, otherwise sends the serial number
 * 3. updates device settings
 */
class DeviceProcess : DeviceSession {
    private val tag = "DeviceProcess"

    private val deviceInfo: Info
    private val socket: DeviceConnection2

    /**
     * Starts from the constructor's info and is replaced by each parsed INFO reply, while the
     * deviceInfo property keeps the constructor value, so result objects always carry the original
     * serial number.
     */
    private val infoFlow: MutableStateFlow<Info> by lazy { MutableStateFlow(deviceInfo) }
    private val infoState: StateFlow<Info> by lazy { infoFlow.asStateFlow() }
    override fun getInfo(): StateFlow<Info> = infoState

    /**
     * Exposed read-only, but the handlers cast it back to MutableLiveData to post PARAMS and other
     * events.
     */
    private val events: LiveData<Pair<Event, Any>> = MutableLiveData()
    override fun getEvents(): LiveData<Pair<Event, Any>> = events

    /**
     * Filled by the constructor, by PARAMS events and by SET_PARAM replies; its ACCESS_LEVEL entry
     * drives the guest-mode checks.
     */
    private val deviceSettings = LiveSet<ParameterInfo.ValuedParam>()
    override fun getParams(): LiveSet<ParameterInfo.ValuedParam> = deviceSettings

    /**
     * Weak references, so a callback that is collected before its reply arrives is skipped
     * silently by the get() calls below.
     */
    private val listeners = ArrayList<WeakReference<ResultCallback<Result>>>()

    /**
     * With DROP_OLDEST the tryEmit calls never fail or suspend; a new collector first receives up
     * to the last 10 entries.
     */
    private val log = MutableSharedFlow<DeviceLog>(
        replay = 10,
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    override fun getLog(): Flow<DeviceLog> = log

    /**
     * Lazy because commandHandler is declared below and is still null while earlier initializers
     * run; this first resolves in the constructor body, after every initializer.
     */
    private val socketHandlers by lazy {
        DeviceConnection2.DeviceHandlers().also(commandHandler)
    }
    /**
     * Becomes true once the raw serial number has gone out, so it is sent at most once per
     * session.
     */
    private var serialSent = false

    /**
     * Installs the event, command-reply and error handlers on the given DeviceHandlers; it is
     * applied once through socketHandlers.
     */
    @Suppress("detekt.LongMethod", "detekt.ComplexMethod")
    private val commandHandler: (DeviceConnection2.DeviceHandlers) -> Unit = { handlers ->
        handlers.setEventHandler { event, data ->
            val dataLog = DeviceLog(type = DeviceLog.LogType.EventLog(event, data))
            Logger.tag(tag)
            Logger.info(dataLog.toString())
            log.tryEmit(dataLog)

            // PARAMS data replaces the whole settings set; any other event is only forwarded to
            // the events stream.
            if (event is Event.PARAMS) { //update device settings
                try {
                    // Read before posting the new set; postValue applies later anyway, so value
                    // still holds the old set here.
                    val prevParam = deviceSettings.value
                        ?.firstOrNull { setting -> setting.parameter == Parameter.VIEW_MODE }
                    deviceSettings.postValue(data as Set<ParameterInfo.ValuedParam>)
                    (events as MutableLiveData<Pair<Event, Any>>).postValue(Pair(event, data))

                    // view mode changed: request the device info again
                    val param = data.firstOrNull { iterator ->
                        iterator.parameter == Parameter.VIEW_MODE && iterator.value != prevParam?.value
                    }
                    // Example: previous VIEW_MODE 0 and incoming VIEW_MODE 1 sends INFO "1". With
                    // no previous VIEW_MODE, prevParam?.value is null, so any incoming VIEW_MODE
                    // triggers the request.
                    if (param != null) socket.sendCommand(Command.INFO, param.value.toString())
                } catch (e: Exception) {
                    Logger.tag(tag)
                    Logger.exception(e, "Error $event")
                }
            } else {
                (events as MutableLiveData<Pair<Event, Any>>).postValue(Pair(event, data))
            }
        }

        handlers.setCommandHandler { command, data, result ->
            val value = if (command is Command.INFO) "$data\n$result" else data
            // For INFO the logged text is data and the result joined by a newline; other commands
            // log only data.
            val dataLog = DeviceLog(LogType.CommandLog.SuccessLog(command, value))
            Logger.tag(tag)
            Logger.info(dataLog.toString())
            log.tryEmit(dataLog)

            when (command) { //update params and info
                is Command.SET_PARAM -> { //trigger result function
                    // A parameter not yet in deviceSettings takes the reply string as its value.
                    val param = deviceSettings.value?.firstOrNull { setting ->
                        setting == command.getParam()
                    } ?: ParameterInfo.ValuedParam(command.getParam(), data)
                    // The reply string is converted to the type of the current value. Example: a
                    // stored Int and the reply "42" give 42; types not listed keep the old value
                    // unchanged.
                    val newValue = when (param.value) {
                        is String -> data
                        is Int -> data.toInt()
                        is Double -> data.toDouble()
                        is Date -> {
                            // The reply must match this pattern, for example "2024-01-31
                            // 13:05:00", read in the default locale.
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(data)
                        }
                        else -> param.value
                    }
                    val updatedParam = ParameterInfo.ValuedParam(param.parameter, newValue)

                    // deviceSettings is updated directly here, not through postValue.
                    deviceSettings.add(updatedParam)
                    // Only the watchers that match the parameter get a ParameterResult; data is
                    // the raw reply string, not the converted value.
                    listeners.forEach { listener ->
                        listener.get()?.let { watcher ->
                            if (watcher == updatedParam.parameter) {
                                watcher.postResult(
                                    ParameterResult(
                                        deviceSerial = deviceInfo.serialNumber,
                                        parameter = updatedParam.parameter,
                                        data = data,
                                        result = result
                                    )
                                )
                            }
                        }
                    }
                    // Matching listeners are dropped after notification, so each registered
                    // callback gets one result.
                    listeners.removeIf(ReferenceEqualsPredicate(updatedParam.parameter)) //callback called, just remove it
                }
                is Command.INFO -> {
                    try {
                        // This local deviceInfo shadows the property, so only infoFlow changes.
                        // Any parse failure is logged and keeps the previous info; an info
                        // without a date-time parameter keeps the current date format.
                        val deviceInfo = DataParser.parse(Info::class, result)!!
                        deviceInfo.Parameters
                            ?.firstOrNull { param -> param == Parameter.DATE_TIME }
                            ?.let { dateTime ->
                                DataParser.setDateFormat((dateTime.validator as Validator.DateTimeValidator).format)
                            }
                        // StateFlow.tryEmit always succeeds, so getInfo collectors see the new
                        // info at once.
                        infoFlow.tryEmit(deviceInfo)
                    } catch (e: Exception) {
                        Logger.tag(tag)
                        Logger.warning(e, "Update INFO[$data] exception")
                    }

                    // When the constructor deferred the serial number for a view-mode INFO
                    // request, it goes out after that first INFO reply, even if parsing failed.
                    if (!serialSent) {
                        socket.sendRaw(info.value.serialNumber)
                        serialSent = true
                    }
                }
                else -> { //trigger result function
                    // Every other command only reports to the matching listeners, with the
                    // original deviceInfo serial number.
                    listeners.forEach { listener ->
                        listener.get()?.let { watcher ->
                            if (watcher == command) {
                                watcher.postResult(
                                    CommandResult(deviceInfo.serialNumber, command, data, result)
                                )
                            }
                        }
                    }

                    listeners.removeIf(ReferenceEqualsPredicate(command)) //callback called, just remove it
                }
            }
        }

        handlers.setErrorHandler { command, error ->
            val dataLog = DeviceLog(LogType.CommandLog.ErrorLog(command, error))
            Logger.tag(tag)
            Logger.error(dataLog.toString())
            log.tryEmit(dataLog)

            // A reported error goes to the matching listeners, which are then removed like after a
            // success.
            listeners.forEach { listener ->
                listener.get()?.let { watcher ->
                    if (watcher == command) watcher.postError(error) //trigger result function
                }
            }

            listeners.removeIf(ReferenceEqualsPredicate(command)) //callback called, just remove it
        }
    }

    /**
     * Device process.
     *
     * @param info device info
     * @param params initial device settings
     * @param socket socket for communication with the device
     * @constructor initialization:
     * 1. sets event and command handlers for configuring communication
     * 2. sends the view mode setting if supported, otherwise sends the serial number
     * 3. updates device settings
     */
    constructor(
        info: Info,
        params: Set<ParameterInfo.ValuedParam>,
        socket: DeviceConnection2,
    ) {
        // Both fields must be set before setHandlers, because replies can use them.
        this.deviceInfo = info
        this.socket = socket

        // The handlers are installed before anything is sent, so the first reply is not missed.
        socket.setHandlers(socketHandlers)

        val deviceInfParams = info.Parameters
        val viewModeParam = deviceInfParams
            .firstOrNull { param -> param.parameter == Parameter.VIEW_MODE }
        // When the device reports VIEW_MODE and the initial settings hold a value for it, an INFO
        // request with that value is sent and the serial number waits for the INFO reply; in every
        // other case the serial number goes out at once.
        if (viewModeParam != null) {
            params.firstOrNull { setting -> setting.equals(viewModeParam) }
                ?.let { param -> socket.sendCommand(Command.INFO, param.value.toString()) }
                ?: run {
                    socket.sendRaw(info.serialNumber)
                    serialSent = true
                }
        } else {
            socket.sendRaw(info.serialNumber)
            serialSent = true
        }

        // postValue delivers the initial settings later, so a guest-mode check made right after
        // construction can still see no ACCESS_LEVEL value.
        deviceSettings.postValue(params)
    }

    override fun close() {
        // Pending callbacks are released, so any later replies reach no caller.
        listeners.forEach { listener -> listener.clear() }
        listeners.clear()
    }

    /**
     * Sets specific device parameter.
     *
     * @param[parameter] parameter.
     * @param[value] value to set.
     * @param[callback] callback to notify about result.
     */
    override fun setParameter(
        parameter: Parameter,
        value: Any,
        callback: ParameterCallback?,
    ) {
        val dataLog = DeviceLog(LogType.CommandLog.SendLog(Command.SET_PARAM(parameter), value.toString()))
        Logger.tag(tag)
        Logger.info(dataLog.toString())
        log.tryEmit(dataLog)

        // An ACCESS_LEVEL setting whose value is the Int 1 blocks every write; the callback gets
        // the SecurityException even when it is null-checked nowhere else.
        if ((deviceSettings.value?.firstOrNull { it == Parameter.ACCESS_LEVEL }?.value as? Int) == 1) { //guest mode
            SecurityException("Guest mode is enabled; cannot set param").let { e ->
                val error = DeviceLog(LogType.CommandLog.ErrorLog(Command.SET_PARAM(parameter), e))
                Logger.tag(tag)
                Logger.error(error.toString())
                log.tryEmit(error)
                callback?.postError(e)
            }
            return
        }

        // Parameter metadata comes from the current info, so writes follow the latest INFO reply.
        var param = info.value.Parameters.firstOrNull { it.equals(parameter) }
        // DISTANCE always gets a validator built from parameter.values; it is "rw" only if the
        // device reports DISTANCE as writable. Example: a device without DISTANCE gets "ro" here,
        // so the write ends in the read-only error below and not the unsupported error.
        if (parameter is Parameter.DISTANCE) {
            param = ParameterInfo.ValidatedParam(
                parameter = parameter,
                _validator = Validator.ValuedValidator(parameter.values, if (param?.canWrite() == true) "rw" else "ro")
            )
        }
        // In this branch and the next two, a null callback still returns or skips the send, but
        // the error is neither logged nor posted.
        if (param == null) {
            callback?.let {
                SecurityException("Parameter $parameter not supported by device").let { e ->
                    val error = DeviceLog(LogType.CommandLog.ErrorLog(Command.SET_PARAM(parameter), e))
                    Logger.tag(tag)
                    Logger.error(error.toString())
                    log.tryEmit(error)
                    callback.postError(e)
                }
            }
            return
        }

        if (param.canWrite()) {
            // A value that fails validation is never sent; the message includes the validator's
            // allowed values.
            if (!param.validate(value)) {
                callback?.let {
                    InvalidParameterException(
                        "Parameter $parameter has invalid value:$value allowed values:${param.validator}"
                    ).let { e ->
                        val error = DeviceLog(LogType.CommandLog.ErrorLog(Command.SET_PARAM(parameter), e))
                        Logger.tag(tag)
                        Logger.error(error.toString())
                        log.tryEmit(error)
                        callback.postError(e)
                    }
                }
                return
            }
            // Only ResultCallback instances are registered, and this happens before sending so a
            // fast reply still finds the listener.
            if (callback is ResultCallback<*>) listeners.add(WeakReference(callback as ResultCallback<Result>))
            socket.sendCommand(Command.SET_PARAM(parameter), value.toString())
        } else {
            callback?.let {
                SecurityException("Parameter $parameter is READ only").let { e ->
                    val error = DeviceLog(LogType.CommandLog.ErrorLog(Command.SET_PARAM(parameter), e))
                    Logger.tag(tag)
                    Logger.error(error.toString())
                    log.tryEmit(error)
                    callback.postError(e)
                }
            }
        }
    }

    /**
     * Executing specific device command.
     *
     * @param[command] command to execute.
     * @param[data] data to send with the command.
     * @param[callback] callback to notify about result.
     */
    override fun sendCommand(
        command: Command,
        data: String,
        callback: CommandCallback?,
    ) {
        val dataLog = DeviceLog(LogType.CommandLog.SendLog(command, data))
        Logger.tag(tag)
        Logger.info(dataLog.toString())
        log.tryEmit(dataLog)

        // Same guest-mode rule as setParameter, but the error is logged and posted even without a
        // callback.
        if ((deviceSettings.value?.firstOrNull { it == Parameter.ACCESS_LEVEL }?.value as? Int) == 1) { //guest mode
            SecurityException("Guest mode is enabled; cannot send command").let { e ->
                val error = DeviceLog(LogType.CommandLog.ErrorLog(command, e))
                Logger.tag(tag)
                Logger.error(error.toString())

                log.tryEmit(error)
                callback?.postError(e)
            }
            return
        }

        // Commands absent from the current info's Commands list are rejected before sending.
        val deviceCommand = info.value.Commands.firstOrNull { it == command }
        if (deviceCommand == null) {
            SecurityException("\u0421ommand $command not supported by device").let { e ->
                val error = DeviceLog(LogType.CommandLog.ErrorLog(command, e))
                Logger.tag(tag)
                Logger.error(error.toString())

                log.tryEmit(error)
                callback?.postError(e)
            }
            return
        }

        // Registered before the send, so the command-reply or error handler can match it.
        if (callback is ResultCallback<*>) listeners.add(WeakReference(callback as ResultCallback<Result>))
        socket.sendCommand(command, data)
    }
}
