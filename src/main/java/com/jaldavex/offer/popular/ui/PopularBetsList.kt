package com.jaldavex.offer.popular.ui

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.list.RefreshableLazyColumn
import com.jaldavex.compose.widget.list.SnapScrollConnection
import com.jaldavex.toolbar.R as ToolbarR
import combitexts.CombiTexts
import localization.translation
import offer.popular.myteam.CardState
import popular.PopularBetItem
import popular.PopularBetItem.Bet
import popular.PopularBetItem.BoostedOdds
import popular.PopularBetItem.TopMultiple
import popular.PopularBetItem.TopMyCombi
import popular.PopularBetItem.TopPlayers
import streaming.StreamingInfo
import texts.PopularTexts
import app.text.style.Spacing
import theme.sectionTitle
import theme.textPrimary

@Composable
private fun TopPlayersCarousel(
    viewState: TopPlayers,
    onAction: (PopularAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The start padding matches the row's content padding, so the title lines up with the
        // first card.
        Text(
            text = translation(PopularTexts.topPlayers, "Top des buteurs"),
            modifier = Modifier.padding(
                start = Spacing.Small.dp,
                top = Spacing.Small.dp,
                bottom = Spacing.Small.dp,
            ),
            color = MaterialTheme.colors.textPrimary,
            style = sectionTitle,
        )
        // The same state drives the row and its snap fling, so flings settle on item boundaries of
        // this row.
        val state = rememberLazyListState()
        LazyRow(
            modifier = Modifier.fillMaxWidth().withTestTag("TopPlayerContainer"),
            state = state,
            contentPadding = PaddingValues(horizontal = Spacing.Small.dp),
            horizontalArrangement = Arrangement.spacedBy(Spacing.Small.dp),
            flingBehavior = rememberSnapFlingBehavior(lazyListState = state),
        ) {
            // The header card leads the row only when the card state is Available. Otherwise the
            // row starts directly with the first player.
            if (viewState.cardState is CardState.Available) {
                item {
                    TopPlayersHeaderCard(viewState, onAction)
                }
            }
            items(viewState.items) { player ->
                TopPlayerCard(player, onAction)
            }
        }
    }
}

@Composable
private fun PeltaRixCarousel(
    viewState: BoostedOdds,
    onAction: (PopularAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val state = rememberLazyListState()
    // The caller's modifier goes straight onto the row, since this carousel has no title column.
    LazyRow(
        modifier = modifier.withTestTag("PopularPeltaRixList"),
        state = state,
        contentPadding = PaddingValues(horizontal = Spacing.Small.dp),
        horizontalArrangement = Arrangement.spacedBy(Spacing.Small.dp),
        flingBehavior = rememberSnapFlingBehavior(lazyListState = state),
    ) {
        items(viewState.items) { peltaRix ->
            PeltaRixCard(peltaRix, viewState, onAction)
        }
    }
}

/**
 * Shows the popular feed: placeholders while loading, or else a header followed by one row per
 * item. Pull-to-refresh sends PopularAction.Refresh through onAction.
 */
@Composable
fun PopularBetsList(
    viewState: PopularBetViewState,
    listState: LazyListState,
    isBackToTopVisible: Boolean,
    isRefreshing: Boolean,
    streamingInfo: StreamingInfo,
    snapScrollConnection: SnapScrollConnection?,
    onAction: (PopularAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val toolbarHeight = dimensionResource(ToolbarR.dimen.toolbar_height)
    // The toolbar height is added to the top padding so the first row starts below the toolbar.
    // The refresh indicator is offset by the same height so it appears under the toolbar too.
    RefreshableLazyColumn(
        modifier = modifier.withTestTag("PopularList"),
        snapScrollConnection = snapScrollConnection,
        state = listState,
        contentPadding = PaddingValues(
            top = Spacing.Small.dp + toolbarHeight,
            bottom = Spacing.Small.dp,
        ),
        indicatorPadding = PaddingValues(top = toolbarHeight),
        onRefresh = { onAction(PopularAction.Refresh) },
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.dp),
        isBackToTopVisible = isBackToTopVisible,
        isRefreshing = isRefreshing,
    ) {
        // One modifier is shared by every row, giving each full width and the same horizontal
        // inset. Carousels add their own content padding inside this inset.
        val itemModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.Small.dp)
        // While loading, three placeholders replace the whole list, including the header, and
        // viewState.items is ignored.
        if (viewState.isLoading) {
            items(3) {
                PopularBetPlaceholder(itemModifier)
            }
        } else {
            // The header is always the first row once loading ends, even when viewState.items is
            // empty.
            item {
                PopularBetsHeader(viewState, onAction, itemModifier)
            }
            // Compose reuses item compositions only between items whose content types are equal.
            // Bets are pooled by their type, while every other variant uses the item itself, so it
            // is reused only for an equal item.
            items(
                items = viewState.items,
                contentType = { item: PopularBetItem ->
                    when (item) {
                        is BoostedOdds -> item
                        is Bet -> item.type
                        is TopMyCombi -> item
                        is TopPlayers -> item
                        is TopMultiple -> item
                    }
                },
            ) { item ->
                when (item) {
                    is BoostedOdds -> PeltaRixCarousel(item, onAction, itemModifier)
                    is Bet -> PopularBetCard(item, streamingInfo, onAction, itemModifier)
                    is TopMyCombi -> VelvaRoCarousel(item, onAction, itemModifier)
                    is TopPlayers -> TopPlayersCarousel(item, onAction, itemModifier)
                    is TopMultiple -> CytaTorCarousel(item, onAction, itemModifier)
                }
            }
        }
    }
}

@Composable
private fun CytaTorCarousel(
    viewState: TopMultiple,
    onAction: (PopularAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Text(
            text = translation(CombiTexts.topCombi, "Top Combi"),
            modifier = Modifier.padding(
                start = Spacing.Small.dp,
                top = Spacing.Small.dp,
                bottom = Spacing.Small.dp,
            ),
            color = MaterialTheme.colors.textPrimary,
            style = sectionTitle,
        )
        val state = rememberLazyListState()
        // This is the only carousel row here without a test tag.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            state = state,
            contentPadding = PaddingValues(horizontal = Spacing.Small.dp),
            horizontalArrangement = Arrangement.spacedBy(Spacing.Small.dp),
            flingBehavior = rememberSnapFlingBehavior(lazyListState = state),
        ) {
            items(viewState.items) { multiple ->
                CytaTorCard(multiple, viewState, onAction)
            }
        }
    }
}

@Composable
private fun VelvaRoCarousel(
    viewState: TopMyCombi,
    onAction: (PopularAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Text(
            text = translation(PopularTexts.velvaRo, "Top des MyCombi"),
            modifier = Modifier.padding(
                start = Spacing.Small.dp,
                top = Spacing.Small.dp,
                bottom = Spacing.Small.dp,
            ),
            color = MaterialTheme.colors.textPrimary,
            style = sectionTitle,
        )
        val state = rememberLazyListState()
        LazyRow(
            modifier = Modifier.fillMaxWidth().withTestTag("VelvaRoContainer"),
            state = state,
            contentPadding = PaddingValues(horizontal = Spacing.Small.dp),
            horizontalArrangement = Arrangement.spacedBy(Spacing.Small.dp),
            flingBehavior = rememberSnapFlingBehavior(lazyListState = state),
        ) {
            items(viewState.items) { combi ->
                VelvaRoCard(combi, viewState, onAction)
            }
        }
    }
}
