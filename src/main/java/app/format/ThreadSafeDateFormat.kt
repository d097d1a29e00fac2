/*
 * Gives each thread its own SimpleDateFormat for one pattern and optional time zone, because a
 * SimpleDateFormat keeps mutable state while formatting and parsing.
 */
package app.format

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ThreadSafeDateFormat(private val format: String, private val timeZoneId: String? = null) {

    private class FormatHolder(private val owner: ThreadSafeDateFormat) : ThreadLocal<SimpleDateFormat>() {
        /**
         * This runs on a thread's first get and reads the owner's pattern and zone.
         */
        override fun initialValue(): SimpleDateFormat =
            SimpleDateFormat(owner.format, Locale.getDefault()).also {
                if (owner.timeZoneId != null) it.timeZone = TimeZone.getTimeZone(owner.timeZoneId)
            }
    }

    private val threadLocalFormat: FormatHolder by lazy { FormatHolder(this) }

    /**
     * Each thread reuses its own instance, so concurrent calls never share one formatter.
     */
    fun format(date: Date): String = threadLocalFormat.get()!!.format(date)
    fun parse(dateString: String) = threadLocalFormat.get()!!.parse(dateString)
}
