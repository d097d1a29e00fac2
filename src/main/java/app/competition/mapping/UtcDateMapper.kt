/*
 * Parses UTC timestamps with three-digit milliseconds and a literal Z through DateFormatter; a
 * ParseException becomes null, while other exceptions propagate.
 */
package app.competition.mapping

import app.format.DateFormatter
import java.text.ParseException
import java.util.Date
import javax.inject.Inject

class UtcDateMapper @Inject constructor(
    private val dateFormatter: DateFormatter
) {

    fun parseUtcDate(dateUtc: String): Date? = try {
        dateFormatter.parseDate(
            date = dateUtc,
            format = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            timeZoneId = "UTC"
        )
    } catch (e: ParseException) {
        null
    }
}
