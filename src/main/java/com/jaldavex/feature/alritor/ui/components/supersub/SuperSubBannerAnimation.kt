/*
 * Plays a timed banner overlay on top of the given content and calls onComplete when the sequence
 * ends. A coroutine keyed on viewState flips three state flags on a fixed schedule. The background
 * flag drives a fading overlay, and the text and icon flags are passed to SuperSubTextAnimation
 * and SuperSubIconAnimation inside that overlay. A new, unequal viewState cancels the running
 * schedule and starts it again from reset flags.
 */
package com.jaldavex.feature.alritor.ui.components.supersub

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import com.jaldavex.feature.alritor.ui.AlriTorAnimationState
import kotlinx.coroutines.delay
import theme.themeColor062
import theme.themeColor218

@Composable
fun SuperSubBannerAnimation(
    viewState: AlriTorAnimationState,
    onComplete: () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the effect below writes these three flags; composition only reads them.
    var launchBackgroundAnimation by remember { mutableStateOf(false) }
    var launchTextAnimation by remember { mutableStateOf(false) }
    var launchIconAnimation by remember { mutableStateOf(false) }
    // The colors are read during composition so the draw lambda further down can capture them.
    val defaultColorBottomBackground = MaterialTheme.colors.themeColor218()
    // The gradient runs from fully transparent at the top to 70% opacity at the bottom, and is
    // drawn over the solid fill.
    val colorTopGradient = MaterialTheme.colors.themeColor062().copy(alpha = 0f)
    val colorEndGradient = MaterialTheme.colors.themeColor062().copy(alpha = 0.7f)

    // Staggers background, text and icon animations, then reports completion.
    LaunchedEffect(viewState) {
        // Resetting first means a restart in the middle of a run hides the overlay before the new
        // run begins.
        launchTextAnimation = false
        launchIconAnimation = false
        launchBackgroundAnimation = false
        // A version of zero or less only resets the background, text and icon flags, and
        // onComplete is never called.
        if (viewState.version <= 0) return@LaunchedEffect

        // Traced from the start: background at 0 ms, text at 350 ms, icon at 850 ms, background
        // hidden at 1600 ms, onComplete at 2050 ms.
        launchBackgroundAnimation = true
        delay(350)
        launchTextAnimation = true
        delay(500)
        launchIconAnimation = true
        delay(750)
        launchBackgroundAnimation = false
        // This wait matches the 450 ms fadeOut tween, so onComplete fires once the overlay has
        // faded.
        delay(450)
        onComplete()
    }
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .fillMaxWidth()
    ) {
        // Content is composed first, so the overlay, as the later child of the Box, draws over it.
        content()
        AnimatedVisibility(
            visible = launchBackgroundAnimation,
            enter = fadeIn(animationSpec = tween(450)),
            exit = fadeOut(animationSpec = tween(450)),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .drawWithCache {
                        // drawWithCache builds the brush once per size and reuses it on every
                        // draw.
                        val brushGradient = Brush.verticalGradient(
                            listOf(
                                colorTopGradient,
                                colorEndGradient
                            )
                        )
                        onDrawBehind {
                            drawRect(color = defaultColorBottomBackground)
                            drawRect(brushGradient)
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                // The text and icon flags are not set back to false at the end; both disappear
                // with the overlay's exit.
                SuperSubTextAnimation(launchTextAnimation)
                SuperSubIconAnimation(launchIconAnimation)
            }
        }
    }
}
