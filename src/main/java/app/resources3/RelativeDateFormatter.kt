/*
 * Formats a date as today or tomorrow, optionally followed by the time, and otherwise with a short
 * or long date pattern whose first character is uppercased.
 */
package app.resources3

import android.content.Context
import app.format.DateFormatter
import app.extensions.daysBetweenToday
import app.strings.R
import java.util.Date
import java.util.Locale

class RelativeDateFormatter(
    private val appContext: Context,
    private val dateFormatter: DateFormatter
) {

    private fun Date.formatTime(): String = dateFormatter.formatDateWithPattern(
        date = this,
        format = appContext.getString(R.string.app_datetime_short_time)
    )

    fun format(date: Date, showWeekDay: Boolean = false): String {
        var weekDay = ""
        val daysBetween = date.daysBetweenToday()
        // The time is appended only for day offsets 0 and 1; for other dates, showWeekDay instead
        // selects the short pattern. For example, offset 1 with showWeekDay gives the tomorrow
        // label, a space, then the short time.
        if (showWeekDay && (0 until 2).contains(daysBetween)) {
            weekDay = " ${date.formatTime()}"
        }
        // Past dates have negative offsets and fall through to the else branch, as do offsets of 2
        // or more.
        return when (daysBetween) {
            0 -> {
                appContext.getString(R.string.app_datetime_today) + weekDay
            }
            1 -> {
                appContext.getString(R.string.app_datetime_tomorrow) + weekDay
            }
            else -> {
                appContext
                    .getString(
                        if (showWeekDay) {
                            R.string.app_datetime_short
                        } else {
                            R.string.app_datetime_long
                        }
                    )
                    .let { dateFormatter.formatDateWithPattern(date = date, format = it) }
                    .replaceFirstChar { char ->
                        char.uppercase(Locale.ROOT)
                    }
            }
        }
    }
}
