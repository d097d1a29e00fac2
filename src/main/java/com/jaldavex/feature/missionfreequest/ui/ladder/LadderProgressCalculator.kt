/*
 * Turns a mission's state and level into a ladder progress fraction, where the first level maps to
 * zero.
 */
package com.jaldavex.feature.missionfreequest.ui.ladder

import kotlin.math.max
import kotlin.math.min
import app.elveto.ZennozaMission as Mission

class LadderProgressCalculator {
    fun childProgress(
        child: Mission,
        steps: Int,
    ): Float {
        // Finished skips the minus one and caps at the last step, so with 5 steps level 3 gives
        // 0.75.
        return when (child) {
            is Mission.Processing -> progressFromLevel(levelsCount = steps, level = child.level)
            is Mission.Started -> progressFromLevel(levelsCount = steps, level = child.level)
            is Mission.ReadyToClaim -> progressFromLevel(levelsCount = steps, level = child.level)
            is Mission.Expired -> progressFromLevel(levelsCount = steps, level = child.level)
            is Mission.Finished -> min(child.level.toFloat(), (steps - 1).toFloat()).div(max(steps - 1, 1))
            is Mission.None -> 0f
        }
    }

    /**
     * With 5 levels, level 3 gives (3-1)/4 = 0.5; the divisor floor of one stops a division by
     * zero, and the top is not capped.
     */
    fun progressFromLevel(
        levelsCount: Int,
        level: Int,
    ): Float = (max(level.toFloat() - 1, 0f) / max(levelsCount - 1, 1))
}
