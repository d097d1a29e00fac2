/*
 * Carries a countdown label and its style; defaults are empty text and warning.
 */
package com.jaldavex.core.sport.ui.virtual

import com.jaldavex.tactics.timer.TimerType

data class VirtualTimerOutput(
    val timerValue: String = "",
    val timerType: TimerType = TimerType.DEFAULT_WARNING,
)
