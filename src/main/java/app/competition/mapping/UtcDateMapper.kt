package app.competition.mapping

import app.format.DateFormatter
import java.util.Date
import javax.inject.Inject

class UtcDateMapper @Inject constructor(
    private val dateFormatter: DateFormatter
) {

    /**
     * Input must match this pattern exactly, including milliseconds and the literal Z, and is read
     * as UTC.
     */
    fun parseUtcDate(dateUtc: String): Date = dateFormatter.parseDate(
        date = dateUtc,
        pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        timeZone = "UTC"
    )
}
