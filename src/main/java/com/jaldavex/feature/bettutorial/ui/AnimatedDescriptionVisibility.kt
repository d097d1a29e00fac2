/*
 * Fades a block of tutorial descriptions in and out as a whole, and inside it reveals a first and
 * then a second description on fixed delays. Both composables put the caller's mainDescription
 * inside an outer AnimatedVisibility driven by visible, and hand mainDescription a content lambda
 * that it places where it likes. Inside that lambda each description has its own remembered flag,
 * which a LaunchedEffect sets to true after a delay, starting a slow fade-in. The Box variant
 * centers each description and skips the second when it is null, while the Column variant stacks
 * them top-start and always composes the second, which is empty by default.
 */
package com.jaldavex.feature.bettutorial.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

// mainDescription receives the staggered descriptions as its content and decides where to place them.
@Composable
fun AnimatedBoxDescriptionVisibility(
    visible: Boolean,
    mainDescription: @Composable (content: @Composable BoxScope.() -> Unit) -> Unit,
    firstDisplayedDescription: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    secondDisplayedDescription: @Composable (BoxScope.() -> Unit)? = null,
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(spring(stiffness = Spring.StiffnessLow)),
        exit = fadeOut()
    ) {
        mainDescription {
            // The flag lives inside the outer AnimatedVisibility's content, so it is recreated as
            // false whenever that content re-enters composition, and the staggered reveal replays
            // each time visible turns true.
            var upDescriptionVisible by remember { mutableStateOf(false) }
            // Keyed on Unit, the effect runs once per entry into composition, so recompositions
            // don't restart the delay.
            LaunchedEffect(Unit) {
                delay(UpLoadingDuration.milliseconds)
                upDescriptionVisible = true
            }
            // A stiffness of a tenth of StiffnessVeryLow makes this fade far slower than the outer
            // StiffnessLow fade, so the descriptions ease in after the container has appeared.
            AnimatedVisibility(
                visible = upDescriptionVisible,
                enter = fadeIn(animationSpec = spring(stiffness = Spring.StiffnessVeryLow * 0.1f)),
                exit = fadeOut()
            ) {
                Box(
                    contentAlignment = Alignment.Center,
                ) {
                    firstDisplayedDescription()
                }
            }

            // When no second description is given, neither its flag nor its timer is created.
            if (secondDisplayedDescription != null) {
                var downDescriptionVisible by remember { mutableStateOf(false) }
                LaunchedEffect(Unit) {
                    // Both timers start together when the content enters, so with 200 and 400 ms
                    // the second description begins fading 200 ms after the first.
                    delay(DownLoadingDuration.milliseconds)
                    downDescriptionVisible = true
                }
                AnimatedVisibility(
                    visible = downDescriptionVisible,
                    enter = fadeIn(animationSpec = spring(stiffness = Spring.StiffnessVeryLow * 0.1f)),
                    exit = fadeOut()
                ) {
                    Box(
                        contentAlignment = Alignment.Center,
                    ) {
                        secondDisplayedDescription()
                    }
                }
            }
        }
    }
}

// mainDescription receives the staggered descriptions as its content and decides where to place them.
@Composable
fun AnimatedColumnDescriptionVisibility(
    visible: Boolean,
    mainDescription: @Composable (content: @Composable ColumnScope.() -> Unit) -> Unit,
    firstDisplayedDescription: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    secondDisplayedDescription: @Composable ColumnScope.() -> Unit = {},
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(animationSpec = spring(stiffness = Spring.StiffnessLow)),
        exit = fadeOut()
    ) {
        mainDescription {
            var upDescriptionVisible by remember { mutableStateOf(false) }
            LaunchedEffect(Unit) {
                delay(UpLoadingDuration.milliseconds)
                upDescriptionVisible = true
            }
            AnimatedVisibility(
                visible = upDescriptionVisible,
                enter = fadeIn(animationSpec = spring(stiffness = Spring.StiffnessVeryLow * 0.1f)),
                exit = fadeOut()
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    firstDisplayedDescription()
                }
            }

            // Unlike the Box variant, there is no null check here; the default empty lambda still
            // gets a timer and an empty Column that fades in.
            var downDescriptionVisible by remember { mutableStateOf(false) }
            LaunchedEffect(Unit) {
                delay(DownLoadingDuration.milliseconds)
                downDescriptionVisible = true
            }
            AnimatedVisibility(
                visible = downDescriptionVisible,
                enter = fadeIn(animationSpec = spring(stiffness = Spring.StiffnessVeryLow * 0.1f)),
                exit = fadeOut()
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    secondDisplayedDescription()
                }
            }
        }
    }
}

/**
 * Delays in milliseconds, counted from the moment mainDescription first composes its content, not
 * from the end of the outer fade.
 */
private const val UpLoadingDuration = 200
private const val DownLoadingDuration = 400
