/*
 * Shows a Lottie animation on a full-screen themed surface that fades in and out with
 * state.visible. The composition is loaded from state.animationRes outside the visibility block,
 * while playback progress lives inside it, so each showing starts the animation from the
 * beginning. onClick fires when progress reaches the end and also when the surface is tapped.
 */
package com.jaldavex.compose.common

import androidx.compose.foundation.layout.fillMaxSize
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieAnimation
import androidx.compose.runtime.State
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.material.Surface
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import app.text.style.ColorTokens

@Composable
public fun FullScreenAnimationComponent(
    modifier: Modifier = Modifier,
    state: FullScreenAnimationViewState = FullScreenAnimationViewState(),
    onClick: () -> Unit = {},
) {
    // Held outside AnimatedVisibility, so loading starts and the result is kept while the surface
    // is hidden.
    val compositionResult =
        rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(state.animationRes),
        )
    AnimatedVisibility(
        visible = state.visible,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        val progress = animateLottieCompositionAsState(composition = compositionResult.value)
        // Reacts to every progress change of the running animation
        LaunchedEffect(progress.value) {
            // Once progress sits at 1f the key stops changing, so this end-of-playback call
            // happens once per run.
            if (progress.value == 1f) {
                onClick()
            }
        }

        Surface(
            modifier =
                modifier.clickable {
                    onClick()
                },
            color = ColorTokens.themeColor158(MaterialTheme.colors),
        ) {
            FullScreenAnimationContent(
                progress = progress,
                state = state,
                compositionResult = compositionResult,
            )
        }
    }
}

/** The animation itself, filling the screen with the scale of its type, at the given progress. */
@Composable
private fun FullScreenAnimationContent(
    progress: State<Float>,
    state: FullScreenAnimationViewState,
    compositionResult: LottieCompositionResult,
) {
    LottieAnimation(
        composition = compositionResult.value,
        progress = { progress.value },
        modifier = Modifier.fillMaxSize(),
        contentScale = state.contentScale,
    )
}
