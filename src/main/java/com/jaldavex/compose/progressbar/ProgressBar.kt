package com.jaldavex.compose.progressbar

import android.view.animation.DecelerateInterpolator
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.R
import com.jaldavex.compose.conditional
import app.text.style.Radius
import app.text.style.Spacing
import theme.borderPrimary
import theme.borderSecondary
import theme.progressBarBackground
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/**
 * Flame animation played when the percentage changes.
 *
 * @param percentage The percentage shown by the progress bar; a new value restarts the animation.
 * @param modifier Modifiers for the whole animation layout.
 */
@Composable
private fun FlameAnimation(
    percentage: Float,
    modifier: Modifier = Modifier,
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.flame))
    // Keyed on percentage, so every new percentage recreates this state as true and plays the
    // flame again from the start.
    var launchAnimation by remember(percentage) { mutableStateOf(true) }
    val animationProgress by animateLottieCompositionAsState(
        composition,
        launchAnimation,
    )

    LottieAnimation(
        composition,
        { animationProgress },
        modifier,
    )

    // Stops the animation once it has been played to the end, otherwise (re)starts it.
    LaunchedEffect(animationProgress) {
        // Runs each time the progress changes. Once the run reaches the end it stops playback; a
        // stopped animation is set to play again on the next progress change.
        if (animationProgress >= 1f && launchAnimation) {
            launchAnimation = false
        } else if (!launchAnimation) {
            launchAnimation = true
        }
    }
}

/**
 * Filled part of the progress bar, drawn with a horizontal gradient.
 *
 * @param modifier Modifiers for the filled part.
 */
@Composable
private fun GameCurrentProgress(
    modifier: Modifier = Modifier,
) {
    // The gradient runs across the fill's own width, so a short fill shows the whole colour range
    // compressed.
    Box(
        modifier = modifier.background(
            Brush.horizontalGradient(
                listOf(Color(0xFFE10013), Color(0xFFFEC301)),
            ),
        ),
    )
}

/**
 * Get the main shape of the progress bar.
 *
 * @param shape Style of the progress bar shape ([ProgressBarShape.RoundShape] or
 * [ProgressBarShape.SquareShape]).
 * @return Progress bar shape as [Shape].
 */
private fun getProgressBarShape(shape: ProgressBarShape): Shape {
    return when (shape) {
        ProgressBarShape.RoundShape -> RoundedCornerShape(
            Radius.Xlarge.size,
        )
        // The start corners stay square so the bar can butt against something on its left.
        ProgressBarShape.SquareShape -> RoundedCornerShape(
            topStart = 0.dp,
            topEnd = Radius.Xlarge.size,
            bottomEnd = Radius.Xlarge.size,
            bottomStart = 0.dp,
        )
    }
}

/**
 * Get the animation duration of the progress bar.
 *
 * @param animationProgressDuration Style of the animation duration ([ProgressBarMode.Default] or
 * [ProgressBarMode.None]).
 * @return Animation duration.
 */
private fun getAnimationDurationMillis(animationProgressDuration: ProgressBarMode): Duration {
    return when (animationProgressDuration) {
        ProgressBarMode.Default -> 300.milliseconds
        ProgressBarMode.None -> 0.milliseconds
    }
}

/**
 * Get the padding around the filled part of the progress bar, based on [shape].
 *
 * @param shape The shape of the progress bar ([ProgressBarShape.RoundShape] or [ProgressBarShape.SquareShape]).
 * @return Padding for the filled part, as [Dp].
 */
private fun getFlamePaddingStart(shape: ProgressBarShape): Dp = when (shape) {
    ProgressBarShape.RoundShape ->
        Spacing.Xxxsmall.size

    ProgressBarShape.SquareShape ->
        0.dp
}

/**
 * Progress bar showing the given percentage, optionally animated and with a flame at the end of
 * the filled part.
 *
 * @param percentage        Percentage to show in the progress bar.
 * @param animationProgressDuration Duration of the progress animation.
 * @param flameSize         Size of the flame.
 * @param modifier          Modifiers for the whole layout.
 * @param shape             Shape of the progress bar.
 * @param progressBarHeight Height of the progress bar.
 * @param isFlameVisible    If true, the flame is shown at the end of the filled part.
 * @param isAnimated        If true, percentage changes are animated.
 * @param border            Border of the progress bar.
 */
