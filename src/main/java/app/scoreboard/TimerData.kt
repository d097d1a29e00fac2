/*
 * Timer state in which each field is optional or false by default; period details sit in
 * TimerPeriod, and a target date in milliseconds can be given.
 */
package app.scoreboard

data class TimerData(
    val elapsedTimeSec: Long? = null,
    val period: TimerPeriod? = null,
    val withSeconds: Boolean = false,
    val withHours: Boolean = false,
    val isDescending: Boolean = false,
    val isHidden: Boolean = false,
    val isPaused: Boolean = false,
    val isAdditionalTimeHidden: Boolean = false,
    val targetDateInMilliseconds: Long? = null,
)
