/*
 * Draws a large mission card in its ready-to-claim state as a stack of Lottie layers under a
 * column of top and bottom content. A looping background plays whenever it is visible. Two
 * one-shot animations, each driven by its own animatable, start together when the play flag turns
 * true and both compositions have loaded, and a medium vibration fires at the same moment. A
 * shared translation provider slides the two content blocks apart as it changes.
 */
package com.jaldavex.mission.presentation.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import card.state.LargeCardReadyToClaimViewState
import card.state.LargeCardTopContentViewState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.resetToBeginning
import com.jaldavex.compose.extensions.withTestTag
import animation.MissionAnimations
import com.jaldavex.sdk.android.VibratorHelper
import android.graphics.PointF
import kotlinx.coroutines.launch

@Composable
public fun LargeCardReadyToClaim(
    topViewState: LargeCardTopContentViewState,
    bottomViewState: LargeCardReadyToClaimViewState,
    isBackgroundVisible: Boolean,
    readyToClaimAnimationPlay: Boolean,
    onCtaClicked: (String, PointF) -> Unit,
    contentTranslationYProvider: (() -> Float),
    iconRes: Int,
    secondaryRes: Int,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier
) {
    // The composition is null until the raw resource loads, so the first frames can draw nothing
    // for this layer.
    val backgroundComposition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(MissionAnimations.readyToClaimBackground)
    )
    // Holds the playback progress for textComposition. The progress lambda reads it, and the
    // effect drives it with animate and resetToBeginning.
    val textAnimatable = rememberLottieAnimatable()

    // Despite its name, this composition is loaded from iconRes.
    val textComposition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(iconRes)
    )
    val iconAnimatable = rememberLottieAnimatable()

    // Loaded from secondaryRes, and driven by iconAnimatable.
    val iconComposition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(secondaryRes)
    )
    val context = LocalContext.current

    // Keyed on the flag and both compositions, so each change cancels the previous run and its child
    // launches, and play starts once both are loaded. Otherwise, both animatables go back to frame 0
    // so the next play starts from the beginning.
    LaunchedEffect(readyToClaimAnimationPlay, textComposition, iconComposition) {
        // If either composition is still null, the else branch runs even while the flag is true.
        // For example, with the flag true and iconComposition not yet loaded, both animatables
        // reset, and play starts when the effect reruns after the load.
        if (readyToClaimAnimationPlay && textComposition != null && iconComposition != null) {
            launch {
                textAnimatable.animate(textComposition)
            }
            launch {
                iconAnimatable.animate(iconComposition)
            }
            // This runs right after both child launches are queued, so the vibration comes at the
            // start of play, not when the animations finish.
            VibratorHelper.vibrate(context, VibratorHelper.VibrationType.MEDIUM)
        } else {
            textAnimatable.resetToBeginning()
            iconAnimatable.resetToBeginning()
        }
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .withTestTag("RegularLargeCardReadyToClaim"),
        contentAlignment = Alignment.Center
    ) {
        if (isBackgroundVisible) {
            // This layer has no animatable. isPlaying with IterateForever loops it on its own,
            // independent of the play flag.
            LottieAnimation(
                composition = backgroundComposition,
                modifier = Modifier.fillMaxSize(),
                isPlaying = true,
                iterations = LottieConstants.IterateForever,
                contentScale = ContentScale.Crop,
            )
        }
        // These layers exist only while playing. In a Box, later children draw over earlier ones,
        // so they sit above the background and below the Column.
        if (readyToClaimAnimationPlay) {
            // The progress lambda reads the animatable's progress when the layer draws, so
            // advancing frames does not need a new progress argument here.
            LottieAnimation(
                composition = textComposition,
                progress = { textAnimatable.progress },
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
            // With no contentScale or fill, this layer keeps its composition's own size and is
            // pinned to the top centre instead of cropped to the card.
            LottieAnimation(
                composition = iconComposition,
                progress = { iconAnimatable.progress },
                modifier = Modifier.align(Alignment.TopCenter),
            )
        }
        Column(
            modifier = contentModifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Top and bottom parts move in opposite directions, scaled by their own height.
            LargeCardTopContent(
                topViewState,
                Modifier.graphicsLayer {
                    // The provider is called inside the layer block, so a new value is applied at
                    // the layer stage. For example, a provider value of 0.5 on a 200px-tall block
                    // gives translationY = -100, moving the block up by half its height.
                    translationY = -contentTranslationYProvider() * size.height
                },
                topViewState.title
            )
            // With the same 0.5 value, a 120px-tall bottom block gets +60 and moves down. The CTA
            // callback is passed straight through to this content.
            LargeCardReadyToClaimContent(
                bottomViewState,
                Modifier
                    .graphicsLayer {
                        translationY = contentTranslationYProvider() * size.height
                    }
                    .withTestTag("RegularLargeCardReadyToClaimContent"),
                onCtaClicked
            )
        }
    }
}
