/*
 * Draws a fixed-height promotional card for one selection with boosted odds. The card stacks a
 * cropped remote image, a looping Lottie animation and a column of content in one Box, so each
 * later child is drawn over the earlier ones. The column shows the title, either alone or inside a
 * timer frame depending on the view state's timer, then the event banner, the selection name and
 * the odds button. A tap on the button hands the selection id and the button's IntOffset to the
 * caller's callback.
 */
package peltarix.ui.popular

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.peltarix.ui.PeltaRixItem
import peltarix.R
import app.peltarix.ui.TimerViewState
import app.peltarix.ui.accentAmber
import app.peltarix.ui.accentBlue
import app.peltarix.ui.accentGreen
import app.peltarix.ui.accentGreenDark
import app.peltarix.ui.accentGrey
import app.peltarix.ui.accentLightGrey
import app.peltarix.ui.accentOrange
import app.peltarix.ui.accentPale
import app.peltarix.ui.accentTeal
import app.peltarix.ui.accentWhite
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.surroundingbox.BorderState
import com.jaldavex.compose.surroundingbox.BorderViewState
import com.jaldavex.compose.surroundingbox.SurroundingBox
import com.jaldavex.compose.timer.LegacyTimerComponent
import com.jaldavex.tactics.odds.PeltaRixButton
import com.jaldavex.tactics.timer.TimerType
import app.text.style.Radius
import app.text.style.Spacing
import designsystem.bannerBackground
import designsystem.base04SBold
import designsystem.caption02Ms
import designsystem.small02Bq
import designsystem.textPrimary
import designsystem.timerBorder
import androidx.compose.ui.unit.IntOffset
import app.streaming.EventBannerComponent
import compose.text.stringResourceWithPreview

/**
 * Both texts share one centred Box, so they would overlap without the caption's offset. Offset
 * only moves drawing, so the Box keeps the title's size and the caption can reach below its bottom
 * edge.
 */
@Composable
private fun peltaRixTitle(text: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // horizontalGradient spreads these four colours evenly across the caption's width.
        val accentGradient = listOf(
            MaterialTheme.colors.accentBlue,
            MaterialTheme.colors.accentGrey,
            MaterialTheme.colors.accentLightGrey,
            MaterialTheme.colors.accentOrange,
        )
        // Kotlin's uppercase() ignores the device locale; a title too long for one line ends in an
        // ellipsis.
        Text(
            text = text.uppercase(),
            modifier = Modifier.withTestTag("PopularPeltaRixTitle"),
            color = MaterialTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = base04SBold(),
        )
        // The brush in the text style paints the glyphs with the gradient, so no color argument is
        // passed.
        Text(
            text = stringResourceWithPreview(R.string.popular_boosted_odds_boost, "BOOOOST").uppercase(),
            modifier = Modifier.offset(y = Spacing.Xlarge.value),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = caption02Ms().copy(brush = Brush.horizontalGradient(accentGradient)),
        )
    }
}

/**
 * Height is fixed at 272dp inside this function, while width comes only from the caller's
 * modifier.
 */
