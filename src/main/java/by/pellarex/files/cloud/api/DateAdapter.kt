package by.pellarex.files.cloud.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateAdapter {
    /**
     * The pattern has no zone, so times are read and written in the device's default time
     * zone.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    @FromJson
    @Throws(ParseException::class)
    fun fromJson(reader: JsonReader): Date = reader.nextString().let { synchronized(format) { format.parse(it) } }

    @ToJson
    fun toJson(writer: JsonWriter, value: Date?) {
        writer.value(synchronized(format) { format.format(value) })
    }
}
