/*
 * Sweeps an orange gradient band across the full width of its container each time a new animation
 * state arrives, then resets it and reports completion. The outer Box measures its own width on
 * layout. That width sets both the sweep's end point and the gradient's length. A LaunchedEffect
 * keyed on the state runs the sweep, calling animateOffsetAndComplete to snap back to the start
 * before and after it.
 */
package com.jaldavex.feature.alritor.ui.components.multiplus

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.jaldavex.feature.alritor.ui.AlriTorAnimationState

@Composable
internal fun MultiplusAnimatingIcon(
    viewState: AlriTorAnimationState,
    onComplete: () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // A negative pixel offset, so the band begins to the left of the box's left edge.
    val initialOffsetX = -287f
    var witdh: Int by remember { mutableIntStateOf(0) }
    val offsetX = remember { Animatable(initialOffsetX) }

    val colorStops = remember {
        arrayOf(
            0.0f to
                Color(0xFFFF8000).copy(
                    alpha = 0f
                ),
            0.2f to
                Color(0xFFFF8000).copy(
                    alpha = .5f
                ),
            0.6f to
                Color(0xFFFF8000).copy(
                    alpha = 1f
                ),
            0.8f to
                Color(0xFFFF8000).copy(
                    alpha = .5f
                ),
            1.0f to
                Color(0xFFFF8000).copy(
                    alpha = 0f
                )
        )
    }
    val ratio = 0.65f

    // Rebuilt whenever the animated offset or the width changes, so once per frame during the
    // sweep; e.g. width 1000 px at offset 200 ends the gradient at x = 200 + 650 = 850, y = 400.
    val brush = remember(offsetX.value, witdh) {
        Brush.linearGradient(
            colorStops = *colorStops,
            start = Offset(offsetX.value, 0f),
            end = Offset(offsetX.value + (witdh * ratio), 400f),
        )
    }

    // A new viewState cancels any running sweep and restarts it; this first reset passes no
    // onComplete, so the empty default runs.
    LaunchedEffect(key1 = viewState) {
        // Stop the animation from wherever it is and reset it to the left position
        animateOffsetAndComplete(offsetX, initialOffsetX)
        // Nothing to show, do nothing
        if (viewState.version <= 0) {
            return@LaunchedEffect
        }
        // Otherwise start the animation
        offsetX.animateTo(
            targetValue = witdh.toFloat(),
            animationSpec = tween(
                durationMillis = 2000,
                delayMillis = 0,
                easing = FastOutSlowInEasing
            )
        )
        // when the animation finishes, stop and reset it to the initial state, and alert the caller
        // that it's over.
        if (offsetX.value >= witdh) {
            // Compared against the current witdh, which may differ from the target read when the
            // sweep started.
            animateOffsetAndComplete(offsetX, initialOffsetX, onComplete)
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned { layoutCoordinates -> witdh = layoutCoordinates.size.width }
    ) {
        // Before the first layout pass witdh is 0, so only content is shown.
        if (witdh > 0) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .background(brush)
            ) {
                // Pixel width is divided by density and truncated to dp; e.g. 1080 px at density
                // 2.625 gives 411.
                FadoutAnimatedIconComponent(
                    viewState.version,
                    (witdh / LocalDensity.current.density).toInt()
                )
            }
        }
        // Placed after the band, so content draws on top of it.
        content()
    }
}

/**
 * Halts any running animation, jumps the offset to the start value without animating, then calls
 * onComplete.
 */
suspend fun animateOffsetAndComplete(
    offsetX: Animatable<Float, AnimationVector1D>,
    initialOffsetX: Float,
    onComplete: () -> Unit = {}
) {
    offsetX.stop()
    offsetX.snapTo(initialOffsetX)
    onComplete()
}
