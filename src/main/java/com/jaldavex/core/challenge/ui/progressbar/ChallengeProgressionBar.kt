/*
 * Draws a challenge's progress as a row of bar segments, with an optional pending label before
 * them. ChallengeProgressionBar lays out the row and passes the view state to
 * ChallengeProgressionBarIndicators, which draws one LinearProgressIndicator per step. Done steps
 * fill from an animated value, pending steps show full with a pulsing alpha, and the rest stay
 * empty. A flag set from a LaunchedEffect after the first composition switches the fill from the
 * static count to the animated one.
 */
package com.jaldavex.core.challenge.ui.progressbar

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import theme.themeColor012
import compose.text.stringResourceWithPreview
import resources.ChallengeStrings

@Composable
fun ChallengeProgressionBar(
    viewState: ChallengeProgressionBarViewState,
    onProgressionFinished: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The height is fixed at 20 dp so that showing the label does not change the row, and the 12
    // dp bars are centred vertically in it.
    Row(
        modifier = modifier
            .height(20.dp),
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.size),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (viewState.isPendingLabelVisible) {
            Text(
                text = stringResourceWithPreview(
                    ChallengeStrings,
                    "En cours..."
                ),
                color = viewState.specs.type.pendingTextColor,
                style = TextStyles.textStyle12EbCached()
            )
        }
        ChallengeProgressionBarIndicators(
            viewState = viewState,
            onProgressionFinished = onProgressionFinished
        )
    }
}

@Composable
private fun RowScope.ChallengeProgressionBarIndicators(
    viewState: ChallengeProgressionBarViewState,
    onProgressionFinished: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This stays false for the first composition, so the bars first show viewState.progression as
    // it is, and the LaunchedEffect below sets it.
    val isAnimated = remember { mutableStateOf(false) }
    // Once the flag is set, later changes to progression ease over 1000 ms, and
    // onProgressionFinished runs when an animation ends.
    val progressionAnimation = if (isAnimated.value) animateFloatAsState(
        targetValue = viewState.progression.toFloat(),
        animationSpec = tween(1000, easing = CubicBezierEasing(.7f, .0f, .35f, 1f)),
        label = "progression_animation",
        finishedListener = { onProgressionFinished() }
    ) else null
    // The alpha runs from 0 to 1 and back, 600 ms each way, only while some steps are pending;
    // otherwise it is null.
    val animatedAlpha = if (viewState.pendingProgression > 0) {
        val infiniteTransition = rememberInfiniteTransition(
            label = "pending_alpha_infinite_transition"
        )
        infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(600),
                repeatMode = RepeatMode.Reverse
            ),
            label = "pending_alpha_infinite_animation"
        )
    } else null

    // No segments are drawn when maximumProgression is 0 or less.
    for (index in 0 until viewState.maximumProgression) {
        // Steps from progression up to, but not including, progression plus pendingProgression are
        // pending; for example, progression 2 and pending 1 marks only index 2.
        val isPending = index < (viewState.progression + viewState.pendingProgression) &&
                viewState.progression <= index
        // A pending segment is full, and a segment at or past the fill value is empty. Any other
        // segment gets the value minus its index, so at a value of 1.5, index 1 is half filled.
        val progress = when {
            isPending -> 1f
            (progressionAnimation?.value ?: viewState.progression.toFloat()) <= index -> 0f
            else -> (progressionAnimation?.value ?: viewState.progression.toFloat()) - index
        }

        LinearProgressIndicator(
            progress = progress,
            modifier = modifier
                .clip(RoundedCornerShape(Radius.Small.size))
                .height(12.dp)
                .weight(1f, false),
            color = MaterialTheme.colors.themeColor012
                .copy(
                    alpha = if (isPending) {
                        // Pending segments blink with the pulsing alpha, while all other segments
                        // stay opaque.
                        animatedAlpha?.value ?: 0f
                    } else 1f
                ),
            backgroundColor = viewState.specs.type.backgroundColor
        )
    }

    // Starts animating the progression once the bar has been composed
    LaunchedEffect(Unit) {
        isAnimated.value = true
    }
}
