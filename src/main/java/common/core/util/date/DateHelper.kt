package common.core.util.date

import java.util.TimeZone

object DateHelper {
    /**
     * The zone's current offset from UTC in minutes, negated as the legacy API reads it: UTC+2 gives -120.
     */
    @JvmStatic
    fun getTimezone(timeZone: TimeZone): Int = -timeZone.getOffset(System.currentTimeMillis()) / 60_000
}
