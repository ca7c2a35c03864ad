/*
 * Turns JSON text into Kotlin objects through one Moshi instance that combines reflective Kotlin
 * decoding with custom adapters for dates, commands, events and two kinds of parameter sets.
 * Callers go through parse, which catches any Exception and returns null instead. A single
 * DateAdapter instance is shared by the main Moshi and the valued-parameter adapter, so
 * setDateFormat changes how dates are read everywhere and must run before parsing data that uses
 * the new pattern. The parameter adapters receive each JSON object as a generic map and re-encode
 * its entries to pick a concrete type per value.
 */
package by.pellarex.connection

import android.annotation.SuppressLint
import androidx.annotation.Keep
import app.log.Logger
import by.pellarex.connection.device.Command
import by.pellarex.connection.device.Event
import by.pellarex.connection.device.Profile
import by.pellarex.connection.device.parameters.Parameter
import by.pellarex.connection.device.parameters.ParameterInfo
import by.pellarex.connection.device.parameters.Validator
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.reflect.KClass

@SuppressLint("SimpleDateFormat")
object DataParser {

    private val dateAdapter by lazy { DateAdapter() }

    /**
     * Custom adapters are added before KotlinJsonAdapterFactory, and Moshi consults them in that
     * order, so dates, commands, events and parameter sets never reach the reflective fallback.
     */
    private val moshi: Moshi = Moshi.Builder().apply {
        add(dateAdapter)
        add(CommandAdapter())
        add(EventsAdapter())
        add(EventAdapter())
        add(ValidatedParametersAdapter())
        add(ValuedParametersAdapter())
        add(KotlinJsonAdapterFactory())
    }.build()

    abstract class TypeAdapter<T>

    class DateAdapter : TypeAdapter<Date>() {
        // Stays null until dateFormat is assigned; until then every read and write builds a fresh
        // yyyy-MM-dd'T'HH:mm:ss formatter, and the getter does not store it.
        private var format: SimpleDateFormat? = null

        // Accepts either a pattern string or a ready SimpleDateFormat; anything else is ignored
        var dateFormat: Any
            set(value) {
                when (value) {
                    is String -> this.format = SimpleDateFormat(value, Locale.US)
                    is SimpleDateFormat -> this.format = value
                }
            }
            get() = this.format ?: SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

        @ToJson
        fun toJson(writer: JsonWriter, value: Date?) {
            val formatter = this.format ?: SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
            writer.value(formatter.format(value))
        }

        @FromJson
        fun fromJson(reader: JsonReader): Date? {
            // Tries the configured or default pattern first and on any failure retries with
            // dd.MM.yy HH:mm, so a day-first short value only succeeds on the second try; if both
            // fail, the fallback's ParseException propagates.
            val value = reader.nextString()
            return try {
                val formatter = this.format ?: SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                formatter.parse(value)
            } catch (exception: Exception) {
                val formatter = SimpleDateFormat("dd.MM.yy HH:mm", Locale.US)
                formatter.parse(value)
            }
        }
    }

    /**
     * Writes the command's string property and reads a JSON string back through
     * Command.getCommand; EventsAdapter below does the same for events.
     */
    class CommandAdapter {

        @ToJson
        fun toJson(writer: JsonWriter, value: Command?) {
            writer.value(value?.command)
        }

        @FromJson
        fun fromJson(reader: JsonReader): Command = Command.getCommand(reader.nextString() ?: "")
    }

    class EventsAdapter {

        @ToJson
        fun toJson(writer: JsonWriter, value: Event?) {
            writer.value(value?.event)
        }

        @FromJson
        fun fromJson(reader: JsonReader): Event = Event.getEvent(reader.nextString() ?: "")
    }

    class ValidatedParametersAdapter {

        /**
         * Holds only the reflective Kotlin factory, so validator objects are decoded field by
         * field without the custom adapters above.
         */
        private val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

        @ToJson
        fun toJson(value: Set<ParameterInfo.ValidatedParam>?): String {
            return value.toString()
        }

        /**
         * Moshi first reads the JSON object into a map, so nested objects arrive as maps, numbers
         * as Double and strings as String. Each entry yields one ValidatedParam keyed by
         * Parameter.getParameter on the entry name; entries whose decoding gives null are dropped
         * by mapNotNull.
         */
        @FromJson
        fun fromJson(map: Map<String, Any>): Set<ParameterInfo.ValidatedParam> = map
                .mapNotNull {
                    // The cast fails for any non-object value, such as a string or a number, and
                    // that value's text becomes a DateTimeValidator; a number 5 would arrive as
                    // "5.0".
                    val json = try {
                        val type = moshi.adapter(Map::class.java)
                        type.toJson(it.value as Map<String, Any>)
                    } catch (castExc: ClassCastException) {
                        // A value that is not an object describes a date-time validator
                        return@mapNotNull ParameterInfo.ValidatedParam(Parameter.getParameter(it.key), Validator.DateTimeValidator(it.value.toString()))
                    }
                    // The choice rests only on key count: an object with exactly two keys is
                    // decoded as ValuedValidator, any other count, such as one or three, as
                    // StepedValidator.
                    val clas = when {
                        (it.value as Map<String, Any>).size != 2 -> Validator.StepedValidator::class.java
                        else -> Validator.ValuedValidator::class.java
                    }
                    val type = moshi.adapter(clas)

                    val info = type.lenient().fromJson(json)
                    info?.let { inf -> ParameterInfo.ValidatedParam(Parameter.getParameter(it.key), inf as Validator) }
                }
                .toSet()
    }

