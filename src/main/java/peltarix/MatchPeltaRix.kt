package peltarix

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import app.peltarix.ui.PeltaRixItem
import app.text.style.Spacing
import peltarix.ui.match.MatchPeltaRixComponent

/**
 * The match page's boosted odds (PeltaRix) as a snapping row of cards; with several cards each
 * takes 90% of the width so the next one peeks in. onClick gets the tapped selection and where.
 */
@Composable
fun MatchPeltaRix(
    viewStates: List<PeltaRixItem.Match>,
    onClick: (Long, IntOffset) -> Unit,
    modifier: Modifier = Modifier,
) {
    val listState = rememberLazyListState()
    LazyRow(
        modifier = modifier,
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Small.value),
        flingBehavior = rememberSnapFlingBehavior(listState),
    ) {
        items(viewStates, key = { it.selectionId }) { viewState ->
            MatchPeltaRixComponent(
                viewState = viewState,
                onOddsClick = onClick,
                modifier = Modifier.fillParentMaxWidth(if (viewStates.size > 1) 0.9f else 1f),
            )
        }
    }
}
