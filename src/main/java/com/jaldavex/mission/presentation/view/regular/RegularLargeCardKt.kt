/*
 * Draws a large mission card as up to three stacked layers (opted out, started, ready to claim)
 * over a cropped background image, and animates between them. RegularLargeCard keeps each layer's
 * alpha and offset, the shown progression and the reward flags in local state seeded from the view
 * state. It passes setter lambdas to the animation composables, which write those values.
 * Transitions start only while the card's item is visible in the given LazyListState. A pending
 * started-to-ready transition is reset to its view-state values while the card is off screen. The
 * private composables lay out the opted-out and started layers.
 */
package com.jaldavex.mission.presentation.view.regular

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.isItemVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.mission.presentation.view.LargeCardOptedOutToReadyToClaimAnimation
import com.jaldavex.mission.presentation.view.LargeCardOptedOutToStartedAnimation
import com.jaldavex.mission.presentation.view.LargeCardReadyToClaim
import com.jaldavex.mission.presentation.view.LargeCardStartedToReadyToClaimAnimation
import com.jaldavex.mission.presentation.view.LargeCardTopContent
import com.jaldavex.mission.ui.RegularLargeCardViewState
import com.jaldavex.mission.ui.UiEvent
import com.jaldavex.mission.ui.widget.LargeCardBottomContent
import com.jaldavex.mission.ui.widget.MissionCardContentSpecs
import com.jaldavex.mission.ui.widget.MissionCardOptinContent
import com.jaldavex.mission.ui.widget.MissionWidgetKind
import app.text.style.Radius
import designsystem.cardBackground
import kotlinx.coroutines.delay

/**
 * Each callback receives viewState.id; onAction is only called with OnRulesClick, from the started
 * layer's secondary button.
 */
@Composable
internal fun RegularLargeCard(
    viewState: RegularLargeCardViewState,
    onAction: (UiEvent) -> Unit,
    modifier: Modifier = Modifier,
    ctaModifier: Modifier = Modifier,
    conditionsModifier: Modifier = Modifier,
    conditionsContentModifier: Modifier = Modifier,
    rewardModifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    onCardClick: (String) -> Unit = {},
    onRewardClick: (String, PointF) -> Unit = { _, _ -> },
    onCtaClick: (String) -> Unit = {},
    onAnimationEnd: (String) -> Unit = {},
) {
    // derivedStateOf reruns on every layout change of the list, but recomposes this card only when
    // the visible result flips.
    val isVisible by remember { derivedStateOf { listState.layoutInfo.isItemVisible(viewState.id) } }
    // Keyed on the view-state value, so a new value from the view state replaces whatever an
    // animation last wrote; otherwise animated writes survive recomposition.
    var optedOutAlpha by remember(viewState.optedOutContentAlpha) { mutableFloatStateOf(viewState.optedOutContentAlpha) }
    var startedAlpha by remember(viewState.startedContentAlpha) { mutableFloatStateOf(viewState.startedContentAlpha) }
    var readyToClaimAlpha by remember(viewState.readyToClaimContentAlpha) { mutableFloatStateOf(viewState.readyToClaimContentAlpha) }
    var progression by remember(viewState.oldProgression) { mutableIntStateOf(viewState.oldProgression) }
    // Each offset is keyed on its own layer's alpha, so it returns to 0 whenever that layer's
    // view-state alpha changes.
    var optedOutOffset by remember(viewState.optedOutContentAlpha) { mutableFloatStateOf(0f) }
    var startedOffset by remember(viewState.startedContentAlpha) { mutableFloatStateOf(0f) }
    var readyToClaimOffset by remember(viewState.readyToClaimContentAlpha) { mutableFloatStateOf(0f) }
    // These flags have no key, so only the off-screen reset branch below or an animation callback
    // changes them.
    var isRewardHighlighted by remember { mutableStateOf(false) }
    var isRewardRevealed by remember { mutableStateOf(false) }

    if (isVisible) {
        // Each enabled animation pushes back the ones that follow it.
        var additionalDelayAnimation = 0L
        if (viewState.shouldAnimateToStarted) {
            LargeCardOptedOutToStartedAnimation(
                { optedOutAlpha = it },
                { startedAlpha = it },
            )
            // Example: with the to-started and progression animations both enabled, progression
            // updates at 800 ms and the ready-to-claim animation gets a 1300 ms delay.
            additionalDelayAnimation += 800
        }
        if (viewState.shouldAnimateProgression) {
            // Kotlin lambdas capture a var by reference, so this copy keeps the effect from seeing
            // the later += 500.
            val progressionDelay = additionalDelayAnimation
            // Keyed on Unit, the effect runs once each time this branch enters composition, so
            // scrolling away and back restarts the delay.
            LaunchedEffect(Unit) {
                delay(progressionDelay)
                progression = viewState.newProgression
            }
            additionalDelayAnimation += 500
        }
        if (viewState.shouldAnimateToReadyToClaim) {
            LargeCardStartedToReadyToClaimAnimation(
                additionalDelayAnimation,
                { startedOffset = it },
                { startedAlpha = it },
                { readyToClaimOffset = it },
                { readyToClaimAlpha = it },
                { isRewardHighlighted = it },
                { isRewardRevealed = it },
            )
        }
    } else if (viewState.shouldAnimateToReadyToClaim) {
        // These writes run during composition while the card is off screen. They restore the
        // pre-transition view-state values, so the next visible pass starts from them.
        startedOffset = 0f
        startedAlpha = viewState.startedContentAlpha
        readyToClaimOffset = 0f
        readyToClaimAlpha = viewState.readyToClaimContentAlpha
        isRewardHighlighted = false
        isRewardRevealed = false
    }

    // width / 0.8543689 gives the height. For example, a 350 dp wide card is about 409.7 dp tall.
    // The clip comes before clickable and background, so both follow the rounded corners.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(0.8543689f)
            .clip(RoundedCornerShape(Radius.Large.size))
            .clickable { onCardClick(viewState.id) }
            .background(MaterialTheme.colors.cardBackground),
    ) {
        // Composed first, so every layer below draws over the image.
        AsyncImage(
            model = viewState.backgroundImageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        // The view-state flags decide which layers are composed, and alpha only fades them.
        // Several layers can be composed at once during a transition.
        if (viewState.isOptedOutContentVisible) {
            RegularLargeCardOptedOut(
                viewState = viewState,
                onCtaClick = onCtaClick,
                modifier = Modifier.fillMaxSize().graphicsLayer {
                    alpha = optedOutAlpha
                    // The offset is a fraction of the layer height. For example, 0.5 on a 400 px
                    // layer moves it down 200 px. Reading state inside the graphicsLayer block
                    // updates only the layer draw, not the composition.
                    translationY = optedOutOffset * size.height
                },
                ctaModifier = ctaModifier,
            )
        }

        if (viewState.isStartedContentVisible) {
            // slideOffset is passed as a lambda, so startedOffset is read inside the child's
            // graphicsLayer blocks rather than here.
            RegularLargeCardStarted(
                viewState = viewState,
                progression = progression,
                onCtaClick = onCtaClick,
                onSecondaryClick = { onAction(UiEvent.OnRulesClick(it)) },
                slideOffset = { startedOffset },
                modifier = Modifier.fillMaxSize().graphicsLayer { alpha = startedAlpha },
                conditionsModifier = conditionsModifier,
                conditionsContentModifier = conditionsContentModifier,
                rewardModifier = rewardModifier,
            )
        }

        if (viewState.isReadyToClaimContentVisible) {
            // The offset lambda defers reading readyToClaimOffset in the same way as the started
            // layer.
            LargeCardReadyToClaim(
                viewState.largeCardTopContentViewState,
                viewState.largeCardReadyToClaimViewState,
                isRewardHighlighted,
                isRewardRevealed,
                onRewardClick,
                { readyToClaimOffset },
                viewState.largeCardReadyToClaimViewState.readyToClaimAnimationResource,
                viewState.iconAnimationResourceIdentifier,
                modifier = Modifier.graphicsLayer { alpha = readyToClaimAlpha },
            )
        }

        // Gated on visibility so the opt-in animation does not play or end off screen.
        if (viewState.shouldAnimateToStarted && isVisible) {
            // The end callback reports the card id through onAnimationEnd.
            MissionCardOptinContent(
                optinTextAnimationRes = viewState.optinTextAnimation,
                optinAnimationRes = viewState.iconAnimationResourceIdentifier,
                onAnimationEnd = { onAnimationEnd(viewState.id) },
            )
        }

        // This transition is also gated on visibility. No off-screen branch restores the values it
        // writes.
        if (viewState.shouldAnimateFromOptedOutToReadyToClaim && isVisible) {
            LargeCardOptedOutToReadyToClaimAnimation(
                { optedOutAlpha = it },
                { optedOutOffset = it },
                { readyToClaimOffset = it },
                { readyToClaimAlpha = it },
                { isRewardHighlighted = it },
                viewState.optinTextAnimation,
                viewState.iconAnimationResourceIdentifier,
            )
        }
    }
}

