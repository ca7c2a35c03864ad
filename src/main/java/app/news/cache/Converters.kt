/*
 * Room type converters that store Date values as epoch milliseconds and MediaType values by enum
 * name, passing null dates through.
 */
package app.news.cache

import androidx.room.TypeConverter
import by.pellarex.news.db.data.MediaType
import java.util.Date

internal object Converters {
    @JvmStatic
    @TypeConverter
    fun millisToDate(millis: Long?): Date? = millis?.let { Date(it) }

    @JvmStatic
    @TypeConverter
    fun dateToMillis(date: Date?): Long? = date?.time

    /**
     * valueOf throws IllegalArgumentException when a stored name matches no MediaType constant.
     */
    @JvmStatic
    @TypeConverter
    fun stringToMediaType(name: String): MediaType = MediaType.valueOf(name)

    @JvmStatic
    @TypeConverter
    fun mediaTypeToString(type: MediaType): String = type.name
}
