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
import com.jaldavex.mission.presentation.view.ClaimTransition
import com.jaldavex.mission.presentation.view.LargeCardReadyToClaim
import com.jaldavex.mission.presentation.view.LargeCardTopContent
import com.jaldavex.mission.presentation.view.OptInTransition
import com.jaldavex.mission.presentation.view.ReadyToClaimTransition
import com.jaldavex.mission.ui.RegularLargeCardViewState
import com.jaldavex.mission.ui.UiEvent
import com.jaldavex.mission.ui.widget.MissionCardContent
import com.jaldavex.mission.ui.widget.MissionCardRewardAnimation
import com.jaldavex.mission.ui.widget.MissionCardType
import com.jaldavex.mission.ui.widget.MissionCardVariant
import app.text.style.Radius
import designsystem.cardBackground
import kotlinx.coroutines.delay
import resources.MissionDrawables

/**
 * Large mission card that stacks opted-out, started and ready-to-claim layers over a background
 * image, and runs their transitions only while the card is visible in the list.
 */
@Composable
fun RegularLargeCard(
    viewState: RegularLargeCardViewState,
    onAction: (UiEvent) -> Unit,
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    subtitleModifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    radiusModifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    onCardClick: (String) -> Unit = {},
    onRewardClick: (String, PointF) -> Unit = { _, _ -> },
    onCtaClick: (String) -> Unit = {},
    onAnimationEnd: (String) -> Unit = {},
) {
    // Recomputes only when the list layout changes, so scrolling recomposes this card only when
    // its visibility flips.
    val isVisible by remember { derivedStateOf { listState.layoutInfo.isItemVisible(viewState.id) } }
    // Each local value starts from the view state and is then driven by the animations. A new
    // upstream value resets it.
    var optedOutAlpha by remember(viewState.optedOutAlpha) { mutableFloatStateOf(viewState.optedOutAlpha) }
    var startedAlpha by remember(viewState.startedAlpha) { mutableFloatStateOf(viewState.startedAlpha) }
    var readyToClaimAlpha by remember(viewState.readyToClaimAlpha) { mutableFloatStateOf(viewState.readyToClaimAlpha) }
    var progression by remember(viewState.progression) { mutableIntStateOf(viewState.progression) }
    // Keyed on the alpha, not on an offset, so the slide goes back to 0 whenever the matching
    // alpha changes upstream.
    var startedOffset by remember(viewState.startedAlpha) { mutableFloatStateOf(0f) }
    var readyToClaimOffset by remember(viewState.readyToClaimAlpha) { mutableFloatStateOf(0f) }
    var isRewardHighlighted by remember { mutableStateOf(false) }
    var isRewardRevealed by remember { mutableStateOf(false) }

    if (isVisible) {
        // Each enabled animation pushes back the ones that follow it.
        var additionalDelayAnimation = 0L
        if (viewState.shouldAnimateOptIn) {
            OptInTransition(
                { optedOutAlpha = it },
                { startedAlpha = it },
            )
            // Delays add up. With opt-in and progression both enabled, progression starts after
            // 800 ms and ready-to-claim after 800 + 500 = 1300 ms.
            additionalDelayAnimation += 800
        }
        if (viewState.shouldAnimateProgression) {
            // Keyed on Unit, so it runs once each time this branch enters composition. Scrolling
            // away and back restarts the delay.
            LaunchedEffect(Unit) {
                delay(additionalDelayAnimation)
                progression = viewState.newProgression
            }
            additionalDelayAnimation += 500
        }
        if (viewState.shouldAnimateReadyToClaim) {
            ReadyToClaimTransition(
                additionalDelayAnimation,
                { startedOffset = it },
                { startedAlpha = it },
                { readyToClaimOffset = it },
                { readyToClaimAlpha = it },
                { isRewardHighlighted = it },
                { isRewardRevealed = it },
            )
        }
    } else if (viewState.shouldAnimateReadyToClaim) {
        // Off screen, a pending ready-to-claim transition is put back to its starting values so it
        // replays in full when the card becomes visible again.
        startedOffset = 0f
        startedAlpha = viewState.startedAlpha
        readyToClaimOffset = 0f
        readyToClaimAlpha = viewState.readyToClaimAlpha
        isRewardHighlighted = false
        isRewardRevealed = false
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(0.8543689f)
            .clip(RoundedCornerShape(Radius.Large.size))
            .clickable { onCardClick(viewState.id) }
            .background(MaterialTheme.colors.cardBackground),
    ) {
        // Drawn first so every content layer sits on top of it. It is decorative, so it has no
        // content description.
        AsyncImage(
            model = viewState.imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        if (viewState.isOptedOutContentVisible) {
            RegularLargeCardOptedOut(
                viewState = viewState,
                onRewardClick = onRewardClick,
                onCtaClick = onCtaClick,
                modifier = Modifier.fillMaxSize().graphicsLayer { alpha = optedOutAlpha },
                iconModifier = iconModifier,
            )
        }

        if (viewState.isStartedContentVisible) {
            RegularLargeCardStarted(
                viewState = viewState,
                progression = progression,
                onCtaClick = onCtaClick,
                onSecondaryClick = { onAction(UiEvent.SecondaryActionClick(it)) },
                slideOffset = { startedOffset },
                modifier = Modifier.fillMaxSize().graphicsLayer { alpha = startedAlpha },
                subtitleModifier = subtitleModifier,
                titleModifier = titleModifier,
                radiusModifier = radiusModifier,
            )
        }

        if (viewState.isReadyToClaimContentVisible) {
            LargeCardReadyToClaim(
                viewState.topContent,
                viewState.reward,
                isRewardHighlighted,
                isRewardRevealed,
                onRewardClick,
                { readyToClaimOffset },
                MissionDrawables.rewardIcon,
                viewState.rewardAmount,
                modifier = Modifier.graphicsLayer { alpha = readyToClaimAlpha },
            )
        }

        // Gated on visibility so the reward animation does not play or end off screen.
        if (viewState.shouldAnimateOptIn && isVisible) {
            MissionCardRewardAnimation(
                stepCount = viewState.stepCount,
                rewardAmount = viewState.rewardAmount,
                onAnimationEnd = { onAnimationEnd(viewState.id) },
            )
        }

        if (viewState.shouldAnimateClaim && isVisible) {
            ClaimTransition(
                { optedOutAlpha = it },
                { startedOffset = it },
                { readyToClaimOffset = it },
                { readyToClaimAlpha = it },
                { isRewardHighlighted = it },
                viewState.stepCount,
                viewState.rewardAmount,
            )
        }
    }
}

@Composable
private fun RegularLargeCardOptedOut(
    viewState: RegularLargeCardViewState,
    onRewardClick: (String, PointF) -> Unit,
    onCtaClick: (String) -> Unit,
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.withTestTag("RegularLargeCardOptedOut"),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LargeCardTopContent(viewState.topContent, title = viewState.topContent.title)
        MissionCardContent(
            viewState = viewState.widget,
            variant = MissionCardVariant(MissionCardType.LEGEND_REWARD),
            iconModifier = iconModifier,
            onRewardClick = { onRewardClick(viewState.id, it) },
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
    subtitleModifier: Modifier = Modifier,
    titleModifier: Modifier = Modifier,
    radiusModifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.withTestTag("RegularLargeCardStarted"),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Slides left by a fraction of its own width. An offset of 0.5 on a width of 300 px gives
        // -150 px.
        LargeCardTopContent(
            viewState.topContent,
            Modifier.graphicsLayer { translationX = -slideOffset() * size.width },
            viewState.startedTitle,
        )
        // Mirrors the top content and slides right, to +150 px in the same example.
        MissionCardContent(
            viewState = viewState.widget.copy(progression = progression),
            variant = MissionCardVariant(MissionCardType.LEGEND_REWARD),
            modifier = Modifier.graphicsLayer { translationX = slideOffset() * size.width },
            subtitleModifier = subtitleModifier,
            titleModifier = titleModifier,
            radiusModifier = radiusModifier,
            onCtaClick = { onCtaClick(viewState.id) },
            onSecondaryClick = { onSecondaryClick(viewState.id) },
        )
    }
}