@Composable
private fun RegularLargeCardOptedOut(
    viewState: RegularLargeCardViewState,
    onCtaClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    ctaModifier: Modifier = Modifier,
) {
    // SpaceBetween pins the top content to the card's top and the bottom content to its bottom.
    Column(
        modifier = modifier.withTestTag("RegularLargeCardOptedOut"),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LargeCardTopContent(viewState.largeCardTopContentViewState, title = viewState.largeCardTopContentViewState.title)
        LargeCardBottomContent(
            viewState = viewState.missionCardContentViewState,
            specs = MissionCardContentSpecs(MissionWidgetKind.LEGEND_REWARD),
            ctaModifier = ctaModifier,
            onCtaClick = { onCtaClick(viewState.id) },
        )
    }
}

@Composable
private fun RegularLargeCardStarted(
    viewState: RegularLargeCardViewState,
    progression: Int,
    onCtaClick: (String) -> Unit,
    onSecondaryClick: (String) -> Unit,
    slideOffset: () -> Float,
    modifier: Modifier = Modifier,
    conditionsModifier: Modifier = Modifier,
    conditionsContentModifier: Modifier = Modifier,
    rewardModifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.withTestTag("RegularLargeCardStarted"),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The top content slides left by the same fraction of width that the bottom content slides
        // right. For example, offset 0.25 on a 300 px layer gives -75 px and +75 px.
        LargeCardTopContent(
            viewState.largeCardTopContentViewState,
            Modifier.graphicsLayer { translationX = -slideOffset() * size.width },
            viewState.startedTitle,
        )
        LargeCardBottomContent(
            viewState = viewState.missionCardContentViewState.copy(progression = progression),
            specs = MissionCardContentSpecs(MissionWidgetKind.LEGEND_REWARD),
            modifier = Modifier.graphicsLayer { translationX = slideOffset() * size.width },
            rewardModifier = rewardModifier,
            conditionsModifier = conditionsModifier,
            conditionsContentModifier = conditionsContentModifier,
            onCtaClick = { onCtaClick(viewState.id) },
            onSecondaryClick = { onSecondaryClick(viewState.id) },
        )
    }
}
