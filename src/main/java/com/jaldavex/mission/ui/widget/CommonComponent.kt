/*
 * Builds two parts of a mission card in Compose. The first is an opt-in celebration overlay: it
 * fades in, plays two Lottie animations with a light vibration, fades out, and then reports that
 * it has finished. The second is the large card's bottom area. It stacks a hero section chosen by
 * specs.type, then an optional challenge progress bar, an optional CTA button and optional
 * challenge conditions. The hero variants are private helpers, and the legend-reward variant
 * reuses the legend variant for its label. Click callbacks pass straight through to the caller,
 * except the CTA, which first resolves a screen position.
 */
package com.jaldavex.mission.ui.widget

import android.graphics.PointF
import android.view.View
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.extensions.testTag
import com.jaldavex.compose.widget.RichButton
import com.jaldavex.compose.widget.RichText
import com.jaldavex.core.challenge.ui.progressbar.ChallengeProgressionBar
import com.jaldavex.core.challenge.ui.progressbar.ChallengeProgressionBarSpecs
import com.jaldavex.core.challenge.ui.progressbar.ChallengeProgressionBarType
import com.jaldavex.core.challenge.ui.progressbar.ChallengeProgressionBarViewState
import com.jaldavex.mission.presentation.view.MissionCardReward
import com.jaldavex.mission.presentation.view.MissionListRanking
import com.jaldavex.sdk.android.VibratorHelper
import betting2.Visibility
import challenge.ChallengeConditions
import challenge.ChallengeConditionsFontType
import challenge.ChallengeConditionsSpecs
import challenge.ChallengeConditionsViewState
import challenge.ChallengeDisplayMode
import com.jaldavex.compose.extensions.AnnotatedStringState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import card.state.MissionCardRewardSpecs
import card.state.MissionCardRewardViewState
import card.state.MissionListRankingViewState
import card.state.ProcessingState
import card.state.SizeMode
import motion.MissionEasings
import reward.MissionReward
import reward.RewardState
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.themeColor136
import viewposition.screenPosition

/**
 * Runs a fixed timeline once per entry into composition and calls onAnimationEnd when it ends. The
 * timeline is a 300ms wait, an instant show, 300ms until both animations start together with a
 * vibration, a 2000ms hold, and an 800ms fade-out, so the callback fires about 3400ms after entry.
 * Because it extends BoxScope, it can center itself inside the caller's Box.
 */
@Composable
fun BoxScope.MissionCardOptinContent(
    modifier: Modifier = Modifier,
    optinTextAnimationRes: Int = 0,
    optinAnimationRes: Int = 0,
    onAnimationEnd: () -> Unit = {},
) {
    // Both compositions load asynchronously from raw resources, so each LottieAnimation may draw
    // nothing until its composition is ready, even after play is set.
    val optinAnimation by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(optinAnimationRes),
    )
    val optinTextAnimation by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(optinTextAnimationRes),
    )
    // Both animations start paused and the overlay starts fully transparent, so nothing is visible
    // until the effect changes these values.
    var optinAnimationPlay by remember { mutableStateOf(false) }
    var optinTextAnimationPlay by remember { mutableStateOf(false) }
    var optinContentAlpha by remember { mutableFloatStateOf(0f) }
    // The context is read here during composition because a CompositionLocal cannot be read inside
    // the coroutine below, which needs it for the vibration.
    val context = LocalContext.current

    // Keyed on Unit, so recomposition does not restart the sequence. If the composable leaves
    // composition, the coroutine is cancelled and onAnimationEnd is never called.
    LaunchedEffect(Unit) {
        delay(300L)
        // coroutineScope keeps the effect suspended until the launched sequence finishes, so the
        // steps stay tied to this effect's lifetime.
        coroutineScope {
            launch {
                // Alpha jumps straight to 1 with no fade-in. Only the exit is animated.
                optinContentAlpha = 1f
                delay(300L)
                optinTextAnimationPlay = true
                optinAnimationPlay = true
                VibratorHelper.vibrate(context, VibratorHelper.VibrationType.LIGHT)
                delay(2000L)
                // animate suspends until the tween completes, writing each frame's value into the
                // alpha. Because of that, onAnimationEnd below runs only after the overlay is
                // fully transparent.
                animate(
                    initialValue = 1f,
                    targetValue = 0f,
                    animationSpec = tween(
                        durationMillis = 800,
                        easing = MissionEasings.fadeOutEasing,
                    ),
                    block = { value, _ -> optinContentAlpha = value },
                )
                onAnimationEnd.invoke()
            }
        }
    }

    // Alpha is read inside the graphicsLayer block, so each fade frame only redraws the layer
    // instead of recomposing. One alpha applies to both animations together.
    Box(
        modifier = modifier
            .graphicsLayer { alpha = optinContentAlpha }
            .fillMaxSize()
            .align(Alignment.Center),
    ) {
        // The text animation fills the box and is cropped to it. The second animation below is
        // drawn on top at its own size, centered.
        LottieAnimation(
            composition = optinTextAnimation,
            modifier = Modifier.fillMaxSize().align(Alignment.Center),
            isPlaying = optinTextAnimationPlay,
            contentScale = ContentScale.Crop,
        )
        LottieAnimation(
            composition = optinAnimation,
            modifier = Modifier.align(Alignment.Center),
            isPlaying = optinAnimationPlay,
        )
    }
}

