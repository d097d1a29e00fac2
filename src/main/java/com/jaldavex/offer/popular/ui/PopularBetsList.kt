/*
 * Builds the popular-bets screen: a pull-to-refreshable vertical list placed under the toolbar,
 * plus the horizontal snapping carousels used for several kinds of row. PopularBetsList shows
 * three placeholders while loading; otherwise it shows a header followed by one row per entry of
 * viewState.itemData, each drawn by a single shared PopularItemsRenderer. Each carousel remembers
 * one LazyListState and hands it to both its LazyRow and its snap fling behavior. It filters its
 * viewStates down to one type and passes the filtered list and an index to a renderer class for
 * each card. User actions leave through the onAction callback, and a pull-to-refresh becomes
 * PopularAction.Refresh.
 */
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
import compose.text.stringResourceWithPreview
import offer.popular.myteam.CardState
import app.odds.OddsAction
import app.odds.OddsAction.PeltaRix as BoostedOdds
import app.odds.OddsAction.CytaTor as TopMultiple
import app.odds.OddsAction.VelvaRo as TopMyCombi
import app.odds.OddsAction.TopPlayers
import app.peltarix.ui.PeltaRixItem
import app.resources3.CytaTorViewState
import com.jaldavex.feature.topplayers.ui.TopPlayerViewState
import velvaro.ui.VelvaRoViewState
import streaming.StreamingInfo
import texts.PopularTexts
import app.text.style.Spacing
import theme.sectionTitle
import theme.textPrimary

/**
 * Shows a titled row of top players, preceded by one extra card from TopPlayersCarouselRenderer
 * when myTeamViewState is CardState.Available; for example, Available with four TopPlayerViewState
 * entries yields five cards.
 */
@Composable
internal fun TopPlayersCarousel(
    viewState: TopPlayers,
    onAction: (PopularAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Text(
            text = stringResourceWithPreview(PopularTexts.topPlayers, "Top des buteurs"),
            modifier = Modifier.padding(
                start = Spacing.Small.dp,
                top = Spacing.Small.dp,
                bottom = Spacing.Small.dp,
            ),
            color = MaterialTheme.colors.textPrimary,
            style = sectionTitle,
        )
        // The LazyRow and rememberSnapFlingBehavior share this one state, so a fling settles on an
        // item that this row lays out; being remembered, the scroll position survives
        // recomposition.
        val state = rememberLazyListState()
        LazyRow(
            modifier = Modifier.fillMaxWidth().withTestTag("TopPlayerContainer"),
            state = state,
            contentPadding = PaddingValues(horizontal = Spacing.Small.dp),
            horizontalArrangement = Arrangement.spacedBy(Spacing.Small.dp),
            flingBehavior = rememberSnapFlingBehavior(lazyListState = state),
        ) {
            // Any CardState other than Available leaves the row with player cards only.
            if (viewState.myTeamViewState is CardState.Available) {
                item {
                    TopPlayersCarouselRenderer(viewState, onAction).renderPlayerItem(this)
                }
            }
            // Entries that are not TopPlayerViewState are dropped, so the indexes given to
            // renderItem count positions in this filtered list, not in viewStates.
            val players = viewState.viewStates.filterIsInstance<TopPlayerViewState>()
            // A new PopularItemsContent is built for each card, holding the whole filtered list,
            // and is told which index to draw.
            items(players.size) { index ->
                PopularItemsContent(players, onAction).renderItem(this, index)
            }
        }
    }
}

/**
 * Shows an untitled row with no fillMaxWidth of its own, so the caller's modifier alone sets its
 * size.
 */
