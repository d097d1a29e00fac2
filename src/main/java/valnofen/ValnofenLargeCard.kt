/*
 * Draws a large mission card that stacks opted-out, started and ready-to-claim layers over a
 * cropped background image and cross-fades between them. The main composable keeps alpha and
 * translation values in Compose state. It hands setter lambdas to the transition animations and
 * reads the values back inside graphicsLayer blocks, so the layers fade and slide without
 * recomposing. The animations are composed only while the card's key is visible in the given
 * LazyListState. When the card is off-screen, the ready-to-claim values go back to their starting
 * point. The two private helpers lay out the opted-out and started layers and route their clicks
 * to the card's callbacks with its id.
 */
package valnofen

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
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.isKeyVisible
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.mission.presentation.view.LargeCardOptedOutToStartedAnimation
import com.jaldavex.mission.presentation.view.LargeCardReadyToClaim
import com.jaldavex.mission.presentation.view.LargeCardStartedToReadyToClaimAnimation
import com.jaldavex.mission.presentation.view.LargeCardTopContent
import com.jaldavex.mission.ui.ValnofenLargeCardViewState
import com.jaldavex.mission.ui.widget.MissionCardContentSpecs
import com.jaldavex.mission.ui.widget.MissionWidgetKind
import com.jaldavex.mission.ui.widget.LargeCardBottomContent
import com.jaldavex.mission.ui.widget.MissionCardOptinContent
import mission.R
import app.text.style.Radius
import theme.cardBackground