    class ValuedParametersAdapter {

        /**
         * Includes the shared dateAdapter, so any Date met while decoding a Profile follows the
         * format set through setDateFormat.
         */
        private val moshi: Moshi = Moshi.Builder()
                .add(dateAdapter)
                .add(KotlinJsonAdapterFactory())
                .build()

        @ToJson
        fun toJson(value: Set<ParameterInfo.ValuedParam>?): String {
            return value.toString()
        }

        @FromJson
        fun fromJson(map: Map<String, Any>): Set<ParameterInfo.ValuedParam> = map
                .mapNotNull {
                    // Normalises each raw value by its JSON kind: objects become Profile, numbers
                    // such as 5.0 become Int 5 while 5.5 and 1.0E10 stay Double because their text
                    // does not end in ".0", strings are tried as dates, and booleans or lists pass
                    // through.
                    val value = when (val value = it.value) {
                        is Map<*, *> -> {
                            val type = moshi.adapter(Profile::class.java).lenient()
                            type.fromJson(moshi.adapter(Map::class.java).toJson(it.value as Map<String, Any>))
                        }
                        is Double -> {
                            // Whole-number doubles are turned into Int
                            if (it.value.toString().endsWith(".0")) {
                                value.toInt()
                            } else {
                                value
                            }
                        }
                        is String -> {
                            // Tries the configured or default pattern, then dd.MM.yy HH:mm; a
                            // string matching neither stays a plain String.
                            val formatter = dateAdapter.dateFormat as SimpleDateFormat
                            try {
                                formatter.parse(it.value.toString())
                            } catch (exception: Exception) {
                                try {
                                    SimpleDateFormat("dd.MM.yy HH:mm", Locale.US).parse(it.value.toString())
                                } catch (fallbackExc: Exception) {
                                    it.value
                                }
                            }
                        }
                        else -> it.value
                    }
                    // A null normalised value, such as an object that decodes to no Profile,
                    // contributes no parameters; otherwise each key gives one parameter, or two
                    // for a profile.
                    value?.let { v ->
                        when (Parameter.getParameter(it.key)) {
                            is Parameter.PROFILE -> {
                                // The original map, not the decoded Profile, is re-encoded and
                                // read as ValueProfile; a non-object under the profile key falls
                                // back to a single parameter holding the normalised value.
                                val json = try {
                                    moshi.adapter(Map::class.java).toJson(it.value as Map<String, Any>)
                                } catch (exc: ClassCastException) {
                                    exc.printStackTrace()
                                    return@mapNotNull listOf(ParameterInfo.ValuedParam(Parameter.getParameter(it.key), v))
                                }
                                val adapter = moshi.adapter(ValueProfile::class.java).lenient()
                                val profile = adapter.fromJson(json)
                                // A profile yields its index plus the selected distance as a separate parameter
                                val param = ParameterInfo.ValuedParam(Parameter.getParameter(it.key), profile?.Index ?: 0)
                                val distances = Parameter.DISTANCE(profile?.Distances ?: emptyList())
                                // Example: {"Index":2,"SelectedDistance":1,"Distances":[10,20]}
                                // gives the profile parameter 2 plus DISTANCE([10, 20]) with 1; a
                                // missing or negative SelectedDistance such as -3 gives -1.
                                val distance = ParameterInfo.ValuedParam(distances, profile?.SelectedDistance.takeIf { p -> p != null && p >= 0 } ?: -1)
                                listOf(param, distance)
                            }
                            else -> listOf(ParameterInfo.ValuedParam(Parameter.getParameter(it.key), v));
                        }
                    } ?: emptyList()
                }
                .flatten()
                .toSet()
    }

    class EventAdapter {

        @ToJson
        fun toJson(value: Pair<String, String>?): String {
            return value.toString()
        }

        /**
         * Keeps only the first entry as a key and text pair; numbers come out in Double form, so
         * {"x":1} gives ("x", "1.0"), and an empty object makes first() throw
         * NoSuchElementException.
         */
        @FromJson
        fun fromJson(map: Map<String, Any>): Pair<String, String> = map.entries.first().let { it.key to it.value.toString() }
    }

    /**
     * Decodes leniently as the given class; any exception is logged with the raw text and turned
     * into null, so a null result covers both a JSON null and a failed parse.
     */
    fun <T : Any> parse(clas: KClass<T>, data: String): T? = try {
        val adapter = moshi.adapter(clas.java).lenient()
        adapter.fromJson(data)
    } catch (exception: Exception) {
        Logger.tag("DataParser")
        Logger.debug("error parse:$data")
        exception.printStackTrace()
        null
    }

    /**
     * Corrects case slips before storing the pattern, e.g. "yyyy-mm-dd HH:MM:SS" becomes
     * "yyyy-MM-dd HH:mm:ss"; only the delimited forms -mm-, :MM: and :SS are touched, so
     * "dd.mm.yyyy" is kept as given.
     */
    fun setDateFormat(format: String) {
        dateAdapter.dateFormat = format
                .replace("-mm-", "-MM-")
                .replace(":MM:", ":mm:")
                .replace(":SS", ":ss")
    }

    /**
     * Kept from shrinking because the reflective adapter looks up its properties, whose names are
     * the JSON keys Index, SelectedDistance and Distances; absent keys take the defaults 0, -1 and
     * an empty list.
     */
    @Keep
    data class ValueProfile(val Index: Int = 0, val SelectedDistance: Int = -1, val Distances: List<Int> = emptyList())
}
