/*
 * Converts between Date and epoch-millisecond Long for Room columns, passing null through
 * unchanged both ways; the review DAO uses it to bind and read dates.
 */
package app.review.db;

import androidx.room.TypeConverter;

import java.util.Date;

import kotlin.jvm.JvmStatic;

public final class DateConverter {
    public static final DateConverter INSTANCE = new DateConverter();

    @JvmStatic
    @TypeConverter
    public static final Date toDate(Long timestamp) {
        return timestamp != null ? new Date(timestamp) : null;
    }

    @JvmStatic
    @TypeConverter
    public static final Long toLong(Date date) {
        if (date == null) return null;
        return date.getTime();
    }
}
