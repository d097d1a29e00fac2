/*
 * Lays out a live event card as a Box of overlapping layers, with explicit zIndex values fixing
 * the stacking order. From bottom to top: the event image, then the banner overlay and banner,
 * then the border image, then the live overlay, then the scoreboard and footer. The banner overlay
 * and banner share zIndex 2, so they are drawn in declaration order and the banner ends up above
 * its overlay. The odds callbacks are not used here and are passed unchanged to the footer.
 */
package eventcard.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.zIndex
import app.eventcard2.EventViewState
import app.text.style.Spacing
import coil.compose.AsyncImage
import designsystem.R
import scoreboard.ui.component.ScoreboardComponent
import scoreboard.ui.component.ScoreboardComponentHeight

@Composable
fun EventCardLiveThumbnailComponent(
    viewState: EventViewState.ActionEventViewState.Thumbnail,
    onOddsClick: OnOddsClick,
    onEmptyMarketClick: OnEmptyMarketClick,
    onSuspendedOddsClick: OnSuspendedOddsClick,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {

        // The 16:9 ratio is applied before fillMaxSize, so the image takes its height from its
        // width and is then aligned to the top.
        AsyncImage(
            modifier = Modifier
                .aspectRatio(16f / 9f)
                .fillMaxSize()
                .zIndex(1f),
            contentDescription = null,
            model = viewState.imageUrl,
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth
        )

        // The border image has its inner area cleared by drawBordersOnly, so only its frame shows
        // over the event image. The fallback drawable is shown when the load fails or the URL is
        // null.
        AsyncImage(
            modifier = Modifier
                .fillMaxSize()
                .drawBordersOnly()
                .zIndex(3f),
            contentDescription = null,
            model = viewState.borderUrl,
            error = painterResource(R.drawable.image_fallback),
            fallback = painterResource(R.drawable.image_fallback),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth
        )


        // Covers the bottom 60% of the card. It sits below the scoreboard column (zIndex 5) and
        // above everything else.
        EventCardLiveOverlay(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.6f)
                .align(Alignment.BottomCenter)
                .zIndex(4f)
        )

        EventCardBannerOverlay(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .zIndex(2f)
        )

        EventCardBanner(
            viewState = viewState.bannerViewState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.Small.value)
                .align(Alignment.TopCenter)
                .zIndex(2f)
        )

        // The highest layer is pinned to the bottom, so the scoreboard and footer stay readable
        // above the overlays.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.Xsmall.value)
                .align(Alignment.BottomCenter)
                .zIndex(5f),
            verticalArrangement = Arrangement.spacedBy(Spacing.Small.value),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The fixed height gives the scoreboard a stable slot, and wrapContentHeight centres
            // the content vertically within that slot.
            ScoreboardComponent(
                viewState = viewState.scoreboardViewState,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(ScoreboardComponentHeight)
                    .wrapContentHeight(Alignment.CenterVertically)
            )

            EventCardFooter(
                modifier = Modifier.fillMaxWidth(),
                viewState = viewState,
                onOddsClick = onOddsClick,
                onEmptyMarketClick = onEmptyMarketClick,
                onSuspendedOddsClick = onSuspendedOddsClick,
            )
        }
    }
}
