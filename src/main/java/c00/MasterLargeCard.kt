/*
 * Draws a large mission card as three stacked layers (opted-out, started, ready-to-claim) over a
 * cropped background image. The layers fade and slide between each other. MasterLargeCard keeps
 * float and boolean states seeded from the view state and hands setter lambdas to the two
 * animation composables, which write into them. The layers read those states inside graphicsLayer
 * blocks or through lambdas. Animations run only while the card's key is visible in the lazy list;
 * while it is off screen, the ready-to-claim values are put back to their starting state.
 */
package c00

import android.graphics.PointF
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.isKeyVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.mission.presentation.view.LargeCardOptedOutToStartedAnimation
import com.jaldavex.mission.presentation.view.LargeCardReadyToClaim
import com.jaldavex.mission.presentation.view.LargeCardStartedToReadyToClaimAnimation
import com.jaldavex.mission.presentation.view.LargeCardTopContent
import com.jaldavex.mission.ui.MasterLargeCardViewState
import com.jaldavex.mission.ui.widget.MissionCardContentSpecs
import com.jaldavex.mission.ui.widget.MissionWidgetKind
import com.jaldavex.mission.ui.widget.LargeCardBottomContent
import com.jaldavex.mission.ui.widget.MissionCardOptinContent
import resources.MissionResources
import shape.CornerShapes
import theme.CardCornerRadius
import theme.cardBackground

