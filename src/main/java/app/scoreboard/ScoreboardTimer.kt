/*
 * Holds one scoreboard timer's state for a sport: its display status, its period type and details,
 * its elapsed time, and flags for seconds, hours, direction, visibility and pausing.
 */
package app.scoreboard

import app.match2.Sport

data class ScoreboardTimer(
    val sportEnum: Sport,
    val liveDisplayStatus: LiveDisplayStatus,
    val periodType: PeriodType,
    val periodFullTime: Int?,
    val elapsedTime: Long?,
    val periodName: String?,
    val periodShortName: String?,

    val withSeconds: Boolean,
    val withHours: Boolean,
    val isDescending: Boolean,
    val isHidden: Boolean,
    val isPaused: Boolean,
    val isAdditionalTimeHidden: Boolean,
)
