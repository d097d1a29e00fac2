/*
 * Renders a vertically scrolling ladder screen: a progress bar animates from the previous progress
 * to the new one, with the caller's content and a bottom caption laid over it. The animated
 * progress value drives both the bar and the scroll offset. On each frame the offset is recomputed
 * from the animated value, so the view follows the bar. When the animation completes, the bar is
 * marked reached and the caller's callback runs.
 */
package com.jaldavex.feature.missionfreequest.ui.ladder

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.text.style.Spacing
import app.text.style.TextStyles
import app.text.style.themeColor126
import com.jaldavex.compose.extensions.toPx
import compose.text.viewStateStringResourceWithPreview
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

@Composable
fun ZennozaLadderColumn(
    viewState: ZennozaLadderViewState,
    onProgressFinished: () -> Unit,
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Starts at the previous progress, so the first frame shows where the user was, not the new
    // value; the delayed effect below moves it forward.
    var currentProgress by remember { mutableFloatStateOf(viewState.lastProgress) }
    // Tells the bar whether the latest move has finished. It is reset to false before each new
    // move and set to true by the finished listener.
    var progressHasMoved by remember { mutableStateOf(false) }

    // Animates over 800 ms toward currentProgress. When it completes, the bar is marked reached
    // and the caller is notified.
    val animatedProgress = animateFloatAsState(
        targetValue = currentProgress,
        animationSpec = tween(
            durationMillis = 800,
            easing = FastOutSlowInEasing,
        ),
        label = "ladder_progress_animation",
        finishedListener = {
            progressHasMoved = true
            onProgressFinished.invoke()
        },
    )
    // Keyed on the steps list, so the count is recomputed when a new list arrives.
    val stepsCount = remember(viewState.steps) { viewState.steps.size }
    // Total bar length is one step width plus one Space1000 gap for each interval between steps,
    // so 5 steps give 4 intervals. It is remembered without keys, so it keeps the value from the
    // first composition.
    val stepsWidth = remember {
        val lastIndex = stepsCount - 1
        (LadderDimens.INSTANCE.stepWidth.dp * lastIndex) + (Spacing.Space1000.dp * lastIndex)
    }
    // Remaining distance from the top of the ladder to the current progress
    val progressWidth = remember(animatedProgress.value) {
        // Progress 0 gives the full length and 1 gives zero; at 0.25 on a 400 dp ladder the result
        // is 300 dp.
        stepsWidth - (stepsWidth * animatedProgress.value)
    }
    // Converted to pixels because the scroll state works in pixels, not dp.
    val scrollToValue = progressWidth.toPx()
    // The initial offset matches the starting progress, so the first frame is already in place
    // without a jump.
    val scrollValue = rememberScrollState(initial = scrollToValue)
    // Re-keyed on every new pixel value, so each animation frame scrolls to the matching offset
    // and the view tracks the bar.
    LaunchedEffect(scrollToValue) {
        scrollValue.scrollTo(scrollToValue)
    }
    LaunchedEffect(viewState.progress, viewState.lastProgress) {
        // Start from the last progress, then move to the new one after a short delay
        if (viewState.progress == viewState.lastProgress) return@LaunchedEffect

        // Cleared before the wait, so the bar shows the not-yet-reached state during both the
        // delay and the animation.
        progressHasMoved = false
        // If either progress value changes during this delay, the effect is cancelled and
        // restarted, so only the latest pair is applied.
        delay(duration = 800.milliseconds)
        // Changing the target here starts the 800 ms animation above.
        currentProgress = viewState.progress
    }
    // Box stacks its children, so the bar, drawn first, sits behind the content column.
    Box(
        modifier = modifier
            .verticalScroll(scrollValue),
    ) {
        // The top padding of half a step width and the height of stepsWidth offset the bar by half
        // a step from the top of the scrolled area.
        ZennozaLadderProgressBar(
            progress = animatedProgress.value,
            iconProgress = viewState.iconRewardState,
            isReached = progressHasMoved,
            modifier = Modifier
                .padding(
                    top = LadderDimens.INSTANCE.stepWidth.dp / 2,
                )
                .align(Alignment.TopCenter)
                .height(stepsWidth),
        )
        Column {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = verticalArrangement,
                horizontalAlignment = horizontalAlignment,
            ) {
                // Caller content runs in ColumnScope and gets the alignment and arrangement passed
                // in.
                content.invoke(this)
            }
            // The 100 dp bottom padding plus the navigation bar inset leave room below the caption
            // when scrolled to the end.
            Text(
                modifier = Modifier
                    .padding(
                        top = Spacing.Space1000.dp,
                        bottom = 100.dp,
                    )
                    .fillMaxWidth()
                    .navigationBarsPadding(),
                text = viewStateStringResourceWithPreview(
                    viewState = viewState.bottomText,
                    preview = "Win a challenge every day to level up",
                ),
                color = MaterialTheme.colors.themeColor126,
                textAlign = TextAlign.Center,
                style = TextStyles.TextStyle22Ca,
            )
        }
    }
}
