/*
 * Draws a live match-of-the-day event card as layers stacked in one Box, where each later child
 * draws above the earlier ones. The layers are a cropped background image, a shading overlay, an
 * optional pulse overlay when streaming, a top banner and a bottom column holding a foreground
 * image, the scoreboard and the footer. The Box stores its own measured size in remembered state,
 * and the pulse overlay's offset reads that state.
 */
package eventcard.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.eventcard2.EventViewState
import app.eventcard2.EventViewState.ActionEventViewState.MatchOfTheDay as MatchOfTheDayActionEventViewState
import app.text.style.Spacing
import coil.compose.AsyncImage
import scoreboard.ui.component.ScoreboardComponent
import scoreboard.logoSize

@Composable
fun EventCardLiveMatchOfTheDayComponent(
    viewState: MatchOfTheDayActionEventViewState,
    onOddsClick: OnOddsClick,
    onEmptyMarketClick: OnEmptyMarketClick,
    onSuspendedOddsClick: OnSuspendedOddsClick,
    modifier: Modifier = Modifier,
) {
    // Starts at IntSize.Zero, so until the first layout pass the pulse offset is (0, 0).
    // Remembering the state keeps the last measured size across recompositions.
    val size: MutableState<IntSize> = remember { mutableStateOf(IntSize.Zero) }

    Box(
        modifier = modifier.onGloballyPositioned {
            // Runs after each placement, so the state always holds the card's latest size.
            size.value = it.size
        }
    ) {
        AsyncImage(
            model = viewState.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.TopCenter),
            contentScale = ContentScale.Crop
        )
        // Covers the lower 60% of the card, under the bottom column's content.
        EventCardLiveOverlay(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.6f)
                .align(Alignment.BottomCenter),
        )
        if (viewState.hasStreaming) {
            // For a 400x300 card, the offset is (200, 150), so the overlay's top-left corner sits
            // at the card's center. matchParentSize gives the overlay the card's size without
            // changing how the Box measures itself. The lambda form of offset reads the state
            // during placement.
            EventCardPulseOverlay(
                modifier = Modifier
                    .matchParentSize()
                    .offset {
                        // Shift by half of the measured card size
                        IntOffset(
                            size.value.width / 2,
                            size.value.height / 2
                        )
                    }
            )
        }
        // Placed before the banner, so the banner draws on top of this overlay.
        EventCardBannerOverlay(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
        )
        EventCardBanner(
            viewState = viewState.bannerViewState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.Small.value)
                .align(Alignment.TopCenter)
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.Xsmall.value)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.spacedBy(Spacing.Small.value),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 72 dp inset on each side narrows the image, and FillWidth scales its height to
            // keep the aspect ratio.
            AsyncImage(
                viewState.foregroundImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 72.dp),
                contentScale = ContentScale.FillWidth
            )
            // Fixes the row to logoSize in height and centers the scoreboard vertically within it.
            ScoreboardComponent(
                viewState = viewState.scoreboardViewState,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(logoSize)
                    .wrapContentHeight(Alignment.CenterVertically)
            )
            // Gets the whole view state, and the three click callbacks pass through unchanged.
            EventCardFooter(
                viewState = viewState,
                onOddsClick = onOddsClick,
                onEmptyMarketClick = onEmptyMarketClick,
                onSuspendedOddsClick = onSuspendedOddsClick,
                modifier = Modifier
                    .fillMaxWidth()
            )
        }
    }
}
