/*
 * Date helpers for display, for day and time-unit arithmetic, and for relative-time labels.
 * Arithmetic goes through Calendar: addTime delegates to addToDate, which maps the TimeUnit to a
 * Calendar field via toCalendarField, and isExpired compares the current time with the shifted
 * date. formatRelativeTime takes its clock and plural strings from the injected SystemWrapper and
 * ResourceProvider.
 */
package app.extensions

import android.text.format.DateUtils
import app.platform.ResourceProvider
import app.platform.SystemWrapper
import app.resources.Plurals
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

fun Date.formatDate(): String =
    DateFormat.getDateInstance(DateFormat.SHORT).format(this)

/**
 * Micro- and nanoseconds have no Calendar field and map to null, which addToDate turns into an
 * IllegalArgumentException.
 */
private fun toCalendarField(timeUnit: TimeUnit): Int? =
    when (timeUnit) {
        TimeUnit.MILLISECONDS -> Calendar.MILLISECOND
        TimeUnit.SECONDS -> Calendar.SECOND
        TimeUnit.MINUTES -> Calendar.MINUTE
        TimeUnit.HOURS -> Calendar.HOUR_OF_DAY
        TimeUnit.DAYS -> Calendar.DAY_OF_YEAR
        TimeUnit.MICROSECONDS, TimeUnit.NANOSECONDS -> null
    }

private fun toCalendar(date: Date) = Calendar.getInstance().apply { time = date }

/**
 * Counts calendar days, not 24-hour spans. Within one year it is the day-of-year difference, which
 * is negative for past dates. Otherwise the days left in today's year are added to endDate's day
 * of year: today Dec 30 (day 364 of 365) and endDate Jan 2 give 365 - 364 + 2 = 3.
 */
fun Date.daysBetweenToday(): Int {
    val today = toCalendar(Date())
    val endDate = toCalendar(this)

    return if (today.get(Calendar.YEAR) == endDate.get(Calendar.YEAR))
        endDate.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)
    else today.getActualMaximum(Calendar.DAY_OF_YEAR) -
            today.get(Calendar.DAY_OF_YEAR) +
            endDate.get(Calendar.DAY_OF_YEAR)
}

/**
 * Integer division truncates toward zero, so 36 hours ahead gives 1 and 12 hours ago gives 0.
 */
private fun Date.daysFromNow(timeUnit: TimeUnit): Int =
    ((time - Date().time) / timeUnit.toMillis(1)).toInt()

fun Date.daysFromNow(): Int = daysFromNow(TimeUnit.DAYS)

/**
 * True once the current time is past this date shifted by amount; for example, isExpired(30,
 * TimeUnit.DAYS) becomes true 30 days after the date.
 */
fun Date.isExpired(amount: Int, timeUnit: TimeUnit): Boolean =
    Date().after(addTime(amount, timeUnit))

/**
 * Calendar.add rolls larger fields over, so adding 2 days to Dec 31 lands in January.
 */
private fun Date.addToDate(amount: Int, timeUnit: TimeUnit): Date =
    Calendar.getInstance().run {
        val calendarField = toCalendarField(timeUnit)
            ?: throw IllegalArgumentException("Unsupported time unit with Calendar")
        time = this@addToDate
        add(calendarField, amount)
        time
    }

fun formatRelativeTime(
    date: Date,
    systemWrapper: SystemWrapper,
    resourcesProvider: ResourceProvider
): String {
    val now = systemWrapper.currentTimeMillis()
    val nowCalendar = Calendar.getInstance()
    nowCalendar.time = date
    // hourOfDay is the target date's own hour, although the variable is named nowCalendar.
    val hourOfDay = nowCalendar.get(Calendar.HOUR_OF_DAY)
    val diff = date.time - now
    val days = TimeUnit.MILLISECONDS.toDays(diff)
    // Hours come from the remainder after whole days, so for future dates they range from 0 to 23.
    val hours = TimeUnit.MILLISECONDS.toHours(diff % DateUtils.DAY_IN_MILLIS)

    // When the leftover hours reach the target's hour, the gap crosses one more midnight and the
    // day count is rounded up. For 2 days 5 hours ahead, a target at 03:00 gives 3 days and a
    // target at 20:00 gives 2.
    val rtn = if (days > 0) {
        if (hours >= hourOfDay)
            resourcesProvider.getFormattedQuantityString(
                Plurals.days,
                (days + 1).toInt(),
                days + 1
            )
        else
            resourcesProvider.getFormattedQuantityString(
                Plurals.days,
                days.toInt(),
                days
            )

    } else if (hours > 0) {
        // With less than a day to go only whole hours are shown; under one hour, or any past date,
        // yields an empty string.
        resourcesProvider.getFormattedQuantityString(
            Plurals.hours,
            hours.toInt(),
            hours
        )
    } else ""

    return rtn
}

fun Date.addTime(amount: Int, timeUnit: TimeUnit): Date = addToDate(amount, timeUnit)
