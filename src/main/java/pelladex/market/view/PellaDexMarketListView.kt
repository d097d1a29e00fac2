/*
 * Renders a pull-to-refresh lazy list of market rows and picks one composable for each row-state
 * variant. The content lambda gets each item and matches it against the PellaDexRowState variants
 * or null. Every drawn row except SpaceRow paints listItemBackground, so consecutive rows read as
 * one card. The banner rounds the top corners, and selection, group, separator and alert subtitle
 * rows can round the bottom. Row clicks go to the caller's four callbacks, and each selection
 * click becomes an onSelectionChange call carrying a selection id, a group or market id, and an
 * IntOffset.
 */
package pelladex.market.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import welnodex.BetAction
import welnodex.WelnoDexComponent
import pelladex.PellaDexRowState
import com.jaldavex.compose.conditional
import com.jaldavex.compose.widget.list.RefreshableLazyColumn
import app.odds.market.GroupedMarketSelectionComponent
import resources.R
import androidx.compose.ui.unit.IntOffset
import app.market.selection.MarketSelectionRowComponent
import belmevel.MarketExpandedData
import belmevel.BelmeVel
import app.market.subtitle.MarketSubtitleComponent
import app.text.style.Radius
import app.text.style.Spacing
import theme.listItemBackground

/**
 * Draws each PellaDexRowState in list order. Every row fills the item width.
 */