@Composable
fun renderValnofenLargeCard(
    viewState: ValnofenLargeCardViewState,
    lazyListState: LazyListState = rememberLazyListState(),
    onClick: (String) -> Unit = {},
    onPointClick: (String, PointF) -> Unit = { _, _ -> },
    onOptOutClick: (String) -> Unit = {},
    onOptinClick: (String) -> Unit = {}
) {
    // The value comes from derivedStateOf over the list's layout info, so readers recompose only
    // when the card's visibility flips, not on every scroll frame.
    val isVisible by remember { derivedStateOf { lazyListState.layoutInfo.isKeyVisible(viewState.id) } }

    // Each layer alpha starts from the view state and is re-created whenever that view-state alpha
    // changes, which discards any value an animation wrote.
    val optedOutOffsetState = remember(viewState.optedOutContentAlpha) { mutableFloatStateOf(viewState.optedOutContentAlpha) }
    val startingOffsetState = remember(viewState.startedContentAlpha) { mutableFloatStateOf(viewState.startedContentAlpha) }
    val readyToClaimOffsetState = remember(viewState.readyToClaimContentAlpha) { mutableFloatStateOf(viewState.readyToClaimContentAlpha) }
    // Translation fractions start at 0, meaning no slide, and reset together with the started and
    // ready-to-claim alphas they are keyed on.
    val offsetAnimationValue = remember(viewState.startedContentAlpha) { mutableFloatStateOf(0f) }
    val readyToClaimOffsetAnimationValue = remember(viewState.readyToClaimContentAlpha) { mutableFloatStateOf(0f) }
    // These flags are read directly during composition by LargeCardReadyToClaim, so changing them
    // recomposes the card, unlike the alphas, which are read only in graphics layers.
    val isRewardAmountVisible = remember { mutableStateOf(false) }
    val isRewardDetailVisible = remember { mutableStateOf(false) }

    if (isVisible) {
        // The ready-to-claim animation waits for the opt-in animation when both run
        val animationDuration: Long = if (viewState.shouldAnimateToStarted) {
            // The animation drives both alphas through setter lambdas, writing into this card's
            // state rather than returning values.
            LargeCardOptedOutToStartedAnimation(
                optedOutContentAlphaProvider = { optedOutOffsetState.value = it },
                startedContentAlphaProvider = { startingOffsetState.value = it }
            )
            // Passed below as additionalDelay; when no opt-in transition runs it is 0, so the
            // ready-to-claim animation is not delayed.
            800L
        } else {
            0L
        }

        if (viewState.shouldAnimateToReadyToClaim) {
            // This animation also writes startingOffsetState, which the opt-in animation drives as
            // well.
            LargeCardStartedToReadyToClaimAnimation(
                additionalDelay = animationDuration,
                startedContentTranslationYProvider = { offsetAnimationValue.value = it },
                startedContentAlphaProvider = { startingOffsetState.value = it },
                readyToClaimContentTranslationYProvider = { readyToClaimOffsetAnimationValue.value = it },
                readyToClaimContentAlphaProvider = { readyToClaimOffsetState.value = it },
                confettiAnimationPlayProvider = { isRewardAmountVisible.value = it },
                animationPlayProvider = { isRewardDetailVisible.value = it }
            )
        }
    } else if (viewState.shouldAnimateToReadyToClaim) {
        // Off-screen, the ready-to-claim values go back to no slide, the view-state alphas and
        // both reward flags off. The transition then starts from the beginning once the card is
        // visible and the animation is composed again. The opted-out alpha is left as it is.
        offsetAnimationValue.value = 0f
        startingOffsetState.value = viewState.startedContentAlpha
        readyToClaimOffsetAnimationValue.value = 0f
        readyToClaimOffsetState.value = viewState.readyToClaimContentAlpha
        isRewardAmountVisible.value = false
        isRewardDetailVisible.value = false
    }

    // clip comes before clickable and background so the ripple and the fill both stay inside the
    // rounded corners. aspectRatio is width over height, so a card 300 px wide is about 351 px
    // tall.
    val gradientModifier = Modifier.fillMaxWidth()
        .aspectRatio(0.8543689f)
        .clip(
            RoundedCornerShape(Radius.Large.size)
        )
        .clickable(
            onClick = { onClick(viewState.id) }
        )
        .background(
            MaterialTheme.colors.cardBackground,
        )

    // Children are drawn in order, so later layers sit on top: image, opted-out, started,
    // ready-to-claim, then the opt-in overlay.
    Box(
        modifier = gradientModifier,
        contentAlignment = Alignment.TopStart
    ) {

        // With a null contentDescription, accessibility services skip the image.
        AsyncImage(
            modifier = Modifier.fillMaxSize(),
            model = viewState.backgroundImageUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )

        // Several layers can be visible at once during a transition; their alphas decide which one
        // shows.
        if (viewState.isOptedOutContentVisible) {
            // The block reads the state inside the graphics layer, so alpha changes only redo the
            // layer step. Keying remember on the state object keeps the same lambda until that
            // object is replaced.
            val optedOutContentOffsetProvider: GraphicsLayerScope.() -> Unit = remember(optedOutOffsetState) {
                {
                    alpha = optedOutOffsetState.value
                }
            }

            val optedOutModifier = Modifier.fillMaxSize()
                .graphicsLayer(optedOutContentOffsetProvider)

            renderOptedOutCard(
                viewState = viewState,
                onPointClick = onPointClick,
                onOptOutClick = onOptOutClick,
                modifier = optedOutModifier
            )
        }

        if (viewState.isStartedContentVisible) {
            val startedContentOffsetProvider: GraphicsLayerScope.() -> Unit = remember(startingOffsetState) {
                {
                    alpha = startingOffsetState.value
                }
            }
            val startedModifier = Modifier.fillMaxSize()
                .graphicsLayer(startedContentOffsetProvider)

            // The translation is passed as a lambda so the helper reads it at layer time rather
            // than during this composition.
            renderStartedCard(
                viewState = viewState,
                onPointClick = onPointClick,
                onOptOutClick = onOptOutClick,
                startedOffsetAnimationTranslationX = { offsetAnimationValue.value },
                modifier = startedModifier
            )
        }

        if (viewState.isReadyToClaimContentVisible) {
            val readyToClaimContentOffsetProvider: GraphicsLayerScope.() -> Unit = remember(readyToClaimOffsetState) {
                {
                    alpha = readyToClaimOffsetState.value
                }
            }
            // Unlike the other layers, this one gets no fillMaxSize, so LargeCardReadyToClaim
            // sizes itself. Its background and play flags follow the two reward flags set by the
            // ready-to-claim animation.
            LargeCardReadyToClaim(
                modifier = Modifier.graphicsLayer(
                    readyToClaimContentOffsetProvider,
                ),
                topViewState = viewState.largeCardTopContentViewState,
                bottomViewState = viewState.largeCardReadyToClaimViewState,
                isBackgroundVisible = isRewardAmountVisible.value,
                readyToClaimAnimationPlay = isRewardDetailVisible.value,
                onCtaClicked = onPointClick,
                contentTranslationYProvider = { readyToClaimOffsetAnimationValue.value },
                iconRes = R.raw.ready_to_claim_animation,
                secondaryRes = R.raw.mission_card_animation
            )
        }

        // The overlay disappears as soon as the card leaves the screen. The opt-in callback fires
        // with the card's id when the overlay's animation ends, not on a tap.
        if (viewState.shouldAnimateToStarted && isVisible) {
            MissionCardOptinContent(
                optinTextAnimationRes = viewState.optinTextAnimation,
                optinAnimationRes = R.raw.mission_card_animation,
                onAnimationEnd = { onOptinClick(viewState.id) }
            )
        }
    }
}

