package com.jaldavex.feature.winnings.ui.crack

import alignment.imageAlignment
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.resetToBeginning
import com.jaldavex.compose.extensions.noRippleClickable
import com.jaldavex.compose.text.AutoSizeText
import com.jaldavex.feature.winnings.ui.R
import com.jaldavex.feature.winnings.ui.WinningsAction
import com.jaldavex.tactics.buttons.TacticsButton
import com.jaldavex.tactics.buttons.TacticsButtonSize
import com.jaldavex.tactics.buttons.TacticsButtonSpec
import com.jaldavex.tactics.buttons.TacticsButtonType
import com.jaldavex.tactics.buttons.TacticsButtonViewState
import com.jaldavex.tactics.buttons.TacticsTextButton
import com.jaldavex.tactics.buttons.TacticsTextButtonSize
import com.jaldavex.tactics.buttons.TacticsTextButtonSpec
import com.jaldavex.tactics.buttons.TacticsTextButtonType
import drawables.R as DrawablesR
import haptics.HapticsManager
import haptics.tapHapticPattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import resources.R as CommonR
import strings.previewStringResource
import app.text.style.Spacing
import theme.bodyStyle
import theme.crackTitle
import theme.headlineStyle
import theme.overlayBackground
import theme.tapTooltipText

