/*
 * Draws a leaderboard header 172dp tall. While loading, only a loader fills that area. Otherwise
 * it layers a cropped background image, tinted and faded into the surface color, a top row and a
 * bottom title. The top row holds a timer or status tag chosen from TimerState, an optional
 * participant count and an optional help button. The help and timer-finished callbacks are passed
 * on unchanged to the button and countdown.
 */
package leaderboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.challenge.ui.ChallengeLoader
import app.text.style.ColorTokens
import app.text.style.Spacing
import app.text.style.TextStyles
import app.ui.components.drawBottomOverlay
import coil.compose.AsyncImage
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.timer.TimerComponent
import com.jaldavex.feature.leaderboard.ui.ScoreFormat
import com.jaldavex.tactics.buttons.ButtonSize
import com.jaldavex.tactics.buttons.IconButton
import com.jaldavex.tactics.buttons.IconButtonSpecs
import com.jaldavex.tactics.buttons.IconButtonType
import com.jaldavex.tactics.buttons.IconButtonViewState
import com.jaldavex.tactics.tags.Tag
import com.jaldavex.tactics.tags.TagDecoration
import com.jaldavex.tactics.tags.TagSize
import com.jaldavex.tactics.tags.TagSpecs
import com.jaldavex.tactics.tags.TagVariant
import com.jaldavex.tactics.tags.TagViewState
import com.jaldavex.tactics.timer.TimerType
import ui.theme.surfaceColor
import compose.text.stringResourceWithPreview
import compose.text.viewStateStringResourceWithPreview
import icons.IconResources
import drawables.ShareDrawables

@Composable
internal fun LeaderboardHeader(
    viewState: LeaderboardHeaderViewState,
    onHelpButtonClick: () -> Unit,
    onTimerFinished: () -> Unit,
    modifier: Modifier = Modifier
) {
    // One modifier is shared by the loader and the Box, so both branches take the same height. The
    // caller's modifier comes first, and then width and height are applied.
    val headerModifier = modifier
        .fillMaxWidth()
        .height(172.dp)
    // The loader replaces the whole header, so no image, timer, count or title is composed while
    // loading.
    if (viewState.isLoadingVisible) {
        ChallengeLoader(modifier = headerModifier)
    } else {
        // The overlay and background colors are read here in composable scope so the draw lambda
        // below can capture plain color values. A draw scope cannot read MaterialTheme.
        val colors = MaterialTheme.colors
        val overlayColor = ColorTokens.themeColor168(colors)
        val backgroundColor = colors.surfaceColor()
        Box(modifier = headerModifier) {
            // The placeholder drawable is shown until the image loads. A null content description
            // marks the image as decorative.
            AsyncImage(
                model = viewState.headerBackground,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                placeholder = painterResource(ShareDrawables.boxBackground),
                modifier = Modifier
                    .fillMaxSize()
                    .align(Alignment.TopStart)
                    // Overlay color over the image, then the bottom overlay in the background color
                    .drawWithCache {
                        // Order matters. The image is painted first, then the tint covers the full
                        // bounds, and the bottom overlay comes last so it sits above the tint.
                        // Drawing the rect before drawContent would let the image paint over the
                        // tint.
                        onDrawWithContent {
                            drawContent()
                            drawRect(color = overlayColor)
                            drawBottomOverlay(color = backgroundColor)
                        }
                    }
            )

            // The row is anchored to the top of the Box with small top and side padding, so it
            // sits above the image rather than beside it.
            Row(
                modifier = Modifier
                    .padding(top = Spacing.Small.size)
                    .padding(horizontal = Spacing.Small.size)
                    .align(Alignment.TopCenter)
                    .withTestTag("LeaderboardHeaderParticipants"),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The three branches match the three TimerState variants; any new variant needs a
                // branch here.
                when (viewState.timer) {
                    is TimerState.InProgress -> {
                        // The countdown runs to endTimestamp and then calls onTimerFinished, which
                        // lets the caller move the state on to another variant.
                        TimerComponent(
                            deadline = viewState.timer.endTimestamp,
                            type = TimerType.DEFAULT,
                            onTimerFinished = onTimerFinished
                        )
                    }
                    // An expired challenge shows a large cancelled-style tag with an x icon
                    // instead of a countdown.
                    TimerState.Expired -> {
                        Tag(viewState = TagViewState(
                            text = stringResourceWithPreview(ScoreFormat.expired, "Expired"),
                            specs = TagSpecs(
                                type = TagVariant.CANCELLED,
                                size = TagSize.LARGE,
                                decoration = TagDecoration.DrawableStart(
                                    drawableRes = IconResources.ic_x
                                )
                            )
                        ))
                    }
                    // A finished challenge shows a large positive tag with a trophy icon.
                    TimerState.Finished -> {
                        Tag(viewState = TagViewState(
                            text = stringResourceWithPreview(ScoreFormat.finished, "Finished"),
                            specs = TagSpecs(
                                type = TagVariant.POSITIVE,
                                size = TagSize.LARGE,
                                decoration = TagDecoration.DrawableStart(
                                    drawableRes = IconResources.ic_winner_trophy
                                )
                            )
                        ))
                    }
                }

                // The weighted spacer takes all leftover width, which pushes the count and help
                // button to the end of the row and keeps the timer or tag at the start.
                Spacer(modifier = Modifier.weight(1f))

                if (viewState.isPlayerCountVisible) {
                    Row {
                        // Both texts align by baseline, so the label and the value line up even
                        // though their text styles differ.
                        Text(
                            text = stringResourceWithPreview(ScoreFormat.participants, "Participants"),
                            modifier = Modifier
                                .padding(end = Spacing.Xxsmall.size)
                                .alignByBaseline(),
                            color = ColorTokens.labelColor(colors),
                            style = TextStyles.labelStyle()
                        )
                        // The count comes from viewState.playerCount through the view-state string
                        // helper, with an empty string passed as its fallback.
                        Text(
                            text = viewStateStringResourceWithPreview(viewState.playerCount, ""),
                            modifier = Modifier.alignByBaseline(),
                            color = ColorTokens.textColor(colors),
                            style = TextStyles.valueStyle()
                        )
                    }
                }

                // When the help button is hidden, the count ends the row with no trailing padding.
                // When shown, its start padding separates it from the count.
                if(viewState.isHelpButtonVisible) {
                    IconButton(
                        viewState = IconButtonViewState(
                            specs = IconButtonSpecs(
                                decoration = IconResources.ic_information,
                                type = IconButtonType.GHOST_PRIMARY_ALT,
                                size = ButtonSize.SMALL
                            )
                        ),
                        onClick = onHelpButtonClick,
                        modifier = Modifier
                            .padding(start = Spacing.Small.size)
                            .withTestTag("LeaderboardHeaderInformation")
                    )
                }
            }

            // The title is pinned to the bottom over the faded overlay. It is limited to one
            // centered line and ellipsized when too long.
            Text(
                text = viewState.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.Small.size)
                    .padding(bottom = Spacing.Small.size)
                    .align(Alignment.BottomCenter)
                    .withTestTag("LeaderboardHeaderTitle"),
                color = ColorTokens.textColor(colors),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.titleStyle()
            )
        }
    }
}
