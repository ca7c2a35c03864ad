package app.log

import android.util.Log

/**
 * The app's log: one shared instance with a current tag for each thread. `tag(...)`, `setTag(...)`, `withTag(...)`
 * and `r(...)` set the tag and return the logger, so a call can be chained:
 * `Logger.tag("Repo").debug("loaded")`.
 */
object Logger {

    private val threadTag = object : ThreadLocal<String>() {
        override fun initialValue(): String = "StreamVision"
    }

    var tag: String
        get() = threadTag.get() ?: "StreamVision"
        set(value) { threadTag.set(value) }

    @get:JvmName("self")
    val instance: Logger get() = this
    val logger: Logger get() = this
    val tree: Logger get() = this

    fun getInstance(): Logger = this

    fun tag(tag: String?): Logger = apply { this.tag = tag ?: this.tag }
    fun setTag(tag: String?): Logger = tag(tag)
    fun withTag(tag: String?): Logger = tag(tag)
    fun r(tag: String?): Logger = tag(tag)

    private fun print(priority: Int, message: String?, error: Throwable? = null) {
        val text = listOfNotNull(message, error?.let { Log.getStackTraceString(it) }).joinToString("\n")
        Log.println(priority, tag, text)
    }

    fun log(message: String?) = print(Log.DEBUG, message)
    fun log(tag: String?, message: String?) = tag(tag).print(Log.DEBUG, message)
    fun log(message: String?, block: Logger.() -> Unit) {
        block()
        print(Log.DEBUG, message)
    }

    fun v(message: String?) = print(Log.VERBOSE, message)
    fun verbose(message: String?) = v(message)

    fun d(message: String?) = print(Log.DEBUG, message)
    fun d(tag: String?, message: String?) = tag(tag).d(message)
    fun d(error: Throwable?, message: String?) = print(Log.DEBUG, message, error)
    fun d(block: () -> String) = d(block())
    fun d(tag: String?, block: () -> String) = tag(tag).d(block())
    fun d(tag: String?, error: Throwable?, message: String?) = tag(tag).d(error, message)
    fun debug(message: String?) = d(message)
    fun debug(tag: String?, message: String?) = d(tag, message)
    fun debug(error: Throwable?, message: String?) = d(error, message)

    fun i(message: String?) = print(Log.INFO, message)
    fun i(tag: String?, message: String?) = tag(tag).i(message)
    fun i(error: Throwable?, message: String?) = print(Log.INFO, message, error)
    fun info(message: String?) = i(message)
    fun info(tag: String?, message: String?) = i(tag, message)
    fun info(error: Throwable?, message: String?) = i(error, message)

    fun w(message: String?) = print(Log.WARN, message)
    fun w(error: Throwable?, message: String?) = print(Log.WARN, message, error)
    fun warn(message: String?) = w(message)
    fun warn(error: Throwable?, message: String?) = w(error, message)
    fun warning(message: String?) = w(message)
    fun warning(error: Throwable?, message: String?) = w(error, message)

    fun e(message: String?) = print(Log.ERROR, message)
    fun e(error: Throwable?) = print(Log.ERROR, null, error)
    fun e(error: Throwable?, message: String?) = print(Log.ERROR, message, error)
    fun error(message: String?) = e(message)
    fun error(error: Throwable?) = e(error)
    fun error(error: Throwable?, message: String?) = e(error, message)
    fun exception(error: Throwable?, message: String?) = e(error, message)
    fun logException(error: Throwable?, message: String?) = e(error, message)

    /** The current tag, set under another name: `Logger.apply { key = "Profile" }`. */
    var key: String
        get() = tag
        set(value) { tag = value }

    fun success(message: String?) = i(message)
    /** Development-only detail, logged at debug level. */
    fun dev(message: String?) = d(message)
}

/**
 * Logs what [message] returns under [tag]: `logi` at info level, `loge` at error level, `logc` at
 * error level with the stack trace when the result is a Throwable.
 */
fun logi(tag: String?, message: () -> Any?) = Logger.i(tag, message()?.toString())

fun loge(tag: String?, message: () -> Any?) = Logger.tag(tag).e(message()?.toString())

fun logc(tag: String?, message: () -> Any?) = message().let { if (it is Throwable) Logger.tag(tag).e(it) else Logger.tag(tag).e(it?.toString()) }
