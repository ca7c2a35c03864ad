package by.pellarex.devices.api

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates of the device REST API (last_connection_date), in the back end's form
 * "yyyy-MM-dd'T'HH:mm:ss", read and written in the phone's time zone.
 */
class DateAdapter {
    private val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    @FromJson
    fun fromJson(reader: JsonReader): Date = format.parse(reader.nextString())!!

    @ToJson
    fun toJson(writer: JsonWriter, value: Date) {
        writer.value(format.format(value))
    }
}