/**
 * Lays out the card's bottom column with medium side and bottom padding. The separate modifiers
 * let callers attach behavior to the CTA box, the reward amount and the conditions without
 * touching the rest of the layout.
 */
@Composable
fun LargeCardBottomContent(
    viewState: MissionCardContentViewState,
    specs: MissionCardContentSpecs,
    modifier: Modifier = Modifier,
    ctaModifier: Modifier = Modifier,
    rewardModifier: Modifier = Modifier,
    conditionsModifier: Modifier = Modifier,
    conditionsContentModifier: Modifier = Modifier,
    onCtaClick: (PointF) -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    onProgressionBarClick: () -> Unit = {},
) {
    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .padding(horizontal = Spacing.Medium.value)
                .padding(bottom = Spacing.Medium.value)
                .testTag("LargeCardBottomContent"),
        ) {
            // Hero Content
            when (specs.type) {
                // The legend hero alone receives viewState.maxLines and subLabel. The
                // legend-reward branch falls back to the legend's defaults.
                MissionWidgetKind.LEGEND -> {
                    MissionCardHeroLegend(
                        label = viewState.label,
                        maxLines = viewState.maxLines,
                        subLabel = viewState.subLabel,
                    )
                }
                MissionWidgetKind.LEGEND_REWARD -> {
                    MissionCardHeroLegendReward(
                        label = viewState.label,
                        rewardViewState = viewState.rewardViewState,
                        extraRewardLabel = viewState.extraRewardLabel,
                        rewardModifier = rewardModifier,
                    )
                }
                // rankingViewState may be null, and in that case this branch renders no hero at
                // all.
                MissionWidgetKind.RANKING -> {
                    MissionCardHeroRanking(
                        viewState = viewState.rankingViewState,
                    )
                }
                MissionWidgetKind.PROCESSING -> {
                    MissionCardHeroProcessing()
                }
            }

            // Challenge prog bar
            if (viewState.isProgressBarVisible) {
                // The bar always uses the ALT type. A tap is forwarded unchanged through
                // onProgressionBarClick.
                ChallengeProgressionBar(
                    ChallengeProgressionBarViewState(
                        progression = viewState.progression,
                        pendingProgression = viewState.pendingProgression,
                        maximumProgression = viewState.maxProgression,
                        isPendingLabelVisible = viewState.isPendingLabelVisible,
                        specs = ChallengeProgressionBarSpecs(ChallengeProgressionBarType.ALT),
                    ),
                    onProgressionBarClick,
                    Modifier
                        .padding(top = Spacing.Small.value)
                        .testTag("LargeCardBottomContentProgressBar"),
                )
            }

            // Cta
            viewState.cta.onVisible<AnnotatedStringState> { ctaText ->
                Box(
                    modifier = ctaModifier
                        .fillMaxWidth()
                        .padding(top = if (viewState.isProgressBarVisible) 0.dp else Spacing.Small.value),
                    contentAlignment = Alignment.Center,
                ) {
                    // 1dp view used to locate the CTA on screen when it is clicked
                    var anchorView: View? = null
                    // factory creates the 1dp plain View at the top of the CTA box, and update
                    // stores a reference to it so the click handler can measure where it sits.
                    AndroidView(
                        factory = { context -> View(context) },
                        modifier = Modifier.height(1.dp),
                        update = { view -> anchorView = view },
                    )
                    // On click, the anchor's screen position goes to onCtaClick. If no anchor view
                    // has been captured yet, the click is ignored.
                    RichButton(
                        onClick = { anchorView?.let { onCtaClick(it.screenPosition()) } },
                        text = ctaText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("LargeCardBottomContentCtaButton"),
                        isLoading = viewState.isCtaLoading,
                    )
                }
            }

            // Conditions
            if (viewState.isConditionsVisible) {
                // The conditions get conditionsModifier, then conditionsContentModifier, then top
                // padding, in that order. Any tap on them calls onSecondaryClick with no
                // arguments.
                ChallengeConditions(
                    ChallengeConditionsViewState(
                        viewState.minStake,
                        viewState.minOdds,
                        viewState.minSelectionsCount,
                        ChallengeConditionsSpecs(
                            if (viewState.minSelectionsCount != null) {
                                // FULL is used only when a selection count is present. Otherwise
                                // the conditions drop the selection part.
                                ChallengeDisplayMode.FULL
                            } else {
                                ChallengeDisplayMode.WITHOUT_SELECTION
                            },
                            ChallengeConditionsFontType.ALT,
                        ),
                    ),
                    conditionsModifier.then(conditionsContentModifier).padding(top = Spacing.Small.value),
                    { onSecondaryClick() },
                )
            }
        }
    }
}