@Composable
internal fun PeltaRixCarousel(
    viewState: BoostedOdds,
    onAction: (PopularAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val state = rememberLazyListState()
    LazyRow(
        modifier = modifier.withTestTag("PopularPeltaRixList"),
        state = state,
        contentPadding = PaddingValues(horizontal = Spacing.Small.dp),
        horizontalArrangement = Arrangement.spacedBy(Spacing.Small.dp),
        flingBehavior = rememberSnapFlingBehavior(lazyListState = state),
    ) {
        // Only PeltaRixItem.Popular entries are shown, while PopularBetItemContent also receives
        // the full viewState alongside the filtered list.
        val peltaRixItems = viewState.viewStates.filterIsInstance<PeltaRixItem.Popular>()
        items(peltaRixItems.size) { index ->
            PopularBetItemContent(peltaRixItems, viewState, onAction).renderItem(this, index)
        }
    }
}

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
    // The toolbar height is added to the top content padding so the first row starts below the
    // toolbar, and the same height offsets the refresh indicator; with a 56dp toolbar, the first
    // row starts at 56dp plus Spacing.Small.
    val toolbarHeight = dimensionResource(ToolbarR.dimen.toolbar_height)
    RefreshableLazyColumn(
        modifier = modifier.withTestTag("PopularList"),
        scrollListeningConnection = snapScrollConnection,
        listState = listState,
        contentPadding = PaddingValues(
            top = Spacing.Small.dp + toolbarHeight,
            bottom = Spacing.Small.dp,
        ),
        indicatorPadding = PaddingValues(top = toolbarHeight),
        onRefresh = { onAction(PopularAction.Refresh) },
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.dp),
        backToTopButtonShown = isBackToTopVisible,
        refreshing = isRefreshing,
    ) {
        // Placeholders, the header and every renderer row share this modifier: full width with a
        // Spacing.Small inset on both sides.
        val itemModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.Small.dp)
        // While loading, three placeholders replace the whole list, including the header, and
        // viewState.itemData is ignored.
        if (viewState.isLoadingVisible) {
            // The index 0, 1 or 2 is passed on to renderSpacer.
            items(3) {
                PopularBetsSpacerContent(itemModifier).renderSpacer(this, it)
            }
        } else {
            // The header is always the first row once loading ends, even when viewState.itemData
            // is empty.
            item {
                PopularSectionContent(viewState, onAction, itemModifier)
            }
            // Compose reuses item compositions only between items whose content types are equal.
            // Bets are pooled by their type, while every other variant uses the item itself, so it
            // is reused only for an equal item.
            // PopularItemsRenderer picks each row's card: the event card, or the carousels below.
            val renderer = PopularItemsRenderer(viewState.itemData, onAction, itemModifier, streamingInfo)
            // The when is an expression with no else branch, so it has to cover every subtype of
            // the itemData element type, and a new subtype will not compile until it is given a
            // content type here; no key is passed, so rows are identified by position.
            items(
                count = viewState.itemData.size,
                contentType = { index ->
                    when (val item = viewState.itemData[index]) {
                        is BoostedOdds -> item
                        is OddsAction.Event -> item.viewState::class
                        is TopMyCombi -> item
                        is TopPlayers -> item
                        is TopMultiple -> item
                    }
                },
            ) { index ->
                renderer.renderItem(this, index)
            }
        }
    }
}

/**
 * Shows a titled row of CytaTorViewState cards drawn by CardItemRenderer; unlike the other
 * carousels, the row carries no test tag.
 */
@Composable
internal fun CytaTorCarousel(
    viewState: TopMultiple,
    onAction: (PopularAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Text(
            text = stringResourceWithPreview(CombiTexts.topCombi, "Top Combi"),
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
            modifier = Modifier.fillMaxWidth(),
            state = state,
            contentPadding = PaddingValues(horizontal = Spacing.Small.dp),
            horizontalArrangement = Arrangement.spacedBy(Spacing.Small.dp),
            flingBehavior = rememberSnapFlingBehavior(lazyListState = state),
        ) {
            // Indexes passed to renderCardItem count positions among the CytaTorViewState entries
            // only, and an empty result leaves just the title.
            val multiples = viewState.viewStates.filterIsInstance<CytaTorViewState>()
            items(multiples.size) { index ->
                CardItemRenderer(multiples, viewState, onAction).renderCardItem(this, index)
            }
        }
    }
}

/**
 * Shows a titled row of VelvaRoViewState cards, each drawn by ItemCardRenderer.renderPlayerCard
 * with the full viewState passed alongside.
 */
@Composable
internal fun VelvaRoCarousel(
    viewState: TopMyCombi,
    onAction: (PopularAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        Text(
            text = stringResourceWithPreview(PopularTexts.velvaRo, "Top des MyCombi"),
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
            // Indexes passed to renderPlayerCard count positions among the VelvaRoViewState
            // entries only, so other entries in viewStates never show.
            val combis = viewState.viewStates.filterIsInstance<VelvaRoViewState>()
            items(combis.size) { index ->
                ItemCardRenderer(combis, viewState, onAction).renderPlayerCard(this, index)
            }
        }
    }
}
