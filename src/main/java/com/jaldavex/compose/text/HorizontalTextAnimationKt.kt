package com.jaldavex.compose.text

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.ceil

/**
 * Animates the text horizontally inside its parent.
 *
 * @param delayMillis the delay time of the animation
 * @param velocity speed of the animation, a smaller value makes a slower animation
 * @param iterations how many times the animation is played
 * @param textHiddenLeft callback with left state [Boolean] value if left text is completely hidden
 * @param textHiddenRight callback with right state [Boolean] value if right text is completely hidden
 */
public fun Modifier.horizontalTextAnimation(
    delayMillis: Int = 1200,
    velocity: Dp = 30.dp,
    iterations: Int = 3,
    textHiddenLeft: (Boolean) -> Unit = ::onTextHiddenLeft,
    textHiddenRight: (Boolean) -> Unit = ::onTextHiddenRight
): Modifier {
    return composed(
        inspectorInfo = debugInspectorInfo {
            name = "horizontalTextAnimation"
            properties["delayMillis"] = delayMillis
            properties["velocityPx"] = velocity
            properties["iterations"] = iterations
        }
    ) {
        val density = LocalDensity.current
        val layoutDirection = LocalLayoutDirection.current
        // The callbacks are not keys, so new lambdas alone keep the earlier instance and its
        // captured callbacks.
        val modifier = remember(iterations, delayMillis, velocity, density, layoutDirection) {
            RevealTextModifier(
                layoutDirection = layoutDirection,
                density = density,
                iterations = iterations,
                delayMillis = delayMillis,
                velocity = velocity,
                textHiddenLeft = textHiddenLeft,
                textHiddenRight = textHiddenRight
            )
        }
        // Keyed on the instance, so rebuilding it cancels the running animation and starts the new
        // one.
        LaunchedEffect(modifier) {
            modifier.animate()
        }
        modifier
    }
}

internal fun buildTextAnimationSpec(
    width: Float,
    delayMillis: Int,
    velocity: Dp,
    density: Density
): AnimationSpec<Float> {
    val velocityPx = with(density) {
        // abs makes a negative velocity run at the same speed, so the sign never sets the
        // direction.
        abs(velocity.toPx())
    }
    return repeatableSpec(velocityPx, width, delayMillis)
}

private fun repeatableSpec(
    velocityPx: Float,
    width: Float,
    delayMillis: Int
): TweenSpec<Float> {
    val velocitySeconds: Float = velocityPx / 1000
    // velocityPx is per second, so this is px per ms. For example, 60 px/s gives 0.06 px/ms, and a
    // 300 px width takes 5000 ms. A zero velocity yields an infinite quotient, which toInt turns
    // into Int.MAX_VALUE.
    val durationMillis: Int = ceil(width / velocitySeconds).toInt()
    return tween(durationMillis, delayMillis, LinearEasing)
}

/**
 * No-op defaults, so callers that ignore visibility need not pass callbacks.
 */
private fun onTextHiddenLeft(isTextHidden: Boolean) = Unit

private fun onTextHiddenRight(isTextHidden: Boolean) = Unit

internal fun textAnimationSpec(
    width: Float,
    delayMillis: Int,
    velocity: Dp,
    density: Density
): AnimationSpec<Float> = buildTextAnimationSpec(width, delayMillis, velocity, density)