/**
 * Shows the label centered in the themed color, limited to maxLines with an ellipsis. An optional
 * subLabel follows in RichText's default style, with a Space300 gap between the two.
 */
@Composable
private fun MissionCardHeroLegend(
    label: Visibility,
    modifier: Modifier = Modifier,
    maxLines: Int = 2,
    subLabel: Visibility = Visibility.Gone,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Spacing.Space300.value),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        label.onVisible<AnnotatedStringState> {
            RichText(
                text = it,
                modifier = Modifier.testTag("MissionCardHeroLegend"),
                color = MaterialTheme.colors.themeColor136,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                style = TextStyles.textStyle18BbCached(),
            )
        }

        subLabel.onVisible<AnnotatedStringState> {
            RichText(it)
        }
    }
}

/**
 * Stacks the reward amount, an optional extra reward label, and then the legend label with small
 * top spacing. The legend is called with its default two lines and no subLabel.
 */
@Composable
private fun MissionCardHeroLegendReward(
    label: Visibility,
    rewardViewState: RewardState,
    extraRewardLabel: Visibility,
    modifier: Modifier = Modifier,
    rewardModifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Reward Amount
        MissionReward(
            rewardViewState,
            rewardModifier.testTag("LargeCardBottomContentRewardAmount"),
        )

        extraRewardLabel.onVisible<AnnotatedStringState> {
            RichText(it)
        }

        // Reward label
        MissionCardHeroLegend(
            label = label,
            modifier = Modifier
                .padding(top = Spacing.Small.value)
                .testTag("MissionCardHeroLegendRewardLabel"),
        )
    }
}

/**
 * Takes no data and always shows the shared reward widget in its processing state, filling the
 * available size.
 */
@Composable
private fun MissionCardHeroProcessing(
    modifier: Modifier = Modifier,
) {
    MissionCardReward(
        viewState = MissionCardRewardViewState(
            specs = MissionCardRewardSpecs(
                size = SizeMode.FILL,
                type = ProcessingState.PROCESSING,
            ),
        ),
        modifier = modifier,
    )
}

/**
 * A null viewState makes this composable emit nothing, so the hero slot stays empty.
 */
@Composable
private fun MissionCardHeroRanking(
    viewState: MissionListRankingViewState?,
    modifier: Modifier = Modifier,
) {
    viewState?.let {
        MissionListRanking(
            viewState = viewState,
            modifier = modifier,
        )
    }
}
