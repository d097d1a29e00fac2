/*
 * Stacks a live event card from layered children in one Box: a video surface or thumbnail, fading
 * banners, a border image, overlays, and a scoreboard with a footer. Whether the stream is shown
 * depends on two things: the streaming info must name this card's event, and it must allow
 * playback. That result controls whether the thumbnails and banners stay visible or fade out. The
 * Box's measured size is kept in state, and the pulse overlay reads it to position itself.
 */
package eventcard.ui

import android.view.SurfaceView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import com.jaldavex.core.streaming.ui.MediaSurfacePlayer
import app.text.style.Spacing
import app.eventcard2.EventViewState
import resources.R
import scoreboard.ui.component.ScoreboardComponent
import scoreboard.ui.component.ScoreboardComponentHeight
import streaming.StreamingInfo

@Composable
fun EventCardLiveStreamComponent(
    viewState: EventViewState.ActionEventViewState.Stream,
    streamingInfo: StreamingInfo,
    onOddsClick: OnOddsClick,
    onEmptyMarketClick: OnEmptyMarketClick,
    onSuspendedOddsClick: OnSuspendedOddsClick,
    onBindStream: (Long, SurfaceView) -> Unit,
    modifier: Modifier = Modifier
) {
    // This starts at zero, so the pulse overlay has no offset until the first layout pass reports
    // the real size and triggers recomposition.
    var setPlayerSize by remember { mutableStateOf(IntSize.Zero) }
    // This is true only when this card's event is the playable one and playback is allowed. A
    // matching event id alone leaves it false.
    val streamEligibility =
        streamingInfo.playableStreamEventId == viewState.eventId && streamingInfo.canPlayStream

    Box(
        modifier = modifier.onGloballyPositioned { setPlayerSize = it.size }
    ) {
        // All video-layer children share this modifier, so they fill the same 16:9 top-aligned
        // area on layer 1. Among siblings with equal zIndex, later ones draw on top, so a visible
        // thumbnail covers the player.
        val playerModifier = Modifier
            .aspectRatio(16f / 9f)
            .fillMaxSize()
            .align(Alignment.TopCenter)
            .zIndex(1f)

        // The player is composed only for the playable event, so other cards never bind a surface.
        if (streamingInfo.playableStreamEventId == viewState.eventId) {

            MediaSurfacePlayer(
                onBindStream = { onBindStream(viewState.eventId, it) },
                onStopStream = {},
                modifier = playerModifier
            )
            // This thumbnail covers the player until playback is allowed for this event, then
            // fades out.
            Thumbnail(
                imageUrl = viewState.imageUrl,
                visible = !streamEligibility,
                modifier = playerModifier
            )
        }

        // This thumbnail shows only for cards whose event is not the playable one. When this card
        // becomes playable, it fades out instead of vanishing at once.
        Thumbnail(
            imageUrl = viewState.imageUrl,
            visible = streamingInfo.playableStreamEventId != viewState.eventId,
            modifier = playerModifier
        )

        // Layer order: 1 video, 2 banners, 3 card border, 4 overlays, 5 scoreboard and footer.
        AsyncImage(
            model = viewState.borderUrl,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .drawBordersOnly()
                .zIndex(3f),
            error = painterResource(R.drawable.event_card_fallback),
            fallback = painterResource(R.drawable.event_card_fallback),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth
        )

        // The overlay covers the bottom 60% of the Box; in a 200 px tall card that is the lower
        // 120 px.
        EventCardLiveOverlay(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.60f)
                .align(Alignment.BottomCenter)
                .zIndex(4f)
        )

        // Offsetting by half the Box size moves the overlay's top-left corner to the Box's centre.
        // For example, a 320×180 box gives an offset of (160, 90).
        EventCardPulseOverlay(
            modifier = Modifier
                .matchParentSize()
                .offset { IntOffset(setPlayerSize.width / 2, setPlayerSize.height / 2) }
                .zIndex(4f),
        )

        // The gradient strip and the banner are separate transitions with the same visibility
        // flag, so both fade out together when streaming becomes eligible.
        BannerTransition(
            visible = !streamEligibility,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .zIndex(2f),
        ) {
            EventCardBannerOverlay()
        }

        BannerTransition(
            visible = !streamEligibility,
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.Small.size)
                .align(Alignment.TopCenter)
                .zIndex(2f),
        ) {
            EventCardBanner(
                viewState = viewState.bannerViewState
            )
        }

        // The scoreboard and footer sit on the top layer at the bottom of the card, spaced by the
        // extra-small spacing.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.Small.size)
                .align(Alignment.BottomCenter)
                .zIndex(5f),
            verticalArrangement = Arrangement.spacedBy(Spacing.Xsmall.size),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fixing the height and then wrapping content centres the scoreboard vertically within
            // a constant slot.
            ScoreboardComponent(
                viewState = viewState.scoreboardViewState,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(ScoreboardComponentHeight)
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

@Composable
private fun BannerTransition(
    visible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // Banners appear instantly but wait 3000 ms before fading out over 1000 ms, so they are gone
    // 4000 ms after visibility turns false.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = EnterTransition.None,
        exit = fadeOut(animationSpec = tween(durationMillis = 1000, delayMillis = 3000)),
        content = content
    )
}

@Composable
private fun Thumbnail(
    imageUrl: String,
    visible: Boolean,
    modifier: Modifier = Modifier
) {
    // Thumbnails appear instantly and fade out after 700 ms over 300 ms, fully hidden 1000 ms
    // after visibility turns false.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = EnterTransition.None,
        exit = fadeOut(animationSpec = tween(durationMillis = 300, delayMillis = 700))
    ) {
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth
        )
    }
}
