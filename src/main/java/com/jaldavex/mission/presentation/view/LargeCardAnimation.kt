/*
 * Runs fixed, one-shot transition sequences for a large card. Each composable starts a coroutine
 * once, when it enters composition, and steps through delays and MissionEasing tweens. Progress
 * values from 0 to 1 and play flags go out through caller callbacks, so the caller owns the card
 * content and must apply these values to its own state. Two functions also draw a Lottie overlay
 * whose alpha is changed by the same coroutine.
 */
package com.jaldavex.mission.presentation.view

import androidx.annotation.RawRes
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.jaldavex.sdk.android.VibratorHelper
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fades the initial content out (500 ms after a 500 ms wait), starts both Lottie clips with a
 * light vibration, waits OPTIN_DELAY, then crossfades in the final content while the overlay fades
 * out. The whole run is about 3500 ms. onAnimationEnd runs only if the effect is not cancelled
 * before that, for example by leaving composition.
 */
@Composable
fun LargeCardFullSizeAnimation(
    initialContentAlphaProvider: (Float) -> Unit,
    finalContentAlphaProvider: (Float) -> Unit,
    @RawRes textRawRes: Int,
    @RawRes logoRawRes: Int,
    onAnimationEnd: () -> Unit = {}
) {
    val context = LocalContext.current
    val textComposition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(textRawRes)
    )
    val logoComposition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(logoRawRes)
    )

    val isTextPlaying = remember { mutableStateOf(false) }
    // Both flags are always set together, so the text and logo clips start on the same frame.
    val isLogoPlaying = remember { mutableStateOf(false) }

    // Alpha animation for the Lottie animations
    val lottieAlpha = remember { mutableFloatStateOf(1f) }

    // The Unit key means recomposition never restarts the sequence; it runs once per entry into
    // composition.
    LaunchedEffect(key1 = Unit) {
        launch {
            delay(500)
            animate(
                initialValue = 1f,
                targetValue = 0f,
                animationSpec = tween(500, easing = MissionEasing.instance.easing)
            ) { value, _ ->
                initialContentAlphaProvider(value)
            }
            // The clips start only after the initial content has fully faded out.
            isTextPlaying.value = true
            isLogoPlaying.value = true

            VibratorHelper.vibrate(context, VibratorHelper.VibrationType.LIGHT)
            delay(OPTIN_DELAY)

            // The two alphas mirror each other: at value 0.25 the final content is at 0.25 and the
            // overlay is at 0.75.
            animate(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = tween(500, easing = MissionEasing.instance.easing)
            ) { value, _ ->
                finalContentAlphaProvider(value)
                lottieAlpha.floatValue = 1f - value
            }
            onAnimationEnd()
        }
    }

    // lottieAlpha is read inside the graphicsLayer block, so each alpha step updates the layer
    // instead of recomposing the Box.
    Box(
        modifier = Modifier
            .graphicsLayer { alpha = lottieAlpha.floatValue }
            .fillMaxSize()
    ) {
        LottieAnimation(
            composition = textComposition,
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            isPlaying = isTextPlaying.value,
            contentScale = ContentScale.Fit
        )
        // The logo is drawn after the text, so it sits on top, centred at its own size.
        LottieAnimation(
            composition = logoComposition,
            modifier = Modifier.align(Alignment.Center),
            isPlaying = isLogoPlaying.value
        )
    }
}

/**
 * Has no UI of its own. It fades the opted-out content from 1 to 0 over 800 ms after a 300 ms
 * delay, pauses 2000 ms, then fades the started content in over 500 ms, about 3600 ms in total.
 */
@Composable
fun LargeCardOptedOutToStartedAnimation(
    optedOutContentAlphaProvider: (Float) -> Unit,
    startedContentAlphaProvider: (Float) -> Unit
) {

    LaunchedEffect(Unit) {
        launch {
            animate(
                initialValue = 1f,
                targetValue = 0f,
                animationSpec = tween(800, 300, easing = MissionEasing.instance.easing)
            ) { value, _ ->
                optedOutContentAlphaProvider(value)
            }

            delay(2000)

            animate(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = tween(500, easing = MissionEasing.instance.easing)
            ) { value, _ ->
                startedContentAlphaProvider(value)
            }
        }
    }
}

