/*
 * Renders the regular mission banner as a full-width box: a cropped background image under colour
 * overlays, with a content column on top made of a header row and a footer card. The view state's
 * timer drives both parts. A Finished timer shows a positive tag in the header and hides the
 * progress bar and conditions in the footer. Any other timer shows a countdown, a spacer and a
 * close button instead.
 */
package mission.banner2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.text.style.ColorTokens
import app.text.style.IconSize
import app.text.style.Spacing
import app.ui.components.drawBottomOverlay
import coil.compose.AsyncImage
import com.jaldavex.compose.timer.LegacyTimerComponent
import com.jaldavex.mission.ui.widget.LargeCardBottomContent
import com.jaldavex.mission.ui.widget.MissionCardContentSpecs
import com.jaldavex.mission.ui.widget.MissionCardContentViewState
import com.jaldavex.mission.ui.widget.MissionWidgetKind
import com.jaldavex.tactics.tags.Tag
import com.jaldavex.tactics.tags.TagDecoration
import com.jaldavex.tactics.tags.TagSize
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagVariant
import com.jaldavex.tactics.tags.TagViewState
import com.jaldavex.tactics.timer.TimerType
import mission.banner.MissionBannerState
import mission.banner.MissionTimer
import app.mission.MissionStrings
import app.moregames.di.IconResources
import compose.text.stringResourceWithPreview
import kotlin.time.Duration

/**
 * The caller's modifier is applied only to the outer box, so outside size or padding wraps both
 * the image and the content.
 */
@Composable
fun RegularBannerComponent(viewState: MissionBannerState.Regular, onCloseClicked: () -> Unit, onRulesClicked: () -> Unit, modifier: Modifier = Modifier) {

    // Both colours are read here in composable scope because MaterialTheme.colors cannot be read
    // inside the drawWithContent lambda, which runs in a draw scope.
    val gradientFirst = ColorTokens.overlayColor(MaterialTheme.colors)
    val gradientSecond = ColorTokens.surfaceColor(MaterialTheme.colors)

    Box(
            modifier = modifier
                    .fillMaxWidth()
                    .background(
                            color = ColorTokens.bannerBackgroundColor(MaterialTheme.colors)
                    )
    ) {

        // matchParentSize fills the box without taking part in sizing it, so the content column
        // (at least 140 dp tall) sets the height and the image is cropped behind it.
        AsyncImage(
                model = viewState.imageUrl,
                contentDescription = null,
                modifier = Modifier
                        .matchParentSize()
                        .drawWithContent {
                            // The image is drawn first, then the flat overlay over the whole area,
                            // then the bottom overlay; drawing the content last would cover both
                            // overlays.
                            drawContent()
                            drawRect(color = gradientFirst)
                            drawBottomOverlay(gradientSecond, 0.2f)
                        },
                contentScale = ContentScale.Crop
        )

        // This is declared after the image, so it stacks above it in the box.
        RegularBannerContent(
                viewState = viewState,
                onCloseClicked = onCloseClicked,
                onRulesClicked = onRulesClicked
        )
    }
}

@Composable
private fun RegularBannerContent(viewState: MissionBannerState.Regular, onCloseClicked: () -> Unit, onRulesClicked: () -> Unit, modifier: Modifier = Modifier) {

    // This compares against the Finished object, so any InProgress value counts as not finished,
    // whatever its end time.
    val isFinished = viewState.timer == MissionTimer.Finished
    // This one flag switches both the progress bar and the conditions block in the footer, so they
    // hide together once finished.
    val progressBarVisible = !isFinished

    Column(
            modifier = modifier
                    .defaultMinSize(minHeight = 140.dp)
    ) {

        // Header
        Row(
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(Spacing.Small.value),
                verticalAlignment = Alignment.CenterVertically
        ) {

            // The finished branch holds only the tag; no close button is placed in this state.
            if (isFinished) Tag(
                    viewState =
                    TagViewState(
                            text = stringResourceWithPreview(
                                    id = MissionStrings.finished,
                                    preview = "Finished"
                            ),
                            specs =
                            TagSpecs(
                                    type = TagVariant.POSITIVE,
                                    size = TagSize.LARGE,
                                    decoration =
                                    TagDecoration.DrawableStart(
                                            drawableRes = IconResources.positiveIcon
                                    )
                            )
                    )
            )
            else {

                // The safe cast falls back to Duration.ZERO for any non-InProgress timer; with the
                // mapper's output, an end time of 90000 arrives here as 90 seconds.
                LegacyTimerComponent(
                        duration = (viewState.timer as? MissionTimer.InProgress)?.endTime ?: Duration.ZERO,
                        timerType = TimerType.DEFAULT,
                        onTimerFinished = { }
                )

                // Weight 1f takes all the row space that is left, which pushes the close button to
                // the right edge.
                Spacer(
                        modifier = Modifier
                                .weight(1f)
                )

                // onCloseClicked is passed straight through, and the button is sized to the medium
                // icon size.
                IconButton(
                        onClick = onCloseClicked,
                        modifier = Modifier
                                .size(IconSize.Medium.value)
                ) {

                }
            }
        }
        // Footer
        LargeCardBottomContent(
                viewState =
                MissionCardContentViewState(
                        label = viewState.text,
                        isProgressBarVisible = progressBarVisible,
                        progression = viewState.progression,
                        pendingProgression = viewState.pendingProgression,
                        maxProgression = viewState.segmentCount,
                        isPendingLabelVisible = viewState.isPendingLabelVisible,
                        cta = viewState.ctaLabel,
                        isConditionsVisible = progressBarVisible,
                        minStake = viewState.minStake,
                        minOdds = viewState.minOdds,
                        minSelectionsCount = viewState.minSelectionsCount,
                ),
                specs =
                MissionCardContentSpecs(
                        type = MissionWidgetKind.LEGEND
                ),
                onSecondaryClick = onRulesClicked
        )
    }
}
