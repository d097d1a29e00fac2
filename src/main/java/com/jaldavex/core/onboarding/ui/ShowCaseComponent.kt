/*
 * Draws an onboarding showcase: a scrim grows as a circle out of a padded target rectangle, with a
 * rounded hole cut over the target, and a tappable overlay on top holds a progress bar, a close
 * button and caller content placed above or below the target. A single Animatable from 0 to 1
 * drives both the scrim radius and the overlay alpha. It animates in each time targetRect changes.
 * A tap on the overlay animates it back to 0 before onNextStepClick runs, and the close button
 * calls onDismissClick at once without reversing.
 */
package com.jaldavex.core.onboarding.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.toPx
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import com.jaldavex.tactics.progressbars.ProgressBar
import com.jaldavex.tactics.progressbars.ProgressBarSpecs
import icons.IconResources
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.launch
import app.text.style.Spacing
import tokens.themeColor001

/**
 * Full length of the reveal-in; the reveal-out uses a share of it scaled by the current animation
 * value.
 */
private const val REVEAL_DURATION_MS = 750

@Composable
fun ShowCaseComponent(
    viewState: ShowcaseViewState,
    targetRect: Rect,
    modifier: Modifier = Modifier,
    onDismissClick: () -> Unit = {},
    onNextStepClick: () -> Unit = {},
    panelPosition: OnboardingPanelPosition = OnboardingPanelPosition.TOP,
    content: @Composable (Modifier) -> Unit = {},
) {
    val scrimColor = MaterialTheme.colors.themeColor001
    val density = LocalDensity.current
    // 0 hides the scrim and overlay; 1 gives a scrim radius equal to the screen diagonal.
    val revealAnimation = remember { Animatable(0f) }

    val configuration = LocalConfiguration.current
    val (screenWidthPx, screenHeightPx) =
        configuration.screenWidthDp.dp.toPx() to configuration.screenHeightDp.dp.toPx()
    // A circle whose radius equals the diagonal covers the whole screen from any centre inside it;
    // for 1080x1920 px, sqrt(1166400 + 3686400) ≈ 2202.9, truncated to 2202.
    val screenDiagonal = sqrt(screenWidthPx.toDouble().pow(2) + screenHeightPx.toDouble().pow(2)).toInt()

    // Only the cut-out hole and the circle centre use this enlarged rectangle; the panel offset
    // below uses the raw targetRect.
    val targetRectWithPadding = with(density) {
        targetRect.copy(
            left = targetRect.left - viewState.specs.targetExtraPaddingStart.toPx(),
            top = targetRect.top - viewState.specs.targetExtraPaddingTop.toPx(),
            right = targetRect.right + viewState.specs.targetExtraPaddingEnd.toPx(),
            bottom = targetRect.bottom + viewState.specs.targetExtraPaddingBottom.toPx(),
        )
    }

    // Same radius on both axes, so corners are circular.
    val radiusPx = with(density) { viewState.specs.targetRadius.toPx() }

    // Reruns only when targetRect changes; animateTo starts from the current value, which is 0
    // after a finished reveal-out, so each new step grows from nothing.
    LaunchedEffect(targetRect) { revealAnimation.animateRevealIn() }

    Box {
        Canvas(
            modifier = modifier
                .fillMaxSize()
                // An alpha just below 1 forces an offscreen layer, so that BlendMode.Clear
                // cuts the highlighted area out of the scrim instead of out of the window.
                .graphicsLayer { alpha = .99f }
        ) {
            // The scrim grows as a circle from the highlighted area
            drawCircle(
                color = scrimColor,
                radius = screenDiagonal * revealAnimation.value,
                center = targetRectWithPadding.center,
            )

            // Clears the rounded highlighted area
            drawRoundRect(
                color = Color.Black,
                topLeft = targetRectWithPadding.topLeft,
                size = targetRectWithPadding.size,
                cornerRadius = CornerRadius(radiusPx, radiusPx),
                blendMode = BlendMode.Clear,
            )
        }

        // Gets the same Animatable so its tap handler can reverse the reveal that this composable
        // started.
        ShowcaseOverInformationComponent(
            viewState = viewState,
            targetRect = targetRect,
            revealAnimation = revealAnimation,
            modifier = Modifier.graphicsLayer { alpha = revealAnimation.value },
            onDismissClick = onDismissClick,
            onNextStepClick = onNextStepClick,
            panelPosition = panelPosition,
            content = content,
        )
    }
}

