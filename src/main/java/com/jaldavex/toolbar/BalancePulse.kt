/*
 * Runs a one-off pulse when first composed: the animation snaps to 0, then plays 0→1 eight times
 * at 300 ms each with linear easing. Every frame reports a ToolbarScale to updateScale, which
 * draws nothing itself.
 */
package com.jaldavex.toolbar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatableSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import kotlin.math.abs

@Composable
internal fun BalancePulse(updateScale: (ToolbarScale) -> Unit) {
    val progress = remember { Animatable(0f) }

    LaunchedEffect(Unit) {
        progress.snapTo(0f)
        progress.animateTo(
            targetValue = 1f,
            animationSpec = RepeatableSpec(
                8,
                tween(300, easing = LinearEasing)
            )
        ) {
            val current = value
            // X grows during the first half of the progress, Y during the second half
            val scaleX = if (current > targetValue / 2) 1f else 1f + 0.20000005f * (1 - 4 * abs(value - 1f * targetValue / 4))
            val scaleY = if (value < targetValue / 2) 1f else 1f + 0.20000005f * (1 - 4 * abs(targetValue * 3 / 4 - value))
            updateScale(ToolbarScale(scaleX, scaleY))
        }
    }
}
