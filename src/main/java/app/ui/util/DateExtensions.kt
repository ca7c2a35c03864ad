package app.ui.util

import f.h.c.a.a.a
import f.h.c.a.a.b
import java.util.Calendar
import java.util.Date

/**
 * Function to check if a date is the same day as another date.
 *
 * @param other The other date to compare with.
 * @return Boolean indicating true if both dates are on the same day, false otherwise.
 */
fun Date.isSameDay(other: Date): Boolean {
    // Both calendars use the default time zone, so day boundaries follow the device zone.
    val calendarThis = Calendar.getInstance().apply { time = this@isSameDay }
    val calendarOther = Calendar.getInstance().apply { time = other }

    return calendarThis.b(calendarOther)
}

fun Date.isToday(): Boolean {
    val today = Calendar.getInstance().time.a()
    val dateToCheck = this.a()
    return today == dateToCheck
}

/**
 * Function to check if a date is yesterday.
 *
 * @return Boolean indicating true if the date is yesterday, false otherwise.
 */
fun Date.isYesterday(): Boolean {
    // Subtracting a day rolls over month and year, so January 1 gives December 31 of the previous
    // year.
    val yesterday = Calendar.getInstance().apply {
        this.add(Calendar.DAY_OF_YEAR, -1)
    }.time.a()
    val dateToCheck = this.a()
    return yesterday == dateToCheck
}
