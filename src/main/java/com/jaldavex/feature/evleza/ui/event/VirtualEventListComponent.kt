/*
 * Renders a virtual event's markets as a refreshable lazy column. VirtualEventListComponent sets
 * the list padding and spacing and wires the refresh and back-to-top callbacks.
 * applyLazyColumnContent then fills the column from viewState.itemsList. Each market entry is
 * drawn either as a subcategory header through HeaderItem or as a market card, and card actions go
 * straight to onMarketAction. The private key and contentType extensions give each row its
 * lazy-list identity and reuse group, so they must stay in step with the branches that draw the
 * rows.
 */
package com.jaldavex.feature.evleza.ui.event

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jaldavex.compose.conditional
import com.jaldavex.compose.widget.list.RefreshableLazyColumn

import app.text.style.Radius
import app.text.style.Spacing
import designsystem.cardBackground
import designsystem.cardBorder
import designsystem.headerText
import designsystem.headerTextStyle

import app.dalsavo.ItemState

import app.market.ui.MarketAction
import app.market.ui.MarketItem as MarketContent
import com.jaldavex.core.market.ui.markets.MarketListItemKey
import app.market.ui.MarketListItem

/**
 * Lists the event's markets in a pull-to-refresh column; a pull (or the retry of an error) sends
 * VirtualEventAction.Refresh.
 */
@Composable
internal fun VirtualEventListComponent(
    viewState: VirtualEventViewState,
    listState: LazyListState,
    isRefreshEnabled: Boolean,
    onAction: (VirtualEventAction) -> Unit,
    onMarketAction: (MarketAction) -> Unit,
    onBackToTop: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The refresh indicator follows viewState.refreshIsVisible, so it stays shown until the state
    // turns it off.
    RefreshableLazyColumn(
        refreshing = viewState.refreshIsVisible,
        contentPadding =
            if (viewState.chipsGroupViewState.chips.isEmpty()) {
                // With no chips above the list, the top padding is zero so the first row sits
                // flush, while the bottom keeps Spacing.Small.
                PaddingValues(
                    top = 0.dp,
                    bottom = Spacing.Small.dp,
                )
            } else {
                // When chips are shown, Spacing.Small is applied both above and below the content.
                PaddingValues(
                    vertical = Spacing.Small.dp,
                )
            },
        verticalArrangement =
            Arrangement.spacedBy(space = Spacing.Small.dp),
        modifier = modifier,
        listState = listState,
        onRefresh = {
            onAction(
                VirtualEventAction.Refresh,
            )
        },
        onBackToTop = onBackToTop,
    ) {
        // Row content depends only on viewState and onMarketAction, because refresh and
        // back-to-top are handled by the column itself.
        applyLazyColumnContent(
            viewState = viewState,
            onMarketAction = onMarketAction,
        )
    }
}

private fun LazyListScope.applyLazyColumnContent(
    viewState: VirtualEventViewState,
    onMarketAction: (MarketAction) -> Unit,
) {
    // Keeps only entries of itemsList that are ItemState, so every index used below points into
    // this filtered list, not the original.
    val itemsList = viewState.itemsList.filterIsInstance<ItemState>()

    // There is one lazy item per filtered entry, and key, contentType and content all read the
    // same index, so they always describe the same element.
    items(
        count = itemsList.size,
        key = { index -> itemsList[index].key() },
        contentType = { index -> itemsList[index].contentType() },
    ) { index ->
        when (val item = itemsList[index]) {
            is ItemState.MarketItemState -> {
                when (val marketViewState = item.viewState) {
                    is MarketListItem.SubCategory -> {
                        // Header rows get a Large horizontal inset plus Small top padding, which
                        // sets a section title off from the card above it.
                        HeaderItem(
                            subCategory = marketViewState,
                            modifier =
                                Modifier
                                    .fillParentMaxWidth()
                                    .padding(
                                        horizontal = Spacing.Large.dp,
                                    )
                                    .padding(
                                        top = Spacing.Small.dp,
                                    ),
                        )
                    }

                    is MarketListItem.MarketListItemContent -> {
                        // Modifier order matters here. The horizontal padding comes before
                        // background, so the card is inset from the screen edges. The paddings
                        // after background and border sit inside the card, and animateContentSize
                        // animates size changes of the finished card.
                        MarketContent(
                            viewState = marketViewState,
                            onAction = onMarketAction,
                            modifier =
                                Modifier
                                    .fillParentMaxWidth()
                                    .padding(
                                        horizontal = Spacing.Small.dp,
                                    ).background(
                                        color = MaterialTheme.colors.cardBackground,
                                        shape = RoundedCornerShape(Radius.Large.dp),
                                    )
                                    .conditional(marketViewState.isSupersubVisible) {
                                        // Only cards with isSupersubVisible get a 1 dp cardBorder
                                        // outline, drawn on the same rounded shape as the
                                        // background.
                                        border(
                                            width = 1.dp,
                                            color = MaterialTheme.colors.cardBorder,
                                            shape = RoundedCornerShape(Radius.Large.dp),
                                        )
                                    }
                                    .conditional(!marketViewState.isSupersubVisible) {
                                        // Cards without the supersub get Small top padding
                                        // instead, and the bottom Small padding that follows
                                        // applies to both kinds.
                                        padding(top = Spacing.Small.dp)
                                    }
                                    .padding(bottom = Spacing.Small.dp)
                                    .animateContentSize(),
                        )
                    }
                }
            }

            else -> {}
        }
    }
}

/**
 * Shows the subcategory name in the header colour and style, and all of its spacing comes from the
 * caller's modifier.
 */
@Composable
private fun HeaderItem(
    subCategory: MarketListItem.SubCategory,
    modifier: Modifier = Modifier,
) {
    Text(
        text = subCategory.name,
        color = MaterialTheme.colors.headerText,
        style = headerTextStyle(),
        modifier = modifier,
    )
}

private fun ItemState.key(): Any =
    when (this) {
        is ItemState.MarketItemState -> {
            // The key combines position, subcategory id and a third value. For a market that value
            // joins the subcategory id and market id, so subCategoryId 7 and id 42 give "7-42".
            // For a header it is the subcategory id alone.
            when (val marketViewState = this.viewState) {
                is MarketListItem.MarketListItemContent -> MarketListItemKey(marketViewState.position, marketViewState.subCategoryId, "${marketViewState.subCategoryId}-${marketViewState.id}")
                is MarketListItem.SubCategory -> MarketListItemKey(marketViewState.position, marketViewState.subCategoryId, marketViewState.subCategoryId)
            }
        }

        // Items that are not markets all share the Unit key.
        else -> Unit
    }

/**
 * Market rows use their viewState as content type, so only rows whose view states are equal share
 * compositions for reuse. Any other entry uses itself.
 */
private fun ItemState.contentType(): Any =
    when (this) {
        is ItemState.MarketItemState -> this.viewState
        else -> this
    }
