/*
 * Gives every event card a fixed height chosen from its view-state variant and then draws the card
 * with the layout for that variant. One modifier is built for every card: height, then a clip to
 * the shape, then a click that reports the event id, then a test tag. That modifier is passed to
 * exactly one variant composable, along with the odds, empty-market and suspended-odds callbacks.
 * Only the stream variant also receives the streaming info and the stream-binding callback.
 */
package eventcard.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import android.view.SurfaceView
import com.jaldavex.compose.extensions.withTestTag
import streaming.StreamingInfo
import tokens.CornerRadius
import app.eventcard2.EventViewState

/**
 * The small and medium heights are public, while the large height is private to this file.
 */
val SmallCardHeight = 158.dp
val MediumCardHeight = 268.dp
private val LargeCardHeight = 500.dp

/**
 * The caller's modifier comes first in the chain, so its size settings can be overridden by the
 * fixed height added after it.
 */
@Composable
fun EventCardComponent(
    viewState: EventViewState,
    onClick: (Long) -> Unit,
    onOddsClick: OnOddsClick,
    onEmptyMarketClick: OnEmptyMarketClick,
    onSuspendedOddsClick: OnSuspendedOddsClick,
    onBindStream: (Long, SurfaceView) -> Unit,
    modifier: Modifier = Modifier,
    streamingInfo: StreamingInfo = StreamingInfo(),
    shape: Shape = RoundedCornerShape(CornerRadius.Large.value),
) {
    // EventViewState is not sealed, so a variant not listed here gets the small height and no
    // branch below.
    val height = when (viewState) {
        is EventViewState.ActionEventViewState.Basic,
        is EventViewState.NoActionEventViewState.Basic,
        -> SmallCardHeight

        is EventViewState.ActionEventViewState.Stream,
        is EventViewState.ActionEventViewState.Thumbnail,
        is EventViewState.NoActionEventViewState.Thumbnail,
        -> MediumCardHeight

        is EventViewState.NoActionEventViewState.MatchOfTheDay,
        is EventViewState.ActionEventViewState.MatchOfTheDay,
        -> LargeCardHeight

        else -> SmallCardHeight
    }

    // The clip comes before clickable, so the click indication is drawn inside the shape. The
    // height depends on the variant: for example, an ActionEventViewState.Stream card is 268 dp
    // and a MatchOfTheDay card of either kind is 500 dp.
    val cardModifier = modifier
        .height(height)
        .clip(shape)
        .clickable { onClick(viewState.eventId) }
        .withTestTag("EventCard")

    // Every branch gets the same cardModifier, so a child must apply it to its root to get the
    // height, clip, click and test tag. NoAction variants go to the PreLive components and Action
    // variants go to the Live ones.
    when (viewState) {
        is EventViewState.NoActionEventViewState.Basic -> {
            EventCardPreLiveBasicComponent(
                viewState = viewState,
                onOddsClick = onOddsClick,
                onEmptyMarketClick = onEmptyMarketClick,
                onSuspendedOddsClick = onSuspendedOddsClick,
                modifier = cardModifier,
            )
        }
        is EventViewState.NoActionEventViewState.Thumbnail -> {
            EventCardPreLiveThumbnailComponent(
                viewState = viewState,
                onOddsClick = onOddsClick,
                onEmptyMarketClick = onEmptyMarketClick,
                onSuspendedOddsClick = onSuspendedOddsClick,
                modifier = cardModifier,
            )
        }
        is EventViewState.ActionEventViewState.Basic -> {
            EventCardLiveBasicComponent(
                viewState = viewState,
                modifier = cardModifier,
                onOddsClick = onOddsClick,
                onEmptyMarketClick = onEmptyMarketClick,
                onSuspendedOddsClick = onSuspendedOddsClick,
            )
        }

        is EventViewState.ActionEventViewState.Thumbnail -> {
            EventCardLiveThumbnailComponent(
                viewState = viewState,
                modifier = cardModifier,
                onOddsClick = onOddsClick,
                onEmptyMarketClick = onEmptyMarketClick,
                onSuspendedOddsClick = onSuspendedOddsClick,
            )
        }

        is EventViewState.ActionEventViewState.Stream -> {
            // This is the only branch that uses streamingInfo and onBindStream. When the caller
            // leaves streamingInfo out, it gets a default StreamingInfo().
            EventCardLiveStreamComponent(
                viewState = viewState,
                modifier = cardModifier,
                streamingInfo = streamingInfo,
                onOddsClick = onOddsClick,
                onEmptyMarketClick = onEmptyMarketClick,
                onSuspendedOddsClick = onSuspendedOddsClick,
                onBindStream = onBindStream,
            )
        }

        is EventViewState.ActionEventViewState.MatchOfTheDay -> {
            EventCardLiveMatchOfTheDayComponent(
                viewState = viewState,
                modifier = cardModifier,
                onOddsClick = onOddsClick,
                onEmptyMarketClick = onEmptyMarketClick,
                onSuspendedOddsClick = onSuspendedOddsClick,
            )
        }

        is EventViewState.NoActionEventViewState.MatchOfTheDay -> {
            EventCardPreLiveMatchOfTheDayComponent(
                viewState = viewState,
                modifier = cardModifier,
                onOddsClick = onOddsClick,
                onEmptyMarketClick = onEmptyMarketClick,
                onSuspendedOddsClick = onSuspendedOddsClick,
            )
        }
    }
}
