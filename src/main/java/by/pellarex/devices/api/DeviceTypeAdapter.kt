/*
 * Moshi adapter that reads and writes the device type enum as its constant name string.
 */
package by.pellarex.devices.api

import by.pellarex.devices.api.response.DeviceResponse

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class DeviceTypeAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): DeviceResponse.ResponseDeviceType {
        val type = reader.nextString()
        // valueOf is case-sensitive and throws IllegalArgumentException for an unknown name,
        // failing the whole parse.
        return DeviceResponse.ResponseDeviceType.valueOf(type)
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: DeviceResponse.ResponseDeviceType) {
        writer.value(value.name)
    }
}
