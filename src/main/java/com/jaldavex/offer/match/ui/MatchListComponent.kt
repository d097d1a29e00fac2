/*
 * Renders a match screen's scrollable list from viewState.items. MatchListComponent wraps them in
 * a refreshable lazy column, and renderMatchItem picks a row layout from each ItemState subtype: a
 * carousel, a PeltaRix block, a sub-category header or a market card. Carousel and PeltaRix clicks
 * become MatchEvent values sent to onAction, while market cards report through onMarketAction.
 * itemKey and itemContentType give the column its keys and content types, so rows keep their
 * identity as the list changes.
 */
package com.jaldavex.offer.match.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.conditional
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.compose.widget.list.RefreshableLazyColumn
import com.jaldavex.offer.match.ui.MatchEvent.ClickOnPeltaRix
import com.jaldavex.offer.match.ui.MatchEvent.ClickOnCalsaLor
import com.jaldavex.offer.match.ui.MatchEvent.ClickOnSuspendedOdds
import com.jaldavex.offer.match.ui.MatchEvent.ClickOnVelvaRo
import com.jaldavex.offer.match.ui.MatchEvent.Refresh
import app.dalsavo.ItemState
import app.market.ui.MarketListItem
import app.alrinor.CalsaLorCard
import peltarix.MatchPeltaRix
import app.text.style.Spacing
import app.text.style.Radius
import app.text.style.TextStyles
import app.text.style.ColorTokens
import velvaro.ui.VelvaRoItemComponent
import androidx.compose.ui.unit.IntOffset
import app.market.ui.MarketAction
import app.market.ui.MarketItem

/**
 * Horizontal snapping carousel of VelvaRo cards; each odds click is forwarded as
 * ClickOnVelvaRo(id, odds). When isMultiple is true, each card fills 90% of the row's width so the
 * next card peeks in (a 360dp row gives 324dp cards); otherwise one card fills the whole width.
 */
