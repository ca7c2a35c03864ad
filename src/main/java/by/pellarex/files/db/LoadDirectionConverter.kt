/*
 * Room converters that store LoadView.Direction as its enum name and read it back with
 * enumValueOf.
 */
package by.pellarex.files.db

import androidx.room.TypeConverter
import by.pellarex.files.db.views.LoadView

class LoadDirectionConverter {

    @TypeConverter
    fun getDirection(direction: String): LoadView.Direction {
        return enumValueOf(direction)
    }

    @TypeConverter
    fun getString(direction: LoadView.Direction): String {
        return direction.name
    }
}