@Composable
fun ProgressBar(
    percentage: Float,
    animationProgressDuration: ProgressBarMode,
    flameSize: ProgressBarSizeSpec,
    modifier: Modifier = Modifier,
    shape: ProgressBarShape = ProgressBarShape.RoundShape,
    progressBarHeight: ProgressBarSize,
    isFlameVisible: Boolean = true,
    isAnimated: Boolean = true,
    border: ProgressBorder = ProgressBorder(),
) {
    // Stays 0.dp until the first measure, so the first frame draws an empty fill and puts the
    // flame at the start.
    var progressBarWidth by remember { mutableStateOf(0.dp) }
    val currentShape = getProgressBarShape(
        shape,
    )
    val density = LocalDensity.current

    Box(
        modifier = modifier
            // The bar takes half of the available width.
            .fillMaxWidth(0.5f)
            .onSizeChanged {
                // The measured width is that of this box after fillMaxWidth(0.5f), converted from
                // pixels to dp with the current density.
                progressBarWidth = with(density) { it.width.toDp() }
            },
    ) {
        var flameOffset by remember { mutableStateOf(0.dp) }
        // Remembered so the easing lambda reuses one interpolator across recompositions; it maps
        // the tween's linear fraction to a decelerating curve.
        val interpolator = remember { DecelerateInterpolator() }

        // Percentage is a fraction of the measured width, not 0 to 100: a 200dp bar at 0.25 fills
        // 50dp.
        val progressWidth = if (isAnimated) {
            // With ProgressBarMode.None the tween lasts 0ms, so the width jumps straight
            // to the target while still going through the animated state.
            animateDpAsState(
                targetValue = progressBarWidth * percentage,
                animationSpec = tween(
                    durationMillis = getAnimationDurationMillis(animationProgressDuration).inWholeMilliseconds.toInt(),
                    easing = {
                        interpolator.getInterpolation(
                            it,
                        )
                    },
                ),
                label = "Progress animation",
            ).value
        } else {
            progressBarWidth * percentage
        }
        // Written during composition and read inside the flame's graphicsLayer, so the flame
        // follows the animated width rather than the target.
        flameOffset = progressWidth

        // Track heights by size: 20dp, 16dp and 8dp.
        val backgroundSize = when (progressBarHeight) {
            ProgressBarSize.LargeSize -> 20.dp
            ProgressBarSize.MediumSize -> 16.dp
            ProgressBarSize.SmallSize -> 8.dp
        }

        // The track is centred vertically, so a flame taller than the track overflows it evenly
        // above and below before its own offset.
        Box(
            modifier = Modifier
                .clip(currentShape)
                .height(backgroundSize)
                .fillMaxWidth()
                .background(MaterialTheme.colors.progressBarBackground)
                .align(Alignment.Center)
                .conditional(border.isVisible) {
                    val borderColor = when (border.color) {
                        ProgressBarTheme.DarkTheme -> MaterialTheme.colors.borderPrimary
                        ProgressBarTheme.LightTheme -> MaterialTheme.colors.borderSecondary
                    }
                    // The border uses the same shape as the clip, so its outline follows the
                    // rounded or end-rounded corners.
                    this.border(Spacing.Xxxsmall.size, borderColor, currentShape)
                },
        ) {
            // The padding applies to all four sides and comes before width, so with Rounded the
            // gradient is inset by Spacing.Xxxsmall inside the track and its drawn area is
            // progressWidth wide. With EndRounded it sits flush with the track.
            GameCurrentProgress(
                modifier = Modifier
                    .height(backgroundSize)
                    .padding(getFlamePaddingStart(shape))
                    .width(progressWidth)
                    .clip(currentShape),
            )
        }

        if (isFlameVisible) {
            val flameDpSize = when (flameSize) {
                ProgressBarSizeSpec.LargeSize -> DpSize(32.dp, 32.dp)
                ProgressBarSizeSpec.MediumSize -> DpSize(24.dp, 24.dp)
            }
            // The flame sits at the start edge and is moved only through translationX, so it
            // doesn't change the layout of the bar.
            FlameAnimation(
                percentage = percentage,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(flameDpSize)
                    .offset(y = (-3).dp)
                    .graphicsLayer {
                        // Centers the flame on the end of the filled part.
                        translationX = (flameOffset - flameDpSize.width / 2).toPx()
                    },
            )
        }
    }
}

/**
 * Composable that shows the progress bar for a given state, with allowed Modifiers.
 *
 * @param viewState The state to show.
 * @param modifier Modifiers for the progress bar.
 */
@Composable
fun ProgressBar(
    viewState: ProgressBarViewState,
    modifier: Modifier = Modifier,
) = ProgressBar(
    percentage = viewState.progress,
    isAnimated = viewState.animation.showProgressAnimation,
    animationProgressDuration = viewState.animation.duration,
    modifier = modifier,
    shape = viewState.startShape,
    flameSize = viewState.flame.flameSize,
    progressBarHeight = viewState.height,
    isFlameVisible = viewState.flame.isVisible,
    border = viewState.border,
)