@Composable
private fun ShowcaseOverInformationComponent(
    viewState: ShowcaseViewState,
    targetRect: Rect,
    revealAnimation: Animatable<Float, AnimationVector1D>,
    modifier: Modifier = Modifier,
    onDismissClick: () -> Unit = {},
    onNextStepClick: () -> Unit = {},
    panelPosition: OnboardingPanelPosition = OnboardingPanelPosition.TOP,
    content: @Composable (Modifier) -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    // Panel offset in pixels, known only after the content is measured, so the first frame draws
    // the content at 0 before it moves.
    var offset by remember { mutableStateOf(0f) }

    Box(
        modifier = modifier
            .fillMaxSize()
            .clickable {
                // Duration is scaled so the reveal-out keeps the same speed as the reveal-in: at
                // value 0.6 it runs 0.6 × 750 = 450 ms.
                scope.launch {
                    // Hides the remaining part of the reveal before moving to the next step
                    revealAnimation.animateRevealOut((REVEAL_DURATION_MS * revealAnimation.value).toInt())
                    // Runs only after animateTo returns; if another animation interrupts it, the
                    // coroutine is cancelled and this call is skipped.
                    onNextStepClick()
                }
            }
    ) {
        // Pinned to the top centre, pushed below the status bar, with a fixed 160x8 dp size.
        ProgressBar(
            progressBarSpecs = ProgressBarSpecs(
                progress = viewState.progression, type = viewState.progressType
            ),
            modifier = Modifier
                .align(Alignment.TopCenter)
                .statusBarsPadding()
                .padding(top = Spacing.Xlarge.value)
                .width(160.dp)
                .height(8.dp)
        )

        // Dismissal goes straight to the callback, with no reverse animation, unlike the overlay
        // tap.
        IconButton(
            viewState = IconButtonViewState(
                specs = IconButtonSpecs(
                    decoration = IconResources.close,
                    type = IconButtonType.GHOST_SECONDARY_ALT,
                    size = ButtonSize.MEDIUM
                )
            ),
            onClick = onDismissClick,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .statusBarsPadding()
                .padding(top = Spacing.Small.value, end = Spacing.Medium.value)
                .withTestTag("CloseButton")
        )

        // The caller must apply this modifier to its panel, or the panel is not placed next to the
        // target.
        content(
            Modifier
                .offset(y = with(LocalDensity.current) { offset.toDp() })
                .onGloballyPositioned {
                    // Uses the measured content height; with TOP, a target top of 600 px and a 200
                    // px panel give 400, so the panel's bottom edge meets the target's top, while
                    // BOTTOM puts the panel's top at the target's bottom.
                    offset = when (panelPosition) {
                        OnboardingPanelPosition.TOP -> targetRect.topCenter.y - it.size.height
                        OnboardingPanelPosition.BOTTOM -> targetRect.bottomCenter.y
                    }
                }
        )
    }
}

/**
 * Linear so the scaled duration maps directly to a constant speed.
 */
private suspend fun Animatable<Float, AnimationVector1D>.animateRevealOut(durationMillis: Int) {
    animateTo(targetValue = 0f, animationSpec = tween(durationMillis = durationMillis, easing = LinearEasing))
}

/**
 * Always lasts the full 750 ms, whatever value it starts from.
 */
private suspend fun Animatable<Float, AnimationVector1D>.animateRevealIn() {
    animateTo(
        targetValue = 1f, animationSpec = tween(
            durationMillis = REVEAL_DURATION_MS,
            easing = LinearEasing,
        )
    )
}
