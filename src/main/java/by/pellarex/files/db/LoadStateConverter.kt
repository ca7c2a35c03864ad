/*
 * Room converters that store LoadState as its enum name and parse it back with valueOf.
 */
package by.pellarex.files.db

import androidx.room.TypeConverter

class LoadStateConverter {

    @TypeConverter
    fun getType(type: String): LoadState {
        return LoadState.valueOf(type)
    }

    @TypeConverter
    fun getString(status: LoadState): String {
        return status.name
    }
}
