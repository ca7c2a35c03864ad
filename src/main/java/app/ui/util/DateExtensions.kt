package app.ui.util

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

    return calendarThis.isSameDayAs(calendarOther)
}

fun Date.isToday(): Boolean {
    val today = Calendar.getInstance().time.dayOf()
    val dateToCheck = this.dayOf()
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
    }.time.dayOf()
    val dateToCheck = this.dayOf()
    return yesterday == dateToCheck
}

/**
 * True when both calendars fall on the same calendar day (era, year and day of year).
 */
fun Calendar.isSameDayAs(other: Calendar): Boolean =
    get(Calendar.ERA) == other.get(Calendar.ERA) &&
        get(Calendar.YEAR) == other.get(Calendar.YEAR) &&
        get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR)

/**
 * The day of this date: the same date at midnight in the default time zone, so two dates of one
 * day give equal results.
 */
fun Date.dayOf(): Date = Calendar.getInstance().apply {
    time = this@dayOf
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time
