/*
 * Converts DeviceType to and from its enum name for Room columns.
 */
package by.pellarex.devices.db

import androidx.room.TypeConverter
import by.pellarex.devices.db.DeviceView.DeviceType

class DeviceTypeConverter {

    @TypeConverter
    fun getState(type: String): DeviceType {
        // Throws IllegalArgumentException when a stored name has no matching constant.
        return DeviceType.valueOf(type)
    }

    @TypeConverter
    fun getString(type: DeviceType): String {
        return type.name
    }
}
