/*
 * Immutable input for Timer; defaults give the DEFAULT type with empty text.
 */
package com.jaldavex.tactics.timer

data class TimerViewState(
    val type: TimerType = TimerType.DEFAULT,
    val text: String = "",
)
