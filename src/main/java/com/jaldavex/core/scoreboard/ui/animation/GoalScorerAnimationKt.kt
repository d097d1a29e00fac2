/*
 * Builds a GoalScorerAnimation and, whenever UpdateEffect fires for a new score, launches two
 * parallel coroutines. One flashes the color to the goal color and back; the other pulses the
 * scale up and back to 1.
 */
package com.jaldavex.core.scoreboard.ui.animation

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.jaldavex.compose.sideeffects.UpdateEffect
import kotlinx.coroutines.launch
import theme.themeColor090
import theme.themeColor136

@Composable
fun rememberGoalScorerAnimation(score: String): GoalScorerAnimation {
    val liveColor = MaterialTheme.colors.themeColor136
    val goalColor = MaterialTheme.colors.themeColor090
    // Because of remember, these animatables survive recomposition, so later animations start from
    // their current values rather than from a fresh theme color.
    val colorAnimatable = remember { Animatable(liveColor) }
    val scaleAnimatable = remember { Animatable(1f) }

    UpdateEffect(score) {
        launch {
            colorAnimatable.animateTo(
                goalColor,
                tween(150 * 2)
            )
            // The color holds goalColor for 2500 ms, then fades back over 300 ms and finishes
            // about 3100 ms after the trigger.
            colorAnimatable.animateTo(
                liveColor,
                tween(150 * 2, delayMillis = 2500)
            )
        }
        launch {
            // The 300 ms delay starts the pulse when the color reaches goalColor; 2.8f / 2 is 1.4,
            // which the scale reaches at 500 ms before returning to 1 by 700 ms.
            scaleAnimatable.animateTo(
                2.8f / 2,
                tween(100 * 2, delayMillis = 150 * 2)
            )
            scaleAnimatable.animateTo(
                1f,
                tween(100 * 2)
            )
        }
    }

    return GoalScorerAnimation(colorAnimatable, scaleAnimatable)
}
