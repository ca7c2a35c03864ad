/*
 * Room converters that store FileType as its constant name.
 */
package by.pellarex.files.db

import androidx.room.TypeConverter
import app.log.Logger

class FileTypeConverter {
    @TypeConverter
    fun getString(status: FileType): String {
        return status.name
    }

    @TypeConverter
    fun getType(type: String): FileType {
        // valueOf throws for text matching no constant, such as "AUDIO". That value is logged and
        // read as UNKNOWN instead of failing the query.
        return try {
            FileType.valueOf(type)
        } catch (e: Exception) {
            Logger.tag("FilesDatabase")
            Logger.d(e, "type:${type} converter error:")
            FileType.UNKNOWN
        }
    }
}
