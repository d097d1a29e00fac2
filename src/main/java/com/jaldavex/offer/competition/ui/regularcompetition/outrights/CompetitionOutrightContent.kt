/*
 * Renders the outrights tab of a competition screen as a pull-to-refresh list of market cards, and
 * hands a filter-chip composable up to the parent screen. CompetitionOutrightPage builds the
 * filter lambda, publishes it through setFiltersComponent inside a LaunchedEffect, and then
 * delegates list rendering to CompetitionOutrightContent. Each card reports user events as
 * OutrightsAction values through one shared onAction callback. Selection state, expansion and
 * filters all arrive through viewState, so nothing here keeps its own state.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.outrights

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.onVisible
import com.jaldavex.compose.widget.list.RefreshableLazyColumn
import welnodex.WelnoDexComponent
import app.market.selection.MarketSelectionRowComponent
import app.market.selection.MarketSelectionRowViewState
import com.jaldavex.tactics.chips.ChipViewState
import belmevel.BelmeVel
import offer.tabbedfilters.TabbedFiltersComponent
import app.text.style.Radius
import app.text.style.Spacing
import tokens.cardBackground

@Composable
fun CompetitionOutrightContent(
    viewState: CompetitionOutrightViewState,
    listState: LazyListState,
    isRefreshing: Boolean,
    onAction: (OutrightsAction) -> Unit,
    onBackToTop: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Pull-to-refresh calls onBackToTop, and the refresh indicator follows the caller's
    // isRefreshing flag, so this list never starts a reload itself.
    RefreshableLazyColumn(
        listState = listState,
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.Small.value),
        contentPadding = PaddingValues(bottom = Spacing.Small.value),
        refreshing = isRefreshing,
        onRefresh = onBackToTop,
    ) {
        // Items are keyed by marketId, so marketIds must be unique within itemViewStates because
        // LazyColumn rejects duplicate keys; the key also keeps each card's state tied to its
        // market when the list reorders.
        items(
            items = viewState.itemViewStates,
            key = { it.marketId },
        ) { item ->
            OutrightCard(
                item = item,
                onAction = onAction,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = Spacing.Small.value,
                    )
                    .background(MaterialTheme.colors.cardBackground, RoundedCornerShape(Radius.Large.value))
                    .padding(Spacing.Small.value)
                    .animateContentSize(),
            )
        }
    }
}

@Composable
fun CompetitionOutrightPage(
    viewState: CompetitionOutrightViewState,
    listState: LazyListState,
    isRefreshing: Boolean,
    setFiltersComponent: (@Composable () -> Unit) -> Unit,
    onAction: (OutrightsAction) -> Unit,
    onBackToTop: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The lambda is composed wherever the parent places it, and it reads the filter state at that
    // point, not here.
    val componentFilters: @Composable () -> Unit = {
        viewState.outrightFilter.onVisible<List<ChipViewState>> { filters ->
            // -1 when no filter is selected
            val selectedFilterIndex = filters.indexOfFirst { it.selected }
            val filtersModifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.Medium.value, bottom = Spacing.Xxsmall.value)
            // A chip click only sends SelectEventFilter with the chip's id; the new selection
            // comes back through a later viewState.
            TabbedFiltersComponent(
                filters = filters,
                selectedIndex = selectedFilterIndex,
                modifier = filtersModifier,
                onFilterClicked = { onAction(OutrightsAction.SelectEventFilter(it.id)) })
        }
    }
    // Keyed on the outright filter, so a new filters lambda is passed up whenever the filter state
    // changes.
    LaunchedEffect(viewState.outrightFilter) {
        setFiltersComponent(componentFilters)
    }
    // Arguments are passed by position, so they must keep CompetitionOutrightContent's parameter
    // order.
    CompetitionOutrightContent(
        viewState,
        listState,
        isRefreshing,
        onAction,
        onBackToTop,
        modifier
    )
}

@Composable
private fun OutrightCard(
    item: CompetitionOutrightItemViewState,
    onAction: (OutrightsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
    ) {
        WelnoDexComponent(
            viewState = item.bannerViewState,
            onTooltipClick = { onAction(OutrightsAction.ClickOnTooltip(it)) },
            modifier = Modifier.fillMaxWidth()
        )

        Spacer(modifier = Modifier.height(Spacing.Small.value))

        // Only rows of type MarketSelectionRowViewState are drawn; any other row types are
        // silently skipped.
        item.rowViewStates.filterIsInstance<MarketSelectionRowViewState>().forEach {
            MarketSelectionRowComponent(
                viewState = it,
                onSelectionClick = { selectionId, clickEvent ->
                    onAction(
                        OutrightsAction.ClickOnOdds(
                            item.marketId,
                            selectionId,
                            clickEvent
                        )
                    )
                },
                onSuspendedSelectionClick = { onAction(OutrightsAction.ClickOnSuspendedOdds) },
                modifier = Modifier.fillMaxWidth(),
            )

            // Every row gets this gap, so the last row ends with Xsmall plus the Xxsmall spacer
            // below.
            Spacer(modifier = Modifier.height(Spacing.Xsmall.value))
        }

        Spacer(modifier = Modifier.height(Spacing.Xxsmall.value))

        // The separator is drawn only for expandable cards, and its click value is forwarded
        // unchanged as ToggleExpand.
        if (item.separatorViewState.isExpandable) {
            BelmeVel(
                viewState = item.separatorViewState,
                modifier = Modifier.fillMaxWidth(),
                onClick = { onAction(OutrightsAction.ToggleExpand(it)) })
        }
    }
}
