/*
 * Draws a large leaderboard mission card: a background image with up to three stacked layers
 * (opted-out, started and ready-to-claim), each composed when its view state flag says so. Content
 * holds float and boolean states that the transition animations write through callbacks. Those
 * states are read inside graphicsLayer blocks and offset lambdas, so the fades and slides are
 * applied at the layer stage. Transitions run only while the card's id is visible in the given
 * LazyListState, and a pending ready-to-claim transition is reset when the card leaves view. Every
 * click goes out as the card id, plus a PointF for the main CTA.
 */
package leaderboard.large

import android.graphics.PointF
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.isKeyVisible
import com.jaldavex.compose.extensions.testTag
import com.jaldavex.mission.presentation.view.LargeCardOptedOutToStartedAnimation
import com.jaldavex.mission.presentation.view.LargeCardReadyToClaim
import com.jaldavex.mission.presentation.view.LargeCardStartedToReadyToClaimAnimation
import com.jaldavex.mission.presentation.view.LargeCardTopContent
import com.jaldavex.mission.ui.LeaderboardLargeCardViewState
import com.jaldavex.mission.ui.widget.MissionCardContentSpecs
import com.jaldavex.mission.ui.widget.MissionWidgetKind
import com.jaldavex.mission.ui.widget.LargeCardBottomContent
import com.jaldavex.mission.ui.widget.MissionCardOptinContent
import app.mission.CardDefaults
import shape.CornerShapes
import reg.jaldavex.sport.R
import theme.CornerRadius
import theme.cardBackground

/**
 * Callers in a lazy list pass that list's state, because visibility, and with it every transition,
 * is read from it.
 */
@Composable
internal fun Content(
    viewState: LeaderboardLargeCardViewState,
    listState: LazyListState = rememberLazyListState(),
    onClick: (String) -> Unit = {},
    onStartedClick: (String, PointF) -> Unit = { _, _ -> },
    onOptOutClick: (String) -> Unit = {},
    onDismiss: (String) -> Unit = {},
) {
    // Each alpha is keyed on its view state value, so a new view state with a different alpha
    // recreates the state at that value and drops any animation progress.
    val optedOutToStartedAlpha = remember(viewState.optedOutContentAlpha) { mutableFloatStateOf(viewState.optedOutContentAlpha) }
    val startedAlpha = remember(viewState.startedContentAlpha) { mutableFloatStateOf(viewState.startedContentAlpha) }
    val readyToClaimAlpha = remember(viewState.readyToClaimContentAlpha) { mutableFloatStateOf(viewState.readyToClaimContentAlpha) }
    // The offsets are keyed on the alphas, not on offset fields, so they return to 0 whenever
    // those alphas change.
    val readyToClaimStartedOffset = remember(viewState.startedContentAlpha) { mutableFloatStateOf(0f) }
    val readyToClaimOptInOffset = remember(viewState.readyToClaimContentAlpha) { mutableFloatStateOf(0f) }
    // These have no key and survive view state changes; only the off-screen block below clears
    // them.
    val isRewardBurstRunning = remember { mutableStateOf(false) }
    val hasRewardBurstBeenDisplayed = remember { mutableStateOf(false) }

    // derivedStateOf makes the card recompose only when visibility flips, not on every scroll
    // change of the layout info.
    val visible by remember {
        derivedStateOf { listState.layoutInfo.isKeyVisible(viewState.id) }
    }

    if (visible) {
        // The ready-to-claim animation starts later when the opt-in animation runs too.
        var startDelay = 0L
        if (viewState.shouldAnimateToStarted) {
            // The opt-in transition cross-fades the layers through two callbacks: the first sets
            // the opted-out alpha, the second sets the started alpha.
            optedOutToStartedAlpha.let { alpha ->
                LargeCardOptedOutToStartedAnimation(
                    {
                        alpha.floatValue = it
                    },
                    {
                        startedAlpha.floatValue = it
                    },
                )
            }
            // With both flags set, the ready-to-claim animation is given 800 instead of 0.
            startDelay = 800L
        }

        // The six callbacks map by position to: started offset, started alpha, opt-in offset,
        // ready-to-claim alpha, burst running and burst displayed. Started alpha is written by
        // both transitions when both run.
        if (viewState.shouldAnimateToReadyToClaim) {
            readyToClaimStartedOffset.let { readyToClaimStartedOffset ->
                readyToClaimOptInOffset.let { readyToClaimOptInOffset ->
                    LargeCardStartedToReadyToClaimAnimation(
                        startDelay,
                        {
                            readyToClaimStartedOffset.floatValue = it
                        },
                        {
                            startedAlpha.floatValue = it
                        },
                        {
                            readyToClaimOptInOffset.floatValue = it
                        },
                        {
                            readyToClaimAlpha.floatValue = it
                        },
                        {
                            isRewardBurstRunning.value = it
                        },
                        {
                            hasRewardBurstBeenDisplayed.value = it
                        },
                    )
                }
            }
        }
    }

    // Off screen, the ready-to-claim animation state goes back to its start values.
    if (!visible && viewState.shouldAnimateToReadyToClaim) {
        // Only the ready-to-claim values go back to their view state or zero values; the opted-out
        // alpha keeps whatever the opt-in animation last wrote.
        readyToClaimStartedOffset.floatValue = 0f
        startedAlpha.floatValue = viewState.startedContentAlpha
        readyToClaimOptInOffset.floatValue = 0f
        readyToClaimAlpha.floatValue = viewState.readyToClaimContentAlpha
        isRewardBurstRunning.value = false
        hasRewardBurstBeenDisplayed.value = false
    }

    // Children stack in declaration order: image, opted-out, started, ready-to-claim, then the
    // opt-in overlay on top. The ratio is width over height, so a width of 350 gives a height of
    // about 409.7.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(0.8543689F)
            .clip(CornerShapes.rounded(CornerRadius.Large.value))
            .clickable { onClick(viewState.id) }
            .testTag("LeaderboardLargeCard")
            .background(MaterialTheme.colors.cardBackground),
    ) {
        // Cropping fills the whole card whatever the image's own ratio.
        AsyncImage(
            model = viewState.backgroundImageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Flags decide which layers exist and alpha only fades them, so during a transition two
        // layers can be composed at once.
        if (viewState.isOptedOutContentVisible) {
            // The CTA reports a PointF with the id through onStartedClick, and the secondary
            // action uses onOptOutClick.
            OptedOutContent(
                viewState = viewState,
                onPointOptOut = onStartedClick,
                onOptOutClick = onOptOutClick,
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        alpha = optedOutToStartedAlpha.floatValue
                    }
                    .testTag("LeaderboardLargeCardOptedOut"),
            )
        }
        if (viewState.isStartedContentVisible) {
            // The secondary action here also receives the outer onOptOutClick. The offset is
            // passed as a lambda so it is read inside the layer blocks.
            StartedContent(
                viewState = viewState,
                onPointStarted = onStartedClick,
                onStartedClick = onOptOutClick,
                offset = { readyToClaimStartedOffset.floatValue },
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        alpha = startedAlpha.floatValue
                    }
                    .testTag("LeaderboardLargeCardStarted"),
            )
        }
        if (viewState.isReadyToClaimContentVisible) {
            // Arguments are positional. The first modifier carries only the test tag and the
            // second applies the ready-to-claim alpha. The opt-in offset is passed as a lambda.
            LargeCardReadyToClaim(
                viewState.largeCardTopContentViewState,
                viewState.largeCardReadyToClaimViewState,
                isRewardBurstRunning.value,
                hasRewardBurstBeenDisplayed.value,
                onStartedClick,
                { readyToClaimOptInOffset.floatValue },
                CardDefaults.readyToClaimAnimation,
                R.raw.mission_card_animation,
                Modifier
                    .testTag("LeaderboardLargeCardReadyToClaim"),
                Modifier
                    .graphicsLayer {
                        alpha = readyToClaimAlpha.floatValue
                    },
            )
        }
        // The overlay exists only while the opt-in transition is pending and the card is visible.
        // When its animation ends, the card id goes to onDismiss.
        if (viewState.shouldAnimateToStarted && visible) {
            MissionCardOptinContent(
                optinTextAnimationRes = viewState.optinTextAnimation,
                optinAnimationRes = R.raw.mission_card_animation,
                onAnimationEnd = { onDismiss(viewState.id) },
            )
        }
    }
}

