package eventcard.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.withTestTag
import streaming.StreamingInfo
import tokens.CornerRadius
import app.eventcard2.EventViewState

/**
 * Basic variants use the small height and Stream and Thumbnail variants use the medium one. Both
 * match-of-the-day variants use LargeCardHeight, which is private to this file.
 */
val SmallCardHeight = 158.dp
val MediumCardHeight = 268.dp
private val LargeCardHeight = 500.dp

@Composable
fun EventCardComponent(
    viewState: EventViewState,
    onClick: (String) -> Unit,
    onOddsClick: (EventRowOddButtonViewState, String?) -> Unit,
    onEmptyMarketClick: (String?) -> Unit,
    onSuspendedOddsClick: () -> Unit,
    onBindStream: (String, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    streamingInfo: StreamingInfo = StreamingInfo(),
    shape: Shape = RoundedCornerShape(CornerRadius.Large.value),
) {
    // This when has no else branch, so it must cover every EventViewState variant. A new variant
    // will not compile until it gets a height here and a branch below.
    val height = when (viewState) {
        is EventViewState.ActionEventViewState.BasicActionEventViewState,
        is EventViewState.NoActionEventViewState.BasicNoActionEventViewState,
        -> SmallCardHeight

        is EventViewState.ActionEventViewState.StreamActionEventViewState,
        is EventViewState.ActionEventViewState.ThumbnailActionEventViewState,
        is EventViewState.NoActionEventViewState.ThumbnailNoActionEventViewState,
        -> MediumCardHeight

        is EventViewState.NoActionEventViewState.MatchOfTheDayNoActionEventViewState,
        is EventViewState.ActionEventViewState.MatchOfTheDayActionEventViewState,
        -> LargeCardHeight
    }

    // The caller's modifier comes first, and height is applied after it. clip precedes clickable
    // so the ripple and touch feedback stay inside the rounded shape. A tap anywhere on the card
    // reports viewState.eventId.
    val cardModifier = modifier
        .height(height)
        .clip(shape)
        .clickable { onClick(viewState.eventId) }
        .withTestTag("EventCard")

    // Every branch receives the same cardModifier, so size, shape, click handling and test tag are
    // applied once here rather than in each component.
    when (viewState) {
        is EventViewState.NoActionEventViewState.BasicNoActionEventViewState -> {
            EventCardPreLiveBasicComponent(
                viewState = viewState,
                onOddsClick = onOddsClick,
                onEmptyMarketClick = onEmptyMarketClick,
                onSuspendedOddsClick = onSuspendedOddsClick,
                modifier = cardModifier,
            )
        }
        is EventViewState.NoActionEventViewState.ThumbnailNoActionEventViewState -> {
            EventCardPreLiveThumbnail(
                viewState = viewState,
                onOddsClick = onOddsClick,
                onEmptyMarketClick = onEmptyMarketClick,
                onSuspendedOddsClick = onSuspendedOddsClick,
                modifier = cardModifier,
            )
        }
        is EventViewState.ActionEventViewState.BasicActionEventViewState -> {
            EventCardLiveBasic(
                viewState = viewState,
                modifier = cardModifier,
                onOddsClick = onOddsClick,
                onEmptyMarketClick = onEmptyMarketClick,
                onSuspendedOddsClick = onSuspendedOddsClick,
            )
        }

        is EventViewState.ActionEventViewState.ThumbnailActionEventViewState -> {
            EventCardLiveThumbnailComponent(
                viewState = viewState,
                modifier = cardModifier,
                onOddsClick = onOddsClick,
                onEmptyMarketClick = onEmptyMarketClick,
                onSuspendedOddsClick = onSuspendedOddsClick,
            )
        }

        is EventViewState.ActionEventViewState.StreamActionEventViewState -> {
            // Only this variant uses streamingInfo and onBindStream. The other branches never pass
            // them on.
            eventCardLiveStreamComponent(
                viewState = viewState,
                modifier = cardModifier,
                streamingInfo = streamingInfo,
                onOddsClick = onOddsClick,
                onEmptyMarketClick = onEmptyMarketClick,
                onSuspendedOddsClick = onSuspendedOddsClick,
                onBindStream = onBindStream,
            )
        }

        is EventViewState.ActionEventViewState.MatchOfTheDayActionEventViewState -> {
            EventCardLiveMatchOfTheDayComponent(
                viewState = viewState,
                modifier = cardModifier,
                onOddsClick = onOddsClick,
                onEmptyMarketClick = onEmptyMarketClick,
                onSuspendedOddsClick = onSuspendedOddsClick,
            )
        }

        is EventViewState.NoActionEventViewState.MatchOfTheDayNoActionEventViewState -> {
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
