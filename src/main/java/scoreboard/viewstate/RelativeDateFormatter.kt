/*
 * Formats a date relative to today. A gap of 0 or 1 days gives the today or tomorrow label, and
 * any other gap uses a long or short day-name pattern from resources with its first letter
 * capitalised.
 */
package scoreboard.viewstate

import android.content.Context
import app.extensions.daysBetweenToday
import app.format.DateFormatter
import app.resources.R
import java.util.Date

class RelativeDateFormatter constructor(private val appContext: Context, private val dateFormatter: DateFormatter) {
    fun formatRelativeDate(date: Date, withTodaysDate: Boolean = false): String {
        val daysFromToday = date.daysBetweenToday()

        // The explicit date is added only for today or tomorrow. For example, withTodaysDate set
        // and one day ahead gives the tomorrow label, a space, then the date in
        // today_date_pattern.
        val todayDate = if (withTodaysDate && daysFromToday in 0..1) " " + formatTodayLabel(date) else ""

        return when (daysFromToday) {
            0 -> appContext.getString(R.string.today) + todayDate
            1 -> appContext.getString(R.string.tomorrow) + todayDate
            else -> dateFormatter.formatDateWithPattern(date,
                    appContext.getString(if (withTodaysDate) R.string.day_name_long else R.string.day_name_short)).run {
                // Only the first character is uppercased, and an empty formatted result is
                // returned unchanged.
                if (this.isNotEmpty()) {
                    this[0].uppercase() + substring(1)
                } else this
            }
        }

    }

    private fun formatTodayLabel(date: Date) = dateFormatter.formatDateWithPattern(date, appContext.getString(R.string.today_date_pattern))

}