@Composable
private fun TopMyCombisItem(
    item: ItemState.VelvaRoItemState,
    onAction: (MatchEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The scroll state is remembered per carousel and also passed to the snap fling behavior, so a
    // fling settles on item boundaries of this same row.
    val listState: LazyListState = rememberLazyListState()
    val containerModifier = modifier.withTestTag("VelvaRoContainer")
    val contentPadding = PaddingValues(horizontal = Spacing.Small.value)
    val horizontalArrangement = Arrangement.spacedBy(Spacing.Small.value)
    val flingBehavior = rememberSnapFlingBehavior(listState)

    LazyRow(
        modifier = containerModifier,
        state = listState,
        contentPadding = contentPadding,
        horizontalArrangement = horizontalArrangement,
        flingBehavior = flingBehavior
    ) {
        // One card per view state; an empty viewStates list composes an empty row that still takes
        // its content padding.
        items(item.viewStates) { velvaRo ->
            VelvaRoItemComponent(
                viewState = velvaRo,
                onVelvaRoOddsClicked = { id, odds ->
                    onAction(ClickOnVelvaRo(id, odds))
                },
                modifier = Modifier
                    .fillParentMaxWidth(if (item.isMultiple) 0.9f else 1f)
                    .clip(RoundedCornerShape(Radius.Large.value))
            )
        }
    }
}

/**
 * Thin wrapper that maps the PeltaRix block's (id, odds) clicks onto ClickOnPeltaRix.
 */
@Composable
private fun PeltaRixItem(
    item: ItemState.PeltaRixItemState,
    onAction: (MatchEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    MatchPeltaRix(
        viewStates = item.viewStates,
        onClick = { id, odds ->
            onAction(ClickOnPeltaRix(id, odds))
        },
        modifier = modifier
    )
}

/**
 * Sub-category title row; it has no click handling and only shows the name.
 */
@Composable
private fun HeaderItem(
    item: MarketListItem.SubCategory,
    modifier: Modifier = Modifier
) {
    Text(
        text = item.name,
        modifier = modifier,
        style = TextStyles.textStyle14Bb(),
        color = ColorTokens.themeColor113(MaterialTheme.colors)
    )
}

/**
 * Same snapping carousel layout as TopMyCombisItem, for CalsaLor cards. Regular odds clicks send
 * ClickOnCalsaLor(id, odds), while a click on suspended odds sends the parameterless
 * ClickOnSuspendedOdds.
 */
@Composable
private fun AlriNorItem(
    item: ItemState.CalsaLorItemState,
    onAction: (MatchEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    val listState: LazyListState = rememberLazyListState()
    val containerModifier = modifier.withTestTag("CalsaLorContainer")
    val contentPadding = PaddingValues(horizontal = Spacing.Small.value)
    val horizontalArrangement = Arrangement.spacedBy(Spacing.Small.value)
    val flingBehavior = rememberSnapFlingBehavior(listState)

    LazyRow(
        modifier = containerModifier,
        state = listState,
        contentPadding = contentPadding,
        horizontalArrangement = horizontalArrangement,
        flingBehavior = flingBehavior
    ) {
        items(item.viewStates) { calsaLor ->
            CalsaLorCard(
                modifier = Modifier
                    .fillParentMaxWidth(if (item.isMultiple) 0.9f else 1f)
                    .clip(RoundedCornerShape(Radius.Large.value)),
                viewState = calsaLor,
                onClick = { id, odds -> onAction(ClickOnCalsaLor(id, odds)) },
                onSuspendedOddsClick = { onAction(ClickOnSuspendedOdds) }
            )
        }
    }
}

/**
 * The caller owns listState, so it can observe or drive scrolling. The back-to-top button is shown
 * only while marketListVisible is true, and tapping it calls onBackToTop.
 */
@Composable
fun MatchListComponent(
    viewState: MatchFragmentViewState,
    listState: LazyListState,
    marketListVisible: Boolean,
    onAction: (MatchEvent) -> Unit,
    onMarketAction: (MarketAction) -> Unit,
    onBackToTop: () -> Unit,
    modifier: Modifier = Modifier
) {
    val refreshVisible = viewState.refreshIsVisible
    // When the chips group is visible, the top padding is dropped to 0dp; otherwise the list
    // starts Spacing.Small below its top edge.
    val topPadding = if (viewState.chipsGroupViewState.isVisible) 0.dp else Spacing.Small.value
    val columnPadding = PaddingValues(top = topPadding, bottom = Spacing.Small.value)
    val verticalArrangement = Arrangement.spacedBy(Spacing.Small.value)

    RefreshableLazyColumn(
        modifier = modifier,
        listState = listState,
        contentPadding = columnPadding,
        refreshing = refreshVisible,
        onRefresh = { onAction(Refresh) },
        verticalArrangement = verticalArrangement,
        backToTopButtonShown = marketListVisible,
        onBackToTop = onBackToTop
    ) {
        // Keys must be unique within the column, or the lazy list throws. Each carousel kind may
        // therefore appear at most once, and market entries must not repeat the same subCategoryId
        // and id pair.
        items(
            items = viewState.items,
            key = { item -> itemKey(item) },
            contentType = { item -> itemContentType(item) }
        ) { item ->
            renderMatchItem(
                item = item,
                onAction = onAction,
                onMarketAction = onMarketAction
            )
        }
    }
}

/**
 * Declared on LazyItemScope so each branch can use fillParentMaxWidth. Carousels span the full
 * width with no outer padding because their own content padding insets the cards; PeltaRix and
 * market rows get horizontal padding here.
 */
@Composable
private fun LazyItemScope.renderMatchItem(
    item: ItemState,
    onAction: (MatchEvent) -> Unit,
    onMarketAction: (MarketAction) -> Unit
) {
    when (item) {
        is ItemState.CalsaLorItemState -> AlriNorItem(
            item = item,
            onAction = onAction,
            modifier = Modifier.fillParentMaxWidth()
        )

        is ItemState.PeltaRixItemState -> PeltaRixItem(
            item = item,
            onAction = onAction,
            modifier = Modifier
                .fillParentMaxWidth()
                .padding(horizontal = Spacing.Small.value)
        )

        is ItemState.VelvaRoItemState -> TopMyCombisItem(
            item = item,
            onAction = onAction,
            modifier = Modifier.fillParentMaxWidth()
        )

        is ItemState.MarketItemState -> {
            // Market rows split into a header for a sub-category and a card for actual market
            // content.
            when (val viewState = item.viewState) {
                is MarketListItem.SubCategory -> {
                    HeaderItem(
                        item = viewState,
                        modifier = Modifier
                            .fillParentMaxWidth()
                            .padding(horizontal = Spacing.Large.value)
                            .padding(top = Spacing.Small.value)
                    )
                }

                is MarketListItem.MarketListItemContent -> {
                    // Modifier order matters. The horizontal padding comes before the background,
                    // so it leaves a gap outside the rounded card, and the later paddings sit
                    // inside it. When isSupersubVisible is true, a 1dp border is drawn over the
                    // card and no top inset is added; otherwise Spacing.Small is added at the top.
                    // The bottom inset is always applied, and animateContentSize, placed last,
                    // animates any size change of the card.
                    MarketItem(
                        viewState = viewState,
                        onAction = onMarketAction,
                        modifier = Modifier
                            .fillParentMaxWidth()
                            .padding(horizontal = Spacing.Small.value)
                            .background(
                                ColorTokens.marketBackground(MaterialTheme.colors),
                                RoundedCornerShape(Radius.Large.value)
                            )
                            .conditional(viewState.isSupersubVisible) {
                                border(
                                    1.dp,
                                    ColorTokens.supersubBorder(MaterialTheme.colors),
                                    RoundedCornerShape(Radius.Large.value)
                                )
                            }
                            .conditional(!viewState.isSupersubVisible) {
                                padding(top = Spacing.Small.value)
                            }
                            .padding(bottom = Spacing.Small.value)
                            .animateContentSize()
                    )
                }
            }
        }
    }
}

// Lazy list keys: fixed ones for the carousels, derived from the market entry otherwise
private fun itemKey(item: ItemState): Any {
    // Market content is keyed by sub-category plus id, so the same market id can appear under
    // different sub-categories; for example, subCategoryId 7 and id 42 give "7-42". A header uses
    // its bare subCategoryId.
    return when (item) {
        is ItemState.MarketItemState -> when (val viewState = item.viewState) {
            is MarketListItem.MarketListItemContent -> "${viewState.subCategoryId}-${viewState.id}"
            is MarketListItem.SubCategory -> viewState.subCategoryId
        }
        is ItemState.PeltaRixItemState -> "PeltaRix"
        is ItemState.CalsaLorItemState -> "CalsaLor"
        is ItemState.VelvaRoItemState -> "VelvaRo"
    }
}

/**
 * For market rows the content type is the row's view state; for carousels and PeltaRix it is the
 * item itself. The lazy column reuses a row's composition only for another item whose content type
 * is equal.
 */
private fun itemContentType(item: ItemState): Any {
    return when (item) {
        is ItemState.MarketItemState -> item.viewState
        is ItemState.PeltaRixItemState -> item
        is ItemState.CalsaLorItemState -> item
        is ItemState.VelvaRoItemState -> item
    }
}