/**
 * The opted-out layout uses the LEGEND_REWARD spec for its bottom part. The CTA's PointF is
 * forwarded together with the card id.
 */
@Composable
private fun OptedOutContent(
    viewState: LeaderboardLargeCardViewState,
    onPointOptOut: (String, PointF) -> Unit,
    onOptOutClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LargeCardTopContent(
            viewState = viewState.largeCardTopContentViewState,
            title = viewState.largeCardTopContentViewState.title,
        )
        LargeCardBottomContent(
            viewState.missionCardContentViewState,
            MissionCardContentSpecs(MissionWidgetKind.LEGEND_REWARD),
            onCtaClick = {
                onPointOptOut(viewState.id, it)
            },
            onSecondaryClick = { onOptOutClick(viewState.id) },
        )
    }
}

/**
 * The offset is a fraction of each part's own height. With offset 0.5, a 200 px top part moves up
 * 100 px and a 300 px bottom part moves down 150 px; at 1 both have moved out by their full
 * height.
 */
@Composable
private fun StartedContent(
    viewState: LeaderboardLargeCardViewState,
    onPointStarted: (String, PointF) -> Unit,
    onStartedClick: (String) -> Unit,
    offset: () -> Float,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LargeCardTopContent(
            viewState.largeCardTopContentViewState,
            Modifier
                .graphicsLayer {
                    translationY = -offset() * size.height
                },
            viewState.startedTitle,
        )
        // The bottom spec comes from startedBottomType in the view state rather than a fixed kind.
        LargeCardBottomContent(
            viewState.missionCardContentViewState,
            MissionCardContentSpecs(viewState.startedBottomType),
            Modifier
                .graphicsLayer {
                    translationY = offset() * size.height
                },
            onCtaClick = {
                onPointStarted(viewState.id, it)
            },
            onSecondaryClick = { onStartedClick(viewState.id) },
        )
    }
}
