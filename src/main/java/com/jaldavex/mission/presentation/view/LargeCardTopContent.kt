/*
 * Draws the top section of a large card as a centered column: a header row with an optional
 * countdown timer at the start and a looping Lottie animation at the end, then a title of at most
 * two lines, then an optional row of progression icons. The view state decides what is shown and
 * with which resources. The title is passed in separately and defaults to an empty state. The
 * animation is loaded from the view state's raw resource, and its progress drives the header
 * image.
 */
package com.jaldavex.mission.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.testTag
import com.jaldavex.compose.timer.TimerComponent
import com.jaldavex.compose.widget.RichText
import com.jaldavex.tactics.timer.TimerType
import app.text.style.Spacing
import theme.titleColor
import theme.titleTextStyle
import card.state.LargeCardTopContentViewState

@Composable
internal fun LargeCardTopContent(
    viewState: LargeCardTopContentViewState,
    modifier: Modifier = Modifier,
    title: AnnotatedStringState = AnnotatedStringState(),
) {
    // The composition is remembered per raw resource id, so a different iconRes loads a new
    // animation. While the resource is still being parsed, the composition is null and nothing is
    // drawn.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            viewState.iconRes,
        ),
    )
    // IterateForever with isPlaying true keeps progress cycling from 0 to 1 while this content
    // stays composed. restartOnPlay restarts from the beginning whenever playback resumes.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever,
        isPlaying = true,
        restartOnPlay = true,
    )
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        Row(
            modifier = Modifier
                .padding(
                    start = Spacing.Medium.dp,
                    top = Spacing.Medium.dp,
                    end = Spacing.Medium.dp,
                )
                .fillMaxWidth(),
        ) {
            // When the timer is hidden, the weighted spacer still pushes the animation to the end
            // edge.
            if (viewState.isTimerVisible) {
                TimerComponent(
                    deadline = viewState.timerEndTimestamp,
                    type = TimerType.DEFAULT,
                    onTimerFinished = {},
                    modifier = Modifier.align(
                        alignment = Alignment.Top,
                    ),
                )
            }
            // Weight 1f gives the spacer all the leftover row width, which keeps the 60 dp
            // animation flush at the end.
            Spacer(modifier = Modifier.weight(1f))
            LottieAnimation(
                composition = composition,
                progress = { progress },
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(60.dp)
                    .testTag("LargeCardTopContentLogo"),
            )
        }
        // Text beyond two lines is cut with an ellipsis. The horizontal padding matches the header
        // row's side padding.
        RichText(
            text = title,
            textAlign = TextAlign.Center,
            style = titleTextStyle,
            color = MaterialTheme.colors.titleColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            modifier = Modifier
                .padding(
                    horizontal = Spacing.Medium.dp,
                )
                .testTag("LargeCardTopContentTitle"),
        )
        // A visible but empty icon list still adds an empty row with top padding.
        if (viewState.isProgressionVisible) {
            Row(
                modifier = Modifier
                    .padding(
                        top = Spacing.Xxsmall.dp,
                    ),
            ) {
                // Each entry is used as a drawable resource id and drawn as a 32 dp image in list
                // order, with no content description.
                viewState.progressionIcons.forEach { icon ->
                    Image(
                        painter = painterResource(id = icon as Int),
                        contentDescription = null,
                        modifier = Modifier
                            .size(32.dp),
                    )
                }
            }
        }
    }
}
