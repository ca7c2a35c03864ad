package app.ui.util

import android.content.Context

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

fun formatValue(value: Long): String {
    return toFormattedString(value)
}

/**
 * A time in milliseconds since the epoch as a medium date and short time of the default locale.
 */
fun toFormattedString(value: Long): String =
    DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(value))

fun formatDateTime(date: Date, context: Context): String {
    // LLLL gives the full standalone month name, and HH is a 24-hour clock.
    return SimpleDateFormat("LLLL dd, yyyy, HH:mm", context.currentLocale()).format(date)
}

fun formatDuration(durationInSeconds: Long): String {

    // Converts seconds to milliseconds, for example 90 becomes 90000.
    return (durationInSeconds * 1000).formatDuration()

}
