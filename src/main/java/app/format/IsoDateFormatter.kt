/*
 * Formats dates as UTC ISO timestamps with milliseconds and parses ISO strings in three shapes,
 * using lazily built ThreadSafeDateFormat instances that are created on first use.
 */
package app.format

import java.text.ParseException
import java.util.Date

public class IsoDateFormatter {

    private val millisFormatter by lazy {
        createMillisFormatter()
    }
    private val utcFormatter by lazy {
        createUtcFormatter()
    }
    private val localFormatter by lazy {
        createLocalFormatter()
    }

    private fun createLocalFormatter(): ThreadSafeDateFormat {
        return ThreadSafeDateFormat(PATTERN_LOCAL)
    }

    private fun createMillisFormatter(): ThreadSafeDateFormat {
        return ThreadSafeDateFormat(PATTERN_MILLIS, UTC)
    }

    private fun createUtcFormatter(): ThreadSafeDateFormat {
        return ThreadSafeDateFormat(PATTERN_UTC, UTC)
    }

    /**
     * Formats date into ISO format one
     */
    public fun format(date: Date): String = millisFormatter.format(date)

    /**
     * A string containing a dot is read with the millis pattern, otherwise with the 'Z' pattern.
     * If that throws ParseException, the local pattern, built without the UTC zone argument, is
     * tried, and any ParseException from it propagates. Example: seconds with no dot and no
     * trailing Z go to the 'Z' pattern first and reach the local pattern only through its
     * ParseException.
     */
    public fun parse(dateString: String): Date {
        var date: Date?
        try {
            if (dateString.contains(".")) {
                date = millisFormatter.parse(dateString)
            } else {
                date = utcFormatter.parse(dateString)
            }
        } catch (e: ParseException) {
            date = localFormatter.parse(dateString)
        }
        return date!!
    }

    public companion object {

        public const val PATTERN_LOCAL: String = "yyyy-MM-dd'T'HH:mm:ss"
        public const val PATTERN_UTC: String = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        public const val PATTERN_MILLIS: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        private const val UTC: String = "UTC"
    }

}