@Composable
fun popularPeltaRixComponent(
    viewState: PeltaRixItem.Popular,
    onOddsClick: (Long, IntOffset) -> Unit,
    modifier: Modifier = Modifier,
) {
    // These colours feed the card border only; the timer frame and the caption use their own
    // colours.
    val accentGradient = listOf(
        MaterialTheme.colors.accentGreen,
        MaterialTheme.colors.accentAmber,
        MaterialTheme.colors.accentTeal,
        MaterialTheme.colors.accentGreenDark,
    )
    // Diagonal gradient from the bottom-left to the top-right corner
    val borderBrush = Brush.linearGradient(
        colors = accentGradient,
        start = Offset(0f, Float.POSITIVE_INFINITY),
        end = Offset(Float.POSITIVE_INFINITY, 0f),
    )

    // One radius serves the card's clip, its border and the timer frame's corners, so the rounded
    // edges match.
    val borderRadius = Radius.Large
    val shape = RoundedCornerShape(borderRadius.value)
    // The composition loads from a raw resource; until it is ready, the animation below has
    // nothing to draw.
    val lottieComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.boosted_odds_background))
    // IterateForever restarts progress at the end of each pass, so the background animates for as
    // long as the card is shown.
    val lottieProgress by animateLottieCompositionAsState(
        composition = lottieComposition,
        iterations = LottieConstants.IterateForever,
    )

    // Clip comes before border, so the image and the animation are cut to the rounded shape and
    // the border is drawn over their edges.
    Box(
        modifier = modifier
            .height(272.dp)
            .clip(shape)
            .border(width = 1.dp, brush = borderBrush, shape = shape),
    ) {
        // Crop scales the image to fill the width while keeping its aspect ratio; the null
        // description marks it as decorative.
        AsyncImage(
            model = viewState.backgroundUrl,
            modifier = Modifier
                .fillMaxWidth()
                .withTestTag("PopularPeltaRixBackground"),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )

        // FillBounds stretches the animation to its bounds on both axes, even when that distorts
        // its aspect ratio.
        LottieAnimation(
            composition = lottieComposition,
            progress = { lottieProgress },
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillBounds,
        )

        // Medium padding on all sides keeps the content clear of the border.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.Medium.value),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            when (val timerViewState = viewState.timerViewState) {
                // With no timer, the title is raised by Small spacing.
                TimerViewState.None -> {
                    peltaRixTitle(
                        viewState.title,
                        modifier = Modifier.offset(y = -Spacing.Small.value),
                    )
                }

                is TimerViewState.Visible -> {
                    // The frame has a 1dp gradient border with a 3dp edge in timerBorder colour on
                    // the left and none on the right. The sweep is dark grey up to 8%, brightens
                    // to white at 40%, pale at 55%, white again at 65%, then fades to dark grey at
                    // 80% and stays dark for the rest. The onTimerFinished callback is empty, so
                    // the card itself does nothing when the timer runs out.
                    SurroundingBox(
                        borderViewState = BorderViewState.Gradient(
                            width = 1.dp,
                            cornerRadius = borderRadius.value,
                            leftCircleEdgeViewState = BorderState.Visible(3.dp, MaterialTheme.colors.timerBorder),
                            rightCircleEdgeViewState = BorderState.Hidden,
                            // Highlight concentrated around 40-65% of the sweep
                            brush = Brush.sweepGradient(
                                0f to Color.DarkGray,
                                0.08f to Color.DarkGray,
                                0.4f to MaterialTheme.colors.accentWhite,
                                0.55f to MaterialTheme.colors.accentPale,
                                0.65f to MaterialTheme.colors.accentWhite,
                                0.8f to Color.DarkGray,
                            ),
                        ),
                        surroundedContent = {
                            LegacyTimerComponent(
                                duration = timerViewState.endTimer,
                                timerType = TimerType.DEFAULT,
                                onTimerFinished = {},
                            )
                        },
                        content = {
                            peltaRixTitle(
                                viewState.title,
                                modifier = Modifier
                                    .offset(y = -Spacing.Xsmall.value)
                                    .padding(horizontal = Spacing.Xlarge.value)
                                    .padding(bottom = Spacing.Medium.value),
                            )
                        },
                    )
                }
            }

            // This gap separates the title, or the timer frame, from the banner.
            Spacer(modifier = Modifier.height(Spacing.Xlarge.value))

            // Padding follows background in the chain, so it falls inside the coloured rounded
            // area.
            EventBannerComponent(
                viewState = viewState.eventBannerViewState,
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colors.bannerBackground,
                        shape = RoundedCornerShape(Radius.Small.value),
                    )
                    .padding(
                        horizontal = Spacing.Xxsmall.value,
                        vertical = Spacing.Xxxsmall.value,
                    ),
            )

            // A smaller gap sits above the selection name.
            Spacer(modifier = Modifier.height(Spacing.Medium.value))

            // weight(1f) gives this Box all column height the fixed-size children leave over. That
            // pushes the button to the bottom and centres the name vertically in the space
            // between.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                // The name may wrap to two lines before it is cut with an ellipsis.
                Text(
                    text = viewState.selectionName,
                    modifier = Modifier.withTestTag("PopularPeltaRixSelectionName"),
                    color = MaterialTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = small02Bq(),
                )
            }

            // A Small gap keeps the name off the button.
            Spacer(modifier = Modifier.height(Spacing.Small.value))

            // The button supplies the IntOffset as the lambda's argument, and it is forwarded
            // unchanged with the selection id.
            PeltaRixButton(
                viewState = viewState.buttonViewState,
                onClick = { onOddsClick(viewState.selectionId, it) },
            )
        }
    }
}
