/*
 * Turns a target timestamp into a countdown label and a timer style, reading the current time
 * through the injected clock function on each call.
 */
package com.jaldavex.core.sport.ui.virtual

import com.jaldavex.tactics.timer.TimerType
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes

open class VirtualTimerFormatter(
    private val onGetCurrentTimeInMillis: () -> Long,
) {

    fun format(targetDateInMillis: Long): VirtualTimerOutput {
        // Remaining time is floored at zero, so a target in the past shows 00:00 instead of a
        // negative value.
        val duration = (targetDateInMillis - onGetCurrentTimeInMillis.invoke())
            .milliseconds
            .coerceAtLeast(Duration.ZERO)
        // Anything under two minutes uses the warning style: 90 seconds left gives "01:30" with
        // DEFAULT_WARNING, while exactly 2 minutes gives "02:00" with DEFAULT.
        val isCritical = duration < 2.minutes
        return VirtualTimerOutput(
            timerValue = duration.toComponents { minutes, seconds, _ -> "%02d:%02d".format(minutes, seconds) },
            timerType = if (isCritical) TimerType.DEFAULT_WARNING else TimerType.DEFAULT
        )
    }
}
