/*
 * Renders a tap-to-crack reveal screen in which each accepted tap, or one automatic trigger, moves
 * to the next crack Lottie composition and tooltip and replays a shared animatable from the start.
 * Tap count, two list iterators and several visibility flags are remembered local state, and after
 * the first tooltip only the effect keyed on tapCount advances them. When each animation finishes,
 * a derived progress flag either shows the tooltip again or, once the compositions run out, sends
 * a crack event through onAction. The overlay, title, hint and skip button hide on the first tap,
 * and the skip button sends its own event.
 */
package com.jaldavex.feature.winnings.ui.crack

import alignment.backgroundAlignment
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.widthIn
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
import com.jaldavex.compose.widget.AutoResizeText
import reg.jaldavex.sport.R
import com.jaldavex.feature.winnings.ui.WinningsUiEvent
import com.jaldavex.tactics.buttons.Button
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.buttons.TextButton
import app.haptics.MainDispatchers
import app.haptics.VibratorHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import compose.text.stringResourceWithPreview
import app.text.style.Spacing
import theme.bodyStyle
import theme.crackTitle
import theme.headlineStyle
import theme.overlayBackground
import theme.tapTooltipText

@Composable
fun WinningsCrackScreen(viewState: WinningsCrackScreenViewState, onAction: (WinningsUiEvent) -> Unit) {
    val tapHintComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.winnings_tap_hint))
    // rememberLottieComposition is called once per resource id inside map, so the list must keep
    // the same size between recompositions, because Compose matches these calls by position.
    val crackCompositions = viewState.crackLottieResIds.map { resId ->
        rememberLottieComposition(LottieCompositionSpec.RawRes(resId))
    }
    // The iterator is taken once over the first composition's list, so later changes to
    // crackLottieResIds are not picked up.
    val lottieIterator by remember { mutableStateOf(crackCompositions.listIterator()) }
    // A single animatable plays every crack composition in turn, and its progress is shared by the
    // drawn animation and the finished flag below.
    val crackAnimatable = rememberLottieAnimatable()
    // The flag becomes true only when progress is exactly 1f, and derivedStateOf lets readers
    // recompose only when that result flips, not on every frame.
    val isCrackAnimatableFinished by remember { derivedStateOf { crackAnimatable.progress == 1f } }
    val tapTooltipIterator by remember { mutableStateOf(viewState.tapTooltipResIds.listIterator()) }
    val context = LocalContext.current
    // Counts accepted taps: it keys the tap effect and gates the clickable modifier against
    // requiredTapCount.
    var tapCount by remember { mutableStateOf(0) }
    // This is seeded from viewState only at first composition, since remember has no key, so later
    // viewState changes do not show the overlay again.
    var isAdditionalInformationVisible by remember { mutableStateOf(viewState.isAdditionalInformationVisible) }
    // The composition starts as null, so no crack is drawn until the first tap assigns one; a
    // different first composition result resets it to null.
    var crackComposition by remember(crackCompositions.firstOrNull()) {
        mutableStateOf<LottieCompositionResult?>(null)
    }
    var isTapTooltipVisible by remember { mutableStateOf(viewState.isTapTooltipVisible) }
    // The first tooltip is taken at once, so tapTooltipResIds must hold at least one id, because
    // next() on an exhausted iterator throws NoSuchElementException.
    var tapTooltipResId by remember { mutableStateOf(tapTooltipIterator.next()) }
    var isSkipAnimationVisible by remember { mutableStateOf(true) }

    // Restarts the crack animation from the beginning with the current crack composition.
    fun playCrackAnimation(scope: CoroutineScope) {
        // The job is a child of the caller's scope, so when a new tap restarts the tapCount
        // effect, any animation still running is cancelled before the next one begins.
        scope.launch {
            crackAnimatable.resetToBeginning()
            crackAnimatable.animate(crackComposition?.value)
        }
    }

    // Once every crack animation has been consumed, report whether the last one has finished playing.
    LaunchedEffect(lottieIterator.hasNext(), isCrackAnimatableFinished) {
        // For example, with three crack ids, the third tap empties the iterator: while the last
        // animation runs the started event is sent, and when progress reaches 1f the finished
        // event follows.
        if (!lottieIterator.hasNext()) {
            onAction(
                if (isCrackAnimatableFinished) {
                    WinningsUiEvent.OnCrackAnimationFinished
                } else {
                    WinningsUiEvent.OnCrackExplosionAnimationStarted
                },
            )
        }
    }

    // Each tap moves on to the next tooltip and crack animation.
    LaunchedEffect(tapCount) {
        // The effect also runs at first composition with a count of 0, which this guard ignores.
        if (tapCount > 0) {
            isAdditionalInformationVisible = false
            isTapTooltipVisible = false
            isSkipAnimationVisible = false
            if (tapTooltipIterator.hasNext()) {
                tapTooltipResId = tapTooltipIterator.next()
            }
            if (lottieIterator.hasNext()) {
                crackComposition = lottieIterator.next()
            }
            // The next composition is picked before play, so the animation restarts with the
            // composition for this tap.
            playCrackAnimation(this)
        }
    }

    LaunchedEffect(isCrackAnimatableFinished) {
        // If more crack compositions remain, the tooltip is shown again to ask for the next tap;
        // after the last one it stays hidden.
        if (isCrackAnimatableFinished && lottieIterator.hasNext()) {
            isTapTooltipVisible = true
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .then(
                if (!viewState.isTapToCrackAutomatic && tapCount < viewState.requiredTapCount) {
                    Modifier.noRippleClickable {
                        tapCount++
                        VibratorHelper.vibrate(context, MainDispatchers.main())
                    }
                } else {
                    Modifier
                },
            ),
    ) {
        // This is drawn first so that the overlay and text below are layered over the crack.
        LottieAnimation(
            composition = crackComposition?.value,
            progress = { crackAnimatable.progress },
            modifier = Modifier.fillMaxSize(),
            alignment = backgroundAlignment,
            contentScale = ContentScale.Crop,
        )
        if (isAdditionalInformationVisible) {
            // While additional information is shown, a tinted background with the overlay image
            // covers the crack animation.
            Box(
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.overlayBackground)
                    .paint(
                        painterResource(R.drawable.winnings_overlay),
                        alignment = backgroundAlignment,
                        contentScale = ContentScale.Crop,
                    ),
            )
        }
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
        ) {
            // On the first tap the title and button fade out over 300 ms, not vanishing at once.
            AnimatedVisibility(
                visible = isAdditionalInformationVisible,
                exit = fadeOut(tween(durationMillis = 300)),
            ) {
                AutoResizeText(
                    AnnotatedString(stringResourceWithPreview(R.string.winnings_crack_too_strong, "TOO STRONG!")),
                    minFontSize = 8.sp,
                    modifier = Modifier.padding(top = 80.dp).widthIn(max = 240.dp),
                    color = MaterialTheme.colors.crackTitle,
                    textStyle = headlineStyle.copy(fontWeight = FontWeight.ExtraBold, fontStyle = FontStyle.Normal),
                )
                Button(
                    { },
                    Modifier
                        .statusBarsPadding()
                        .padding(start = Spacing.Medium.size, top = Spacing.Xsmall.size),
                    ButtonViewState(
                        AnnotatedString(stringResourceWithPreview(R.string.winnings_additional_information)),
                        specs = ButtonSpecs(ButtonType.GHOST_ALT, ButtonSize.MEDIUM),
                    ),
                )
            }
            // This takes the height left below the top block and spreads the hint and skip areas
            // evenly within it.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    if (isAdditionalInformationVisible) {
                        // The tap hint loops without end, but only until the first tap hides it.
                        LottieAnimation(
                            tapHintComposition,
                            Modifier.size(160.dp),
                            iterations = LottieConstants.IterateForever,
                        )
                    }
                    // The tooltip fades in over 150 ms but has no exit transition, so it
                    // disappears at once on a tap.
                    AnimatedVisibility(
                        visible = isTapTooltipVisible,
                        enter = fadeIn(tween(durationMillis = 150)),
                        exit = ExitTransition.None,
                    ) {
                        Text(
                            text = stringResourceWithPreview(tapTooltipResId, "Tap here to discover your winnings"),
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
                // This is hidden on the first tap, so skipping is possible only before cracking
                // starts.
                if (isSkipAnimationVisible) {
                    TextButton(
                        { onAction(WinningsUiEvent.OnSkipAnimationButtonClicked) },
                        Modifier.padding(top = Spacing.Xxlarge.size),
                        stringResourceWithPreview(R.string.winnings_crack_skip_animation, "Skip animation"),
                        ButtonSpecs(ButtonType.GHOST_ALT, ButtonSize.MEDIUM),
                    )
                }
            }
        }
    }

    // In automatic mode the crack is triggered by itself after a short delay.
    LaunchedEffect(viewState.isTapToCrackAutomatic) {
        // Only one tap is added here, and the clickable modifier is off in this mode, so this path
        // plays only the first crack composition.
        if (viewState.isTapToCrackAutomatic) {
            delay(500L)
            tapCount++
        }
    }
}