/**
 * Waits additionalDelay, then slides the started content (translation 0 to 1 over 350 ms) and
 * hides it. Confetti and the animation then play for 2000 ms, after which the ready-to-claim
 * content is shown and its translation runs from 1 to 0.
 */
@Composable
fun LargeCardStartedToReadyToClaimAnimation(
    additionalDelay: Long,
    startedContentTranslationYProvider: (Float) -> Unit,
    startedContentAlphaProvider: (Float) -> Unit,
    readyToClaimContentTranslationYProvider: (Float) -> Unit,
    readyToClaimContentAlphaProvider: (Float) -> Unit,
    confettiAnimationPlayProvider: (Boolean) -> Unit,
    animationPlayProvider: (Boolean) -> Unit
) {
    LaunchedEffect(Unit) {
        // This delay comes before launch, so the whole sequence starts later by additionalDelay
        // ms.
        delay(additionalDelay)
        launch {
            animate(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = tween(350, easing = MissionEasing.instance.easing)
            ) { value, _ ->
                startedContentTranslationYProvider(value)
            }

            startedContentAlphaProvider(0f)

            // The callbacks do not suspend. The child launch only schedules them, and the parent
            // goes straight on to its delay.
            launch {
                confettiAnimationPlayProvider(true)
                animationPlayProvider(true)
            }

            delay(2000)

            // Only animationPlayProvider is set back to false; the confetti flag is left as it is.
            animationPlayProvider(false)

            // Alpha goes to 1 first, so the content is visible while it slides from offset 1 back
            // to 0.
            readyToClaimContentAlphaProvider(1f)
            animate(
                initialValue = 1f,
                targetValue = 0f,
                animationSpec = tween(350, easing = MissionEasing.instance.easing)
            ) { value, _ ->
                readyToClaimContentTranslationYProvider(value)
            }
        }
    }
}

/**
 * Slides the opted-out content out and hides it, then plays both Lottie clips. After 2000 ms
 * confetti starts, and 100 ms later the ready-to-claim content slides in while the overlay fades
 * with it.
 */
@Composable
fun LargeCardOptedOutToReadyToClaimAnimation(
    optedOutContentAlphaProvider: (Float) -> Unit,
    optedOutContentTranslationYProvider: (Float) -> Unit,
    readyToClaimContentTranslationYProvider: (Float) -> Unit,
    readyToClaimContentAlphaProvider: (Float) -> Unit,
    confettiAnimationPlayProvider: (Boolean) -> Unit,
    @RawRes optinRawRes: Int,
    @RawRes readyToClaimRawRes: Int
) {
    val optinComposition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(optinRawRes)
    )
    val readyToClaimComposition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(readyToClaimRawRes)
    )

    // Alpha animation for the Lottie optin
    val optinAnimationAlpha = remember { mutableFloatStateOf(1f) }

    // A single flag drives both clips, so the ready-to-claim clip starts together with the opt-in
    // clip, not later with its content.
    val isOptinAnimationPlaying = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        launch {
            animate(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = tween(350, easing = MissionEasing.instance.easing)
            ) { value, _ ->
                optedOutContentTranslationYProvider(value)
            }

            optedOutContentAlphaProvider(0f)
            isOptinAnimationPlaying.value = true

            delay(2000)

            launch {
                confettiAnimationPlayProvider(true)
            }

            delay(100)

            readyToClaimContentAlphaProvider(1f)
            animate(
                initialValue = 1f,
                targetValue = 0f,
                animationSpec = tween(350, easing = MissionEasing.instance.easing)
            ) { value, _ ->
                readyToClaimContentTranslationYProvider(value)
                // Overlay alpha follows the translation value from 1 to 0, so the overlay is gone
                // when the ready-to-claim content reaches its resting offset.
                optinAnimationAlpha.floatValue = value
            }
        }
    }

    Box(
        modifier = Modifier
            .graphicsLayer { alpha = optinAnimationAlpha.floatValue }
            .fillMaxSize()
    ) {
        LottieAnimation(
            composition = optinComposition,
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            isPlaying = isOptinAnimationPlaying.value
        )
        LottieAnimation(
            composition = readyToClaimComposition,
            modifier = Modifier.align(Alignment.Center),
            isPlaying = isOptinAnimationPlaying.value
        )
    }
}

/**
 * Used only by LargeCardFullSizeAnimation, as the wait in ms between starting the Lottie clips and
 * starting the crossfade.
 */
private const val OPTIN_DELAY = 2000L
