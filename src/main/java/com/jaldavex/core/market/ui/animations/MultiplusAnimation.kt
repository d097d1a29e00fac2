/*
 * Draws a horizontally sliding highlight: an orange gradient band and a tinted icon both move from
 * left of centre to right of centre inside a centred Box. One LaunchedEffect snaps both
 * Animatables to their start offsets, then runs the two linear tweens in parallel and waits for
 * both to finish. It then either pauses for loopDuration and restarts, or stops after a single
 * pass when loopDuration is null. The layout reads the Animatable values inside offset lambdas.
 */
package com.jaldavex.core.market.ui.animations

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import resources.IconResources
import kotlin.time.DurationUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

@Composable
fun MultiPlusAnimation(
    modifier: Modifier = Modifier,
    viewState: MultiplusAnimationSpecs,
) {

    val density = LocalDensity.current
    // Both hold horizontal pixel offsets relative to the centred position, not dp, so every target
    // below is converted through density first.
    val animateBackground = remember { Animatable(0f) }
    val animateIcon = remember { Animatable(0f) }
    // Alpha rises from 0 at the edges to full at 0.6, which gives the band soft edges; remember
    // keeps the stop array from being rebuilt on each recomposition.
    val brush = remember {
        arrayOf(
            0f to Color(0xFFFF8000).copy(alpha = 0f),
            0.2f to Color(0xFFFF8000).copy(alpha = 0.5f),
            0.6f to Color(0xFFFF8000).copy(alpha = 1f),
            0.8f to Color(0xFFFF8000).copy(alpha = 0.5f),
            1f to Color(0xFFFF8000).copy(alpha = 0f),
        )
    }

    // Keyed on Unit, so it starts once when the composable enters composition; later changes to
    // viewState do not restart it.
    LaunchedEffect(key1 = Unit) {
        // With animationWidth 100dp at density 2 (200px), the band starts at -400px and ends at
        // +200px, a 600px travel.
        animateBackground.snapTo(
            targetValue = -(with(density) { viewState.animationWidth.toPx() } *2),
        )
        // The icon starts one icon width plus one band width left of centre, e.g. -(48 + 200) =
        // -248px with a 24dp icon at density 2.
        animateIcon.snapTo(
            targetValue = -(with(density) {
                viewState.iconWidth.toPx() + viewState.animationWidth.toPx()
            }),
        )
        while (true) {
            // joinAll waits for the slower tween (the icon, at the default 1.5s) before the pause,
            // so the two motions never overlap across loops.
            joinAll(
                launch {
                    animateBackground.animateTo(
                        targetValue = with(density) { viewState.animationWidth.toPx() },
                        animationSpec = tween(
                            durationMillis = viewState
                                .backgroundAnimationDuration
                                .toInt(DurationUnit.MILLISECONDS),
                            easing = LinearEasing,
                        ),
                    )
                },
                launch {
                    animateIcon.animateTo(
                        targetValue = with(density) { viewState.animationWidth.toPx() },
                        animationSpec = tween(
                            durationMillis = viewState
                                .iconAnimationDuration
                                .toInt(DurationUnit.MILLISECONDS),
                            easing = LinearEasing,
                        ),
                    )
                },
            )
            // When loopDuration is null, run is skipped and the next check ends the effect,
            // leaving both elements at their final offsets.
            viewState.loopDuration?.run { delay(this) }
            if (viewState.loopDuration == null) {
                return@LaunchedEffect
            }
            // This reset repeats the initial snap so each loop replays from the same start
            // positions.
            animateBackground.snapTo(
                targetValue = -(with(density) { viewState.animationWidth.toPx() } *2),
            )
            animateIcon.snapTo(
                targetValue = -(with(density) {
                    viewState.iconWidth.toPx() + viewState.animationWidth.toPx()
                }),
            )
        }
    }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .width(viewState.animationWidth)
                .fillMaxHeight()
                .offset(
                    {
                        // The lambda form of offset reads the value during placement, so each
                        // animation frame moves the Box without recomposing it.
                        IntOffset(
                            x = animateBackground.value.toInt(),
                            y = 0,
                        )
                    },
                )
                .background(
                    brush = Brush.linearGradient(*brush),
                ),
        )
        Icon(
            painter = painterResource(
                id = IconResources.multiplusIcon,
            ),
            modifier = Modifier
                .size(viewState.iconWidth)
                .offset({
                    IntOffset(
                        x = animateIcon.value.toInt(),
                        y = 0,
                    )
                }),
            contentDescription = null,
            tint = iconTint,
        )
    }
}

/**
 * The icon is drawn as 70% opaque black whatever colours the drawable itself has.
 */
private val iconTint = Color.Black.copy(alpha = 0.7f)
