/*
 * Turns scoreboard timer data into display text. formatTimer first works out the current elapsed
 * seconds from the stored value, the given accept time and the injected clock. It then shows only
 * the period name, only the time, or the time followed by the period name. SystemTimerFormatter
 * backs the clock function with the system time.
 */
package scoreboard.viewstate

import app.extensions.formatHours
import app.extensions.formatMinutes
import app.extensions.formatSeconds
import app.extensions.getRemainingMinutes
import app.extensions.secondsToMinutesCeil
import app.scoreboard.DisplayFormat
import app.scoreboard.TimerData
import app.scoreboard.TimerPeriod

open class TimerFormatter(private val onGetCurrentTimeInMillis: () -> Long, private val periodNameConverter: PeriodNameConverter) {
    // A paused timer keeps its value; a running one moves by the seconds passed since acceptTimeInMillis.
    private fun computeElapsed(it: TimerData, acceptTimeInMillis: Long): Long? = when {
        it.isPaused -> it.elapsedTimeSec
        it.elapsedTimeSec != null -> {
            // Counts whole seconds since the accept time, and integer division drops the rest. For
            // example, 2500 ms gives 2, so 600 becomes 602 when ascending or 598 when descending.
            val deltaSec = (onGetCurrentTimeInMillis() - acceptTimeInMillis) / MILLIS_IN_SECOND
            if (it.isDescending) it.elapsedTimeSec - deltaSec
            else it.elapsedTimeSec + deltaSec

        }
        else -> null
    }

    private fun formatMinutesSeconds(timeInSeconds: Long?): String? {
        // Joins the formatHours and formatMinutes results for the same seconds with a colon;
        // formatTimer uses this when withHours is set.
        return timeInSeconds?.let { "${formatHours(it)}:${formatMinutes(timeInSeconds)}" }
    }

    // Past the period's full time the overtime is shown as "<full> +<extra>'" unless it is hidden.
    private fun formatMinutesWithExtra(fullTimeMin: Int?, timeInSeconds: Long?, isAdditionalTimeHidden: Boolean): String? {
        timeInSeconds ?: return null
        return StringBuilder().apply {
            // Overtime applies only when a positive full time is known and strictly passed. For
            // example, 45 minutes means above 2700 seconds, so exactly 2700 still takes the plain
            // branch.
            if (fullTimeMin != null && fullTimeMin > 0 && timeInSeconds > fullTimeMin * SECONDS_IN_MIN) {
                if (isAdditionalTimeHidden) {
                    append("$fullTimeMin'")
                } else {
                    append("$fullTimeMin +${getRemainingMinutes(timeInSeconds, fullTimeMin)}'")
                }
            } else {
                // Within full time, or with no full time, the secondsToMinutesCeil count is shown
                // with a trailing apostrophe.
                append("${secondsToMinutesCeil(timeInSeconds)}'")
            }
        }.toString()
    }

    private fun formatHoursMinutes(timeInSeconds: Long?): String? {
        // Joins the formatMinutes and formatSeconds results for the same seconds with a colon;
        // used when withSeconds is set.
        return timeInSeconds?.let { "${formatMinutes(timeInSeconds)}:${formatSeconds(timeInSeconds)}" }
    }

    /**
     * Builds the time, a bullet separator, then the period name; without a time, only the period
     * name is added.
     */
    private fun composeTimerText(
            timeInSeconds: Long?, timerType: DisplayFormat, period: TimerPeriod?, isWithSeconds: Boolean, isAdditionalTimeHidden: Boolean
    ): String {
        return StringBuilder().apply {
            timeInSeconds?.let {
                // withSeconds takes priority over minute and overtime text, and this path has no
                // withHours case.
                val timeText =
                        if (isWithSeconds) formatHoursMinutes(it)
                        else formatMinutesWithExtra(period?.fullTimeMin, it, isAdditionalTimeHidden)
                append("$timeText" + " " + "•" + " ")
            }
            append(periodNameConverter.getPeriodName(timerType, period))
        }.toString()
    }

    fun formatTimer(timer: TimerData, expectedTimeInMillis: Long, timerType: DisplayFormat): String? {
        // A null elapsed time skips every branch and falls back to the period name alone.
        return computeElapsed(timer, expectedTimeInMillis)?.let {
            when {
                // A hidden timer shows only the period name, the same text as the null-elapsed
                // fallback.
                timer.isHidden -> periodNameConverter.getPeriodName(timerType, timer.period)
                // With neither a short nor a long period name there is no label, so only the time
                // is shown, and withHours is checked before withSeconds.
                timer.period?.shortName.isNullOrEmpty() && timer.period?.name.isNullOrEmpty() ->
                        when {
                            timer.withHours -> formatMinutesSeconds(it)
                            timer.withSeconds -> formatHoursMinutes(it)
                            else -> formatMinutesWithExtra(timer.period?.fullTimeMin, it, timer.isAdditionalTimeHidden)
                        }
                else -> composeTimerText(it, timerType, timer.period, timer.withSeconds, timer.isAdditionalTimeHidden)
            }
        } ?: periodNameConverter.getPeriodName(timerType, timer.period)

    }

    /**
     * MILLIS_IN_SECOND turns the clock delta into seconds, and SECONDS_IN_MIN turns the full-time
     * minutes into seconds for the overtime check.
     */
    private companion object {
        const val MILLIS_IN_SECOND = 1000L
        const val SECONDS_IN_MIN = 60
    }
}
