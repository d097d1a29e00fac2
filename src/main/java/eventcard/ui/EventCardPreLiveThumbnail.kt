/*
 * Builds a pre-live thumbnail card with an image area above a footer panel. The image area layers
 * a picture, an overlay, the banner and a border image. The upper Box takes the height left in the
 * column, so the footer panel keeps its natural height and the image area grows or shrinks with
 * the card. The thumbnail view state feeds the image URLs, banner and scoreboard, and it is passed
 * whole to EventCardFooter.
 */
package eventcard.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.eventcard2.EventViewState
import app.text.style.Spacing
import app.text.style.thumbnailFooterBackground
import coil.compose.AsyncImage
import eventcard.resources.R
import scoreboard.ui.component.ScoreboardComponent

@Composable
fun EventCardPreLiveThumbnailComponent(
   viewState: EventViewState.NoActionEventViewState.Thumbnail,
   onOddsClick: OnOddsClick,
   onEmptyMarketClick: OnEmptyMarketClick,
   onSuspendedOddsClick: OnSuspendedOddsClick,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Box draws its children in declaration order, so each later child paints over the earlier
        // ones: picture, then overlay, then banner, with the border image on top.
        Box(
            modifier =  Modifier.fillMaxWidth().weight(1f),
            ) {
            // FillWidth scales the picture to the Box width. TopCenter keeps the top edge in
            // place, so any extra height lies below.
            AsyncImage(
                model = viewState.imageUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.FillWidth,
            )

            EventCardBannerOverlay(
                modifier = Modifier.fillMaxWidth(),
            )

            EventCardBanner(
                viewState = viewState.bannerViewState,
                modifier = Modifier.fillMaxWidth().padding(Spacing.Small.size),
            )

            // Error and fallback use the same drawable, so a failed load and a null borderUrl show
            // the same picture.
            AsyncImage(
                model = viewState.borderUrl,
                contentDescription = null,
                modifier = Modifier.fillMaxSize().drawBordersOnly(),
                error = painterResource(R.drawable.event_card_thumbnail_fallback),
                fallback = painterResource(R.drawable.event_card_thumbnail_fallback),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.FillWidth,
            )
        }

        // This panel has its own background, applied before padding so that it covers the padded
        // edge. It is not weighted, so it keeps its content height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.thumbnailFooterBackground)
                .padding(Spacing.Small.size),
            verticalArrangement = Arrangement.spacedBy(Spacing.Xsmall.size),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The scoreboard takes its content height plus Xxsmall padding above and below, and
            // there is no weight here.
            ScoreboardComponent(
                viewState = viewState.scoreboardViewState,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Spacing.Xxsmall.size)
                    .wrapContentHeight(Alignment.CenterVertically)
            )

            EventCardFooter(
                viewState = viewState,
                onOddsClick = onOddsClick,
                onEmptyMarketClick = onEmptyMarketClick,
                onSuspendedOddsClick = onSuspendedOddsClick,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
