/*
 * Draws a large account-activation mission card that cross-fades from a "started" layout to a
 * "ready to claim" layout. AccountActivationLargeCard holds the two alpha values and a play flag,
 * each seeded from the view state. It runs the transition animation only while the card's key is
 * visible in the given LazyListState and the view state asks for it. The animation's callbacks
 * write that local state, which then drives the alpha of the two overlaid child layouts and starts
 * the Lottie playback and haptic. A tap anywhere on the card reports only the id; taps or drags on
 * the bottom content report the id plus a PointF.
 */
package com.jaldavex.mission.presentation.view.account

import android.graphics.PointF
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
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
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.isKeyVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.RichText
import com.jaldavex.mission.presentation.view.LargeCardReadyToClaimContent
import com.jaldavex.mission.presentation.view.LargeCardStartedToReadyToClaimAnimation
import com.jaldavex.mission.ui.AccountActivationCardViewState
import com.jaldavex.mission.ui.widget.LargeCardBottomContent
import com.jaldavex.mission.ui.widget.MissionCardContentSpecs
import com.jaldavex.mission.ui.widget.MissionCardContentViewState
import com.jaldavex.mission.ui.widget.MissionWidgetKind
import app.text.style.Spacing
import designsystem.cardBackground
import designsystem.cardTitle
import designsystem.titleStyle
import haptics.HapticFeedback
import app.haptics.MainDispatchers
import card.state.LargeCardReadyToClaimViewState
import resources.R

@Composable
fun AccountActivationLargeCard(
    viewState: AccountActivationCardViewState,
    listState: LazyListState = rememberLazyListState(),
    onCardClicked: (String) -> Unit = {},
    onCardPointClicked: (String, PointF) -> Unit = { _, _ -> },
) {
    // derivedStateOf re-reads layoutInfo on every scroll frame, but this composable recomposes
    // only when the visibility Boolean actually flips.
    val isVisible by remember {
        derivedStateOf {
            listState.layoutInfo.isKeyVisible(viewState.id)
        }
    }
    // Keyed on the view-state value, so a new startedContentAlpha from upstream replaces any value
    // the animation wrote locally.
    var startedAlpha by remember(viewState.startedContentAlpha) {
        mutableFloatStateOf(viewState.startedContentAlpha)
    }
    var readyToClaimAlpha by remember(viewState.readyToClaimContentAlpha) {
        mutableFloatStateOf(viewState.readyToClaimContentAlpha)
    }
    // Starts false and becomes true only through the animation callback. It then starts the Lottie
    // playback and the haptic in LargeCardReadyToClaim.
    var animationPlay by remember { mutableStateOf(false) }

    // Only the third, fifth and sixth callbacks are wired, to startedAlpha, readyToClaimAlpha and
    // animationPlay; the other lambdas are no-ops.
    if (isVisible &&
        viewState.shouldAnimateToReadyToClaim
    ) {
        // Animates the transition from the started content to the ready-to-claim content
        LargeCardStartedToReadyToClaimAnimation(
            0L,
            {},
            { startedAlpha = it },
            {},
            { readyToClaimAlpha = it },
            { animationPlay = it },
            {},
        )
    }
    // Children stack in declaration order: background image, then started content, then
    // ready-to-claim content on top. The aspect ratio is width over height, so a 360-wide card is
    // about 421.4 tall.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .aspectRatio(0.8543689f)
                .clickable { onCardClicked(viewState.id) }
                .background(MaterialTheme.colors.cardBackground),
    ) {
        // A null content description makes accessibility services skip the image; Crop fills the
        // card and clips the overflow.
        AsyncImage(
            model = viewState.backgroundImageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Both layouts can be visible at once during the cross-fade. Alpha is read inside the
        // graphicsLayer block, so alpha changes only redraw the layer and do not recompose.
        if (viewState.isStartedContentVisible) {
            LargeCardStarted(
                viewState = viewState,
                modifier = Modifier.fillMaxSize().graphicsLayer { alpha = startedAlpha },
                onCardBottomContentClick = onCardPointClicked,
            )
        }
        if (viewState.isReadyToClaimContentVisible) {
            // The alpha goes to contentModifier only, so the Lottie animation behind the text is
            // never faded.
            LargeCardReadyToClaim(
                viewState = viewState,
                animationPlay = animationPlay,
                onCardPointClicked = onCardPointClicked,
                modifier = Modifier.fillMaxSize(),
                contentModifier = Modifier.graphicsLayer { alpha = readyToClaimAlpha },
            )
        }
    }
}

@Composable
private fun LargeCardReadyToClaim(
    viewState: AccountActivationCardViewState,
    animationPlay: Boolean,
    onCardPointClicked: (String, PointF) -> Unit,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
) {
    // The composition loads asynchronously and stays null until ready. Progress advances only
    // while animationPlay is true.
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.ready_to_claim))
    val progress by animateLottieCompositionAsState(composition, isPlaying = animationPlay)

    val context = LocalContext.current
    // Keyed on animationPlay, so the haptic plays once each time the flag turns true, and not when
    // it turns false.
    LaunchedEffect(animationPlay) {
        if (animationPlay) {
            HapticFeedback.play(context, MainDispatchers.default())
        }
    }
    Box(
        modifier = modifier.fillMaxSize(),
    ) {
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Only id, description and ctaLabel are passed on, and drag changes are reported through
        // the same point-click callback.
        LargeCardReadyToClaimContent(
            viewState =
                LargeCardReadyToClaimViewState(
                    id = viewState.id,
                    description = viewState.description,
                    ctaLabel = viewState.ctaLabel,
                ),
            modifier = contentModifier.align(Alignment.BottomCenter),
            onDragChange = onCardPointClicked,
        )
    }
}

@Composable
private fun LargeCardStarted(
    viewState: AccountActivationCardViewState,
    modifier: Modifier = Modifier,
    onCardBottomContentClick: (String, PointF) -> Unit = { _, _ -> },
) {
    // SpaceBetween pins the title to the top and the bottom content to the bottom, with the free
    // space between them.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Padding is applied at start, top and end only, so the title has no bottom inset.
        val spacing = Spacing.Small
        RichText(
            viewState.title,
            modifier =
                Modifier
                    .padding(start = spacing.size, top = spacing.size, end = spacing.size)
                    .withTestTag("LargeCardTopContentTitle"),
            color = MaterialTheme.colors.cardTitle,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = titleStyle,
        )

        // Reuses the generic mission bottom content with the LEGEND_REWARD kind. The CTA lambda
        // adds the card id to the PointF it receives.
        LargeCardBottomContent(
            viewState =
                MissionCardContentViewState(
                    label = viewState.description,
                    rewardViewState = viewState.rewardViewState,
                    cta = viewState.ctaLabel,
                ),
            specs =
                MissionCardContentSpecs(
                    type = MissionWidgetKind.LEGEND_REWARD,
                ),
            onCtaClick = {
                onCardBottomContentClick(viewState.id, it)
            },
        )
    }
}
