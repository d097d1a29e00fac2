/*
 * Wraps java.text date handling: each call builds its own formatter in the default locale,
 * optionally switches it to a named time zone, then formats, parses or looks up a month name.
 */
package app.format

import app.extensions.capitalizeFirst
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateFormatter {
    /**
     * A null date yields null; otherwise the default locale and time zone apply.
     */
    fun formatDate(date: Date?, style: Int = DateFormat.SHORT): String? = date?.let {
        DateFormat.getDateInstance(style).format(it)
    }

    fun formatDateWithPattern(date: Date, format: String, timeZoneId: String? = null): String =
        SimpleDateFormat(format, Locale.getDefault()).also {
            // TimeZone.getTimeZone falls back to GMT for an unknown ID instead of failing.
            if (timeZoneId != null) it.timeZone = TimeZone.getTimeZone(timeZoneId)
        }.format(date)

    /**
     * SimpleDateFormat.parse throws ParseException when the text does not match the pattern.
     */
    fun parseDate(date: String, format: String, timeZoneId: String?) =
        SimpleDateFormat(format, Locale.getDefault()).also {
            if (timeZoneId != null) {
                it.timeZone = TimeZone.getTimeZone(timeZoneId)
            }
        }
        .parse(date)

    /**
     * The index is zero-based, so 0 gives January.
     */
    fun monthName(index: Int): String =
        DateFormatSymbols.getInstance().months[index].capitalizeFirst()

    companion object
}
