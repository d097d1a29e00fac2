/*
 * Wraps registration-step content in an animated entrance. The state starts hidden, then a
 * LaunchedEffect sets visible to true, so AnimatedVisibility plays the chosen enter transition
 * using the state's duration and delay. Enter options are a fade, an overshooting scale, or both
 * together, and exit is a timed fade.
 */
package com.jaldavex.feature.register.ui

import android.view.animation.OvershootInterpolator
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

@Composable
fun RegisterStepAnimatorContainer(
    state: RegisterStepAnimatorState = rememberStepAnimatorContainerState(),
    enter: EnterAnimation = EnterAnimation.FADE_IN,
    exit: ExitAnimation = ExitAnimation.FADE_OUT,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // Remembered so the easing lambda keeps using one interpolator instance across recompositions.
    val interpolator = remember { OvershootInterpolator() }

    // Keyed only on enter, so changing the state's durations or delay after the first composition
    // does not rebuild the transition.
    val enterTransition = remember(enter) {
        when (enter) {
            EnterAnimation.FADE_IN ->
                fadeInAnimation(state.enterDuration, state.enterDelay)
            EnterAnimation.SCALE_IN ->
                scaleInAnimation(state.enterDuration, state.enterDelay, interpolator)
            // The + operator combines both transitions, so they run in parallel with the same
            // duration and delay.
            EnterAnimation.FADE_IN_SCALE_IN ->
                fadeInAnimation(state.enterDuration, state.enterDelay) +
                scaleInAnimation(state.enterDuration, state.enterDelay, interpolator)
        }
    }

    // Makes the content visible once the container enters the composition
    LaunchedEffect(Unit) {
        // Because visible starts false, AnimatedVisibility sees a false-to-true change and
        // animates instead of appearing at once; the Unit key runs this once per entry into
        // composition.
        state.visible = true
    }

    when (exit) {
        ExitAnimation.FADE_OUT -> AnimatedVisibility(
            visible = state.visible || LocalView.current.isInEditMode,
            enter = enterTransition,
            exit = fadeOut(
                animationSpec = tween(durationMillis = state.exitDuration)
            ),
            content = { content() }
        )
    }
}

/**
 * OvershootInterpolator maps progress 0..1 to values that pass 1 before settling at 1, so the
 * scale briefly exceeds full size.
 */
private fun overshoot(interpolator: OvershootInterpolator, f: Float) = interpolator.getInterpolation(f)

private fun fadeInAnimation(duration: Int, delay: Int): EnterTransition {
    return fadeIn(
        animationSpec = tween(durationMillis = duration, delayMillis = delay)
    )
}

private fun scaleInAnimation(
    duration: Int,
    delay: Int,
    interpolator: OvershootInterpolator
): EnterTransition {
    return scaleIn(
        animationSpec = tween(
            durationMillis = duration,
            delayMillis = delay,
            easing = { overshoot(interpolator, it) }
        )
    )
}