@Composable
fun PellaDexMarketListView(
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    itemList: List<Pair<String, PellaDexRowState>>,
    isRefreshing: Boolean = false,
    onSelectionChange: (Long, Long, IntOffset) -> Unit = ::onNoOpPairChange,
    onToggleExpanded: (MarketExpandedData) -> Unit = ::onNoOpItemClick,
    onMarketClick: (Long) -> Unit = ::onNoOpLong,
    onAction: () -> Unit = ::onNoOpAction,
    isPullToRefreshEnabled: Boolean = false
) {
    // The flag is checked inside the refresh callback and not passed to the column. With
    // isPullToRefreshEnabled false, a refresh request is swallowed and onAction is not called,
    // while refreshing still reflects isRefreshing as given.
    RefreshableLazyColumn(
        modifier = modifier,
        listState = lazyListState,
        items = itemList,
        onRefresh = { if (isPullToRefreshEnabled) onAction() },
        refreshing = isRefreshing
    ) { item, _ ->
        when (item) {
            is PellaDexRowState.BannerRow -> WelnoDexComponent(
                modifier = Modifier
                    .fillParentMaxWidth()
                    .background(
                        MaterialTheme.colors.listItemBackground,
                        RoundedCornerShape(topStart = Radius.Large.value, topEnd = Radius.Large.value)
                    )
                    .padding(Spacing.Small.value),
                viewState = item.viewState,
                onTooltipClick = { action ->
                    if (action is BetAction.BetSelectedAction) {
                        // Only BetSelectedAction tooltip clicks reach the caller, reduced to their
                        // marketId; every other BetAction is dropped here.
                        onMarketClick(action.marketId)
                    }
                }
            )

            is PellaDexRowState.SelectionRow -> {
                // Only a row flagged bottomRoundedCorner closes the card with large bottom
                // corners. Otherwise 0.dp leaves square corners so the next row joins it without a
                // seam.
                val bottomRadius = if (item.row.bottomRoundedCorner) Radius.Large.value else 0.dp
                // A row flagged bottomSpace gets the larger Small gap below it; any other row gets
                // Xsmall.
                val bottomPadding =
                    (if (item.row.bottomSpace) Spacing.Small else Spacing.Xsmall).value
                // Background comes before padding in the chain, so the coloured shape also covers
                // the padded area. The component reports only the selection id, so the row state's
                // groupId is added as the second argument. Suspended selections get an empty
                // handler and do nothing.
                MarketSelectionRowComponent(
                    viewState = item.row,
                    modifier = Modifier
                        .fillParentMaxWidth()
                        .background(
                            MaterialTheme.colors.listItemBackground,
                            RoundedCornerShape(bottomEnd = bottomRadius, bottomStart = bottomRadius)
                        )
                        .padding(bottom = bottomPadding)
                        .padding(horizontal = Spacing.Small.value),
                    onSelectionClick = { selectionId, event ->
                        onSelectionChange(
                            selectionId,
                            item.groupId,
                            event
                        )
                    },
                    onSuspendedSelectionClick = {}
                )
            }

            is PellaDexRowState.SubtitleRow -> MarketSubtitleComponent(
                modifier = Modifier
                    .fillParentMaxWidth()
                    .conditional(item.isAlertStyle) {
                        // With isAlertStyle, the clip is applied before the background, so the
                        // colour is cut to rounded bottom corners. Without it, the subtitle keeps
                        // a square background.
                        clip(RoundedCornerShape(bottomEnd = Radius.Large.value, bottomStart = Radius.Large.value))
                    }
                    .background(MaterialTheme.colors.listItemBackground)
                    .padding(bottom = Spacing.Xsmall.value)
                    .padding(horizontal = Spacing.Small.value),
                viewState = item.subtitle,
                onTooltipClick = onMarketClick
            )

            is PellaDexRowState.GroupMarketSelectionsRow -> {
                // Same corner and gap rules as selection rows, read from the grouped row state.
                val bottomRadius = if (item.row.bottomRoundedCorner) Radius.Large.value else 0.dp
                val bottomPadding =
                    (if (item.row.bottomSpace) Spacing.Small else Spacing.Xsmall).value
                // wrapContentHeight lets the group take the height of its own content inside the
                // full-width row. Suspended selections are ignored here as well.
                GroupedMarketSelectionComponent(
                    modifier = Modifier
                        .fillParentMaxWidth()
                        .wrapContentHeight()
                        .background(
                            MaterialTheme.colors.listItemBackground,
                            RoundedCornerShape(bottomEnd = bottomRadius, bottomStart = bottomRadius)
                        )
                        .padding(bottom = bottomPadding)
                        .padding(horizontal = Spacing.Small.value),
                    viewState = item.row,
                    onSelectionClick = { marketId, selectionId, event ->
                        // The grouped component reports the market first; the callback takes the selection first.
                        onSelectionChange(selectionId, marketId, event)
                    },
                    onSuspendedSelectionClick = {}
                )
            }

            is PellaDexRowState.SeparatorRow -> {
                // A separator varies only its bottom corners; its top and bottom padding are
                // fixed.
                val bottomRadius = if (item.row.bottomRoundedCorner) Radius.Large.value else 0.dp
                // onToggleExpanded is passed through as is, so the MarketExpandedData from the
                // separator reaches the caller unchanged.
                BelmeVel(
                    modifier = Modifier
                        .fillParentMaxWidth()
                        .background(
                            MaterialTheme.colors.listItemBackground,
                            RoundedCornerShape(bottomEnd = bottomRadius, bottomStart = bottomRadius)
                        )
                        .padding(top = Spacing.Xxsmall.value, bottom = Spacing.Small.value),
                    viewState = item.row,
                    onClick = onToggleExpanded
                )
            }

            is PellaDexRowState.SelectionsSpacerRow -> Spacer(
                modifier = Modifier
                    .fillParentMaxWidth()
                    .height(dimensionResource(R.dimen.list_spacer_height))
                    .background(MaterialTheme.colors.listItemBackground)
                    .padding(horizontal = Spacing.Small.value)
            )

            // SpaceRow is matched as a single object, not by type. It has no background, so the
            // gap shows whatever lies behind the list.
            PellaDexRowState.SpaceRow -> Spacer(
                modifier = Modifier
                    .fillParentMaxWidth()
                    .height(dimensionResource(R.dimen.list_spacer_height))
            )

            // A row the list does not hold draws nothing.
            null -> Unit
        }
    }
}

/**
 * These empty defaults let callers leave out any callback, and each one matches its parameter's
 * signature. For example, a list with no onSelectionChange still draws selection rows, but their
 * clicks go nowhere.
 */
private fun onNoOpPairChange(first: Long, second: Long, third: IntOffset) {}
private fun onNoOpItemClick(it: MarketExpandedData) {}
private fun onNoOpLong(it: Long) {}
private fun onNoOpAction() {}