/**
 * SpaceBetween pins the top content to the top of the card and the bottom content to its bottom.
 * The CTA reports the card id together with the PointF it receives, and the secondary action
 * reports an opt-out.
 */
@Composable
private fun renderOptedOutCard(
    viewState: ValnofenLargeCardViewState,
    onPointClick: (String, PointF) -> Unit,
    onOptOutClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .withTestTag("ValnofenLargeCardOptedOut"),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LargeCardTopContent(
            viewState = viewState.largeCardTopContentViewState,
            title = viewState.largeCardTopContentViewState.title
        )

        LargeCardBottomContent(
            viewState = viewState.missionCardContentViewState,
            specs = MissionCardContentSpecs(
                type = MissionWidgetKind.LEGEND_REWARD
            ),
            onCtaClick = { onPointClick(viewState.id, it) },
            onSecondaryClick = { onOptOutClick(viewState.id) },
        )
    }
}

/**
 * Same layout as the opted-out layer, but with startedTitle. It splits apart as the fraction
 * grows: the top content moves left and the bottom content moves right, each by the fraction times
 * its own width.
 */
@Composable
private fun renderStartedCard(
    viewState: ValnofenLargeCardViewState,
    onPointClick: (String, PointF) -> Unit,
    onOptOutClick: (String) -> Unit,
    startedOffsetAnimationTranslationX: () -> Float,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .withTestTag("ValnofenLargeCardStarted"),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LargeCardTopContent(
            viewState = viewState.largeCardTopContentViewState,
            title = viewState.startedTitle,
            modifier = Modifier.graphicsLayer {
                // With a fraction of 0.5 and a top block 400 px wide, the block shifts 200 px
                // left; 0 leaves it in place.
                translationX = -startedOffsetAnimationTranslationX() * this.size.width
            }
        )

        LargeCardBottomContent(
            viewState = viewState.missionCardContentViewState,
            specs = MissionCardContentSpecs(
                type = MissionWidgetKind.LEGEND_REWARD
            ),
            modifier = Modifier
                .graphicsLayer {
                    // The sign is the opposite of the top content's, so the two halves move apart;
                    // at 1, each moves its full width from where it started.
                    translationX = startedOffsetAnimationTranslationX() * this.size.width
                },
            onCtaClick = { onPointClick(viewState.id, it) },
            onSecondaryClick = { onOptOutClick(viewState.id) },
        )
    }
}