@Composable
fun WinningsCrackScreen(viewState: WinningsCrackViewState, onAction: (WinningsAction) -> Unit) {
    val tapHintComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.winnings_tap_hint))
    val crackCompositions = viewState.crackAnimationResIds.map { resId ->
        rememberLottieComposition(LottieCompositionSpec.RawRes(resId))
    }
    // The iterator is taken once over the first composition's list, so later changes to
    // crackAnimationResIds are not picked up.
    val lottieIterator by remember { mutableStateOf(crackCompositions.listIterator()) }
    val crackAnimatable = rememberLottieAnimatable()
    // derivedStateOf keeps readers from recomposing on every frame. They update only when progress
    // reaches exactly 1f, or leaves it after a reset.
    val isCrackAnimatableFinished by remember { derivedStateOf { crackAnimatable.progress == 1f } }
    val tapTooltipIterator by remember { mutableStateOf(viewState.tapTooltipResIds.listIterator()) }
    val context = LocalContext.current
    var tapCount by remember { mutableStateOf(0) }
    var isAdditionalInformationVisible by remember { mutableStateOf(viewState.isAdditionalInformationVisible) }
    // The composition stays null until the first tap, so nothing is drawn before then. Keying on
    // the first result clears it if that result object changes.
    var crackComposition by remember(crackCompositions.firstOrNull()) {
        mutableStateOf<LottieCompositionResult?>(null)
    }
    var isTapTooltipVisible by remember { mutableStateOf(viewState.isTapTooltipVisible) }
    // The tooltip list must hold at least one id, because the iterator's first next() runs here
    // and throws on an empty list.
    var tapTooltipResId by remember { mutableStateOf(tapTooltipIterator.next()) }
    var isSkipAnimationVisible by remember { mutableStateOf(true) }

    // Restarts the crack animation from the beginning with the current crack composition.
    fun playCrackAnimation(scope: CoroutineScope) {
        scope.launch {
            crackAnimatable.resetToBeginning()
            crackAnimatable.animate(crackComposition?.value)
        }
    }

    // Once every crack animation has been consumed, report whether the last one has finished playing.
    LaunchedEffect(lottieIterator.hasNext(), isCrackAnimatableFinished) {
        if (!lottieIterator.hasNext()) {
            onAction(
                if (isCrackAnimatableFinished) {
                    WinningsAction.CrackAnimationFinished
                } else {
                    WinningsAction.LastCrackAnimationStarted
                },
            )
        }
    }

    // Each tap moves on to the next tooltip and crack animation.
    LaunchedEffect(tapCount) {
        // The effect also runs once at the initial count of 0. This guard keeps that run from
        // starting a crack.
        if (tapCount > 0) {
            // The overlay, headline, hint and skip button never return after the first tap,
            // because nothing sets these flags back to true.
            isAdditionalInformationVisible = false
            isTapTooltipVisible = false
            isSkipAnimationVisible = false
            // When the tooltip ids run out, the last one keeps showing after later cracks.
            if (tapTooltipIterator.hasNext()) {
                tapTooltipResId = tapTooltipIterator.next()
            }
            if (lottieIterator.hasNext()) {
                crackComposition = lottieIterator.next()
            }
            // This launches inside the effect's scope, so a new tap cancels the running crack and
            // restarts from zero. Once the compositions run out, the last one replays.
            playCrackAnimation(this)
        }
    }

    LaunchedEffect(isCrackAnimatableFinished) {
        // The tooltip returns only between cracks. After the last crack ends it stays hidden.
        if (isCrackAnimatableFinished && lottieIterator.hasNext()) {
            isTapTooltipVisible = true
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .noRippleClickable(
                remember { MutableInteractionSource() },
                !viewState.isAutoCrackEnabled && tapCount < viewState.maxTapCount,
            ) {
                tapCount++
                HapticsManager.vibrate(context, tapHapticPattern())
            },
    ) {
        LottieAnimation(
            composition = crackComposition?.value,
            progress = { crackAnimatable.progress },
            modifier = Modifier.fillMaxSize(),
            alignment = imageAlignment,
            contentScale = ContentScale.Crop,
        )
        // This overlay covers the crack animation until the first tap.
        if (isAdditionalInformationVisible) {
            Box(
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.overlayBackground)
                    .paint(
                        painterResource(DrawablesR.drawable.winnings_overlay),
                        alignment = imageAlignment,
                        contentScale = ContentScale.Crop,
                    ),
            )
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            AnimatedVisibility(
                visible = isAdditionalInformationVisible,
                exit = fadeOut(tween(durationMillis = 300)),
            ) {
                AutoSizeText(
                    previewStringResource(R.string.winnings_crack_too_strong, "TOO STRONG!"),
                    Modifier.padding(top = 80.dp),
                    MaterialTheme.colors.crackTitle,
                    headlineStyle.copy(fontWeight = FontWeight.ExtraBold, fontStyle = FontStyle.Normal),
                    minFontSize = 8f,
                    maxWidth = 240.dp,
                )
                TacticsButton(
                    TacticsButtonViewState(
                        TacticsButtonSpec(
                            CommonR.string.winnings_additional_information,
                            TacticsButtonType.GHOST_SECONDARY_ALT,
                            TacticsButtonSize.MEDIUM,
                        ),
                    ),
                    { onAction(WinningsAction.AdditionalInformationClicked) },
                    Modifier
                        .statusBarsPadding()
                        .padding(start = Spacing.Medium.size, top = Spacing.Xsmall.size),
                )
            }
            // The weight gives this column all the height left under the headline block, and
            // SpaceAround spreads the hint and skip button within it.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    if (isAdditionalInformationVisible) {
                        LottieAnimation(
                            tapHintComposition,
                            Modifier.size(160.dp),
                            iterations = LottieConstants.IterateForever,
                        )
                    }
                    // The tooltip has no exit transition, so it vanishes on the same frame as the
                    // tap.
                    AnimatedVisibility(
                        visible = isTapTooltipVisible,
                        enter = fadeIn(tween(durationMillis = 150)),
                        exit = ExitTransition.None,
                    ) {
                        Text(
                            text = previewStringResource(tapTooltipResId, "Tap here to discover your winnings"),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = Spacing.Small.size, vertical = Spacing.Xxlarge.size)
                                .navigationBarsPadding(),
                            color = MaterialTheme.colors.tapTooltipText,
                            textAlign = TextAlign.Center,
                            style = bodyStyle,
                        )
                    }
                }
                if (isSkipAnimationVisible) {
                    TacticsTextButton(
                        { onAction(WinningsAction.SkipAnimationClicked) },
                        Modifier.padding(top = Spacing.Xxlarge.size),
                        previewStringResource(R.string.winnings_crack_skip_animation, "Skip animation"),
                        TacticsTextButtonSpec(TacticsTextButtonType.GHOST_ALT, TacticsTextButtonSize.MEDIUM),
                    )
                }
            }
        }
    }

    // In automatic mode the crack is triggered by itself after a short delay.
    LaunchedEffect(viewState.isAutoCrackEnabled) {
        // This adds exactly one tap each time the flag becomes true. Taps are disabled in this
        // mode, so only the first crack starts unless the flag changes again.
        if (viewState.isAutoCrackEnabled) {
            // The 500 ms delay is cancelled if the flag changes before it ends, and then no tap is
            // added.
            delay(500L)
            tapCount++
        }
    }
}
