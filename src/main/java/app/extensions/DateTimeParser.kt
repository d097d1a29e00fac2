package app.extensions

/**
 * Reads the dates that the server sends as epoch milliseconds (JSON numbers, so already Long);
 * an absent date reads as 0.
 */
object DateTimeParser {

    fun parse(date: Long?): Long = date ?: 0L

    fun toEpochMillis(date: Long?): Long = parse(date)

    fun toMillis(date: Long?): Long = parse(date)

    fun toTimestamp(date: Long?): Long = parse(date)
}
