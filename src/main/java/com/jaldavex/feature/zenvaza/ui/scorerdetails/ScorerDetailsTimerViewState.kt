/*
 * Timer display state for scorer details; the defaults give a non-static timer spanning zero
 * duration with default specs.
 */
package com.jaldavex.feature.zenvaza.ui.scorerdetails

import timer.GoalboosterTimerSpecs
import kotlin.time.Duration

data class ScorerDetailsTimerViewState(
    val isStatic: Boolean = false,
    val startTime: Duration = Duration.ZERO,
    val endTime: Duration = Duration.ZERO,
    val specs: GoalboosterTimerSpecs = GoalboosterTimerSpecs(),
)