@Composable
fun MasterLargeCard(
    viewState: MasterLargeCardViewState,
    lazyListState: LazyListState = rememberLazyListState(),
    onMissionClick: (missionId: String) -> Unit = {},
    onLegendTap: (missionId: String, point: PointF) -> Unit = { _, _ -> },
    onRewardClick: (missionId: String) -> Unit = {},
) {
    // These three states hold layer alphas despite their names. Each remember is keyed on the
    // matching view-state alpha, so a new alpha from the view state discards whatever value an
    // animation had written.
    val firstOffset = remember(viewState.optedOutContentAlpha) { mutableFloatStateOf(viewState.optedOutContentAlpha) }
    val secondOffset = remember(viewState.startedContentAlpha) { mutableFloatStateOf(viewState.startedContentAlpha) }
    val thirdOffset = remember(viewState.readyToClaimContentAlpha) { mutableFloatStateOf(viewState.readyToClaimContentAlpha) }
    // Vertical translation fractions driven by the started -> ready-to-claim animation
    val fourthOffset = remember(viewState.startedContentAlpha) { mutableFloatStateOf(0f) }
    // Keyed on the ready-to-claim alpha, so this fraction starts again at 0 whenever that alpha
    // changes, just as fourthOffset does for the started alpha.
    val fifthOffset = remember(viewState.readyToClaimContentAlpha) { mutableFloatStateOf(0f) }
    // These two flags are set only by the ready-to-claim animation and are passed straight to
    // LargeCardReadyToClaim.
    val isLegendRevealed = remember { mutableStateOf(false) }
    val isRewardClaimed = remember { mutableStateOf(false) }
    // derivedStateOf means only a change in the visibility result recomposes this card, not every
    // scroll frame that touches layoutInfo.
    val isBigCardContentVisible by remember { derivedStateOf { lazyListState.layoutInfo.isKeyVisible(viewState.id) } }

    if (isBigCardContentVisible) {
        // The ready-to-claim animation waits for the opted-out -> started one when both run
        val readyToClaimDelay = if (viewState.shouldAnimateToStarted) {
            // The two setters drive the opted-out alpha and the started alpha.
            LargeCardOptedOutToStartedAnimation(
                { firstOffset.floatValue = it },
                { secondOffset.floatValue = it },
            )
            // The 800 ms is passed as the start delay of the ready-to-claim animation.
            800L
        } else {
            0L
        }
        if (viewState.shouldAnimateToReadyToClaim) {
            // secondOffset is written here as well as by the opted-out animation, so the started
            // layer's alpha is shared by both transitions.
            LargeCardStartedToReadyToClaimAnimation(
                readyToClaimDelay,
                { fourthOffset.floatValue = it },
                { secondOffset.floatValue = it },
                { fifthOffset.floatValue = it },
                { thirdOffset.floatValue = it },
                { isLegendRevealed.value = it },
                { isRewardClaimed.value = it },
            )
        }
    } else if (viewState.shouldAnimateToReadyToClaim) {
        // Off screen: put the animated values back to their starting state
        fourthOffset.floatValue = 0f
        // The started and ready-to-claim alphas return to the view state's values rather than to
        // fixed numbers.
        secondOffset.floatValue = viewState.startedContentAlpha
        fifthOffset.floatValue = 0f
        thirdOffset.floatValue = viewState.readyToClaimContentAlpha
        isLegendRevealed.value = false
        isRewardClaimed.value = false
    }

    // The aspect ratio is width over height, so a 350 px wide card is about 350 / 0.8543689 ≈ 410
    // px tall. Clipping comes before clickable and background, so both the touch ripple and the
    // fill follow the rounded corners.
    Box(
        Modifier
            .fillMaxWidth()
            .aspectRatio(0.8543689f)
            .clip(CornerShapes.rounded(CardCornerRadius.Large.radius))
            .clickable { onMissionClick(viewState.id) }
            .withTestTag("MasterLargeCard")
            .background(MaterialTheme.colors.cardBackground)
    ) {
        // The image is the first Box child, so every later layer draws on top of it.
        AsyncImage(
            model = viewState.backgroundImageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        // The layers are gated separately, so several can be composed at once during a transition,
        // with their alphas deciding what shows.
        if (viewState.isOptedOutContentVisible) {
            MasterLargeCardOptedOut(
                viewState = viewState,
                onTapLegend = onLegendTap,
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer { alpha = firstOffset.floatValue }
                    .withTestTag("MasterLargeCardOptedOut"),
            )
        }

        if (viewState.isStartedContentVisible) {
            MasterLargeCardStarted(
                viewState = viewState,
                onTapLegend = onLegendTap,
                translationFraction = { fourthOffset.floatValue },
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer { alpha = secondOffset.floatValue }
                    .withTestTag("MasterLargeCardStarted"),
            )
        }

        if (viewState.isReadyToClaimContentVisible) {
            // The arguments are positional. The fifth-offset value goes in as a lambda, so it is
            // read when used rather than at composition, and only the final modifier carries the
            // alpha layer.
            LargeCardReadyToClaim(
                viewState.largeCardTopContentViewState,
                viewState.largeCardReadyToClaimViewState,
                isLegendRevealed.value,
                isRewardClaimed.value,
                onLegendTap,
                { fifthOffset.floatValue },
                MissionResources.readyToClaimRes,
                MissionResources.claimRes,
                Modifier.withTestTag("MasterLargeCardReadyToClaim"),
                Modifier.graphicsLayer { alpha = thirdOffset.floatValue },
            )
        }

        // The opt-in overlay exists only while the card is visible and moving to started. When its
        // animation ends it reports this card's id through onRewardClick.
        if (viewState.shouldAnimateToStarted && isBigCardContentVisible) {
            MissionCardOptinContent(
                optinTextAnimationRes = viewState.optinTextAnimation,
                optinAnimationRes = MissionResources.claimRes,
                onAnimationEnd = { onRewardClick(viewState.id) },
            )
        }
    }
}

@Composable
private fun MasterLargeCardOptedOut(
    viewState: MasterLargeCardViewState,
    onTapLegend: (id: String, point: PointF) -> Unit,
    modifier: Modifier = Modifier
) {
    // The opted-out layer shows the top content's own title. Its bottom content forwards the
    // tapped point, paired with the mission id, to onTapLegend.
    Column(modifier) {
        LargeCardTopContent(
            viewState = viewState.largeCardTopContentViewState,
            title = viewState.largeCardTopContentViewState.title,
        )

        LargeCardBottomContent(
            viewState = viewState.missionCardContentViewState,
            specs = MissionCardContentSpecs(
                type = MissionWidgetKind.LEGEND_REWARD,
            ),
            onCtaClick = { onTapLegend(viewState.id, it) },
        )
    }
}

@Composable
private fun MasterLargeCardStarted(
    viewState: MasterLargeCardViewState,
    onTapLegend: (id: String, point: PointF) -> Unit,
    translationFraction: () -> Float,
    modifier: Modifier = Modifier
) {
    Column(modifier) {
        // Top and bottom parts slide apart by a fraction of their own height
        LargeCardTopContent(
            viewState = viewState.largeCardTopContentViewState,
            modifier = Modifier.graphicsLayer { translationY = -translationFraction() * size.height },
            title = viewState.startedTitle,
        )

        LargeCardBottomContent(
            viewState = viewState.missionCardContentViewState,
            specs = MissionCardContentSpecs(
                type = MissionWidgetKind.LEGEND_REWARD,
            ),
            modifier = Modifier.graphicsLayer { translationY = translationFraction() * size.height },
            onCtaClick = { onTapLegend(viewState.id, it) },
        )
    }
}
