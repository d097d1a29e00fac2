package shared.common.util.date

import app.format.IsoDateFormatter
import java.util.Date
import javax.inject.Inject

/** Reads and writes the server's ISO-8601 dates (UTC). */
class DateHelper @Inject constructor() {

    /** The date of an ISO string, or null when it is missing or can't be parsed. */
    fun parse(date: String?): Date? =
        date?.let { runCatching { isoFormatter.parse(it) }.getOrNull() }

    companion object {
        private val isoFormatter = IsoDateFormatter()

        @JvmStatic
        fun formatUTC(date: Date): String = isoFormatter.format(date)
    }
}
