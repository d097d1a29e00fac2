/*
 * Draws a pre-event match-of-the-day card as layers stacked in a Box. A cropped background image
 * fills the card, then a top overlay and banner are drawn over it, and a column at the bottom
 * holds a foreground image, the scoreboard and the footer with the odds callbacks. Box children
 * are painted in declaration order, so each one covers the ones before it. The card's size comes
 * only from the caller's modifier, which EventCardComponent sets to 500 dp.
 */
package eventcard.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import scoreboard.ui.component.ScoreboardComponent
import scoreboard.logoSize
import app.text.style.Spacing
import app.eventcard2.EventViewState

@Composable
internal fun EventCardPreLiveMatchOfTheDayComponent(
    viewState: EventViewState.NoActionEventViewState.MatchOfTheDay,
    onOddsClick: OnOddsClick,
    onEmptyMarketClick: OnEmptyMarketClick,
    onSuspendedOddsClick: OnSuspendedOddsClick,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier sits on this root Box, so fillMaxSize on the background fills exactly
    // that size.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // A null contentDescription makes the image decorative. Crop scales it to cover the card
        // and cuts off any overflow.
        AsyncImage(
            model = viewState.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.TopCenter),
            contentScale = ContentScale.Crop,
        )

        // The overlay is declared before the banner so that the banner's content is painted on top
        // of it.
        EventCardBannerOverlay(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
        )

        EventCardBanner(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.Small.value)
                .align(Alignment.TopCenter),
            viewState = viewState.bannerViewState,
        )

        // Aligned to the bottom, with Spacing.Small between each pair of its three children.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.Xsmall.value)
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.spacedBy(Spacing.Small.value),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 72 dp horizontal padding takes 144 dp off the available width. FillWidth then
            // scales the image to that width while keeping its aspect ratio.
            AsyncImage(
                model = viewState.foregroundImageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 72.dp),
                contentScale = ContentScale.FillWidth,
            )

            // The height is fixed to logoSize, and wrapContentHeight centers a shorter scoreboard
            // vertically within that band.
            ScoreboardComponent(
                viewState = viewState.scoreboardViewState,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(logoSize)
                    .wrapContentHeight(Alignment.CenterVertically),
            )

            // The footer gets the whole view state, not a sub-state, together with the three odds
            // callbacks.
            EventCardFooter(
                viewState = viewState,
                onOddsClick = onOddsClick,
                onEmptyMarketClick = onEmptyMarketClick,
                onSuspendedOddsClick = onSuspendedOddsClick,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
