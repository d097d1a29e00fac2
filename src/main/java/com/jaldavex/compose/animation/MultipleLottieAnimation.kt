package com.jaldavex.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Plays a group of lottie urls in order. A single lottie repeats indefinitely; with more elements,
 * each lottie animates a single time and the last one then repeats indefinitely.
 */
@Composable
fun MultipleLottieAnimation(
    lottieUrls: Array<String>,
    modifier: Modifier = Modifier,
    isPlaying: Boolean = false,
    contentScale: ContentScale = ContentScale.Fit
) {
    // Throws IllegalArgumentException on an empty array; first() and next() below need at least
    // one url.
    require(lottieUrls.isNotEmpty())

    val lotties = lottieUrls.map { url ->
        rememberLottieComposition(spec = LottieCompositionSpec.Url(url))
    }
    // Keyed on the first result, so the sequence starts over when that result object changes.
    val lottiesIterator = remember(lotties.first()) { mutableStateOf(lotties.listIterator()) }

    val currentLottie = remember(lotties.first()) { mutableStateOf(lottiesIterator.value.next()) }
    // With several urls, each one plays once so its progress can reach 1 and trigger the switch.
    val iterations = remember { mutableStateOf(if (lotties.size == 1) Int.MAX_VALUE else 1) }

    val progress by animateLottieCompositionAsState(
        composition = currentLottie.value.value,
        isPlaying = isPlaying,
        restartOnPlay = true,
        iterations = iterations.value
    )
    val isAnimationFinished = remember { derivedStateOf { progress >= 1.0f } }
    // Runs each time the finished flag flips. It advances only on true and while urls remain.
    LaunchedEffect(key1 = isAnimationFinished.value) {
        if (isAnimationFinished.value && lottiesIterator.value.hasNext()) {
            currentLottie.value = lottiesIterator.value.next()
        }
    }

    // Set the iteration count to the max value when the last url iterator has been reached
    LaunchedEffect(key1 = lottiesIterator.value.nextIndex()) {
        // nextIndex equal to size means the last url is now current, so it repeats indefinitely.
        if (lottiesIterator.value.nextIndex() == lotties.size) {
            iterations.value = Int.MAX_VALUE
        }
    }

    LottieAnimation(
        composition = currentLottie.value.value,
        progress = { progress },
        modifier = modifier,
        contentScale = contentScale
    )
}
