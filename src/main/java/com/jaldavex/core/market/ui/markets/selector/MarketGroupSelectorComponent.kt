/*
 * Shows a bottom sheet where the user picks a market from tabbed groups, each tab a lazy list of
 * rows with a radio button and name. All input leaves through the one onAction callback: tapping a
 * row or its radio button sends MarketSelectedAction with that row's id, and hiding the sheet
 * sends DismissAction. Selection and visibility are read only from the passed view state.
 */
package com.jaldavex.core.market.ui.markets.selector

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.tactics.bottomsheet.BottomSheetWithVisibility
import com.jaldavex.tactics.bottomsheet.BottomSheetViewState
import com.jaldavex.tactics.radiobuttons.RadioButton
import com.jaldavex.tactics.separators.Separator
import com.jaldavex.tactics.tabs.TabRow
import dimens.MarketSelectorDimens
import app.text.style.ColorTokens
import app.text.style.Spacing
import app.text.style.TextStyles

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MarketGroupSelectorBottomSheet(
    viewState: MarketSelectorBottomSheetViewState,
    onAction: (MarketSelectorAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Visibility is driven by viewState.showBottomSheet, and hiding is reported back as
    // DismissAction rather than handled here.
    BottomSheetWithVisibility(
        show = viewState.showBottomSheet,
        onHidden = { onAction(MarketSelectorAction.DismissAction.INSTANCE) },
        bottomSheetType = BottomSheetViewState.Empty {
            TabRow(
                viewState = viewState.tabRowViewState,
                modifier = Modifier,
                onPageCreate = { page ->
                    val tabContentViewState = viewState.tabsContent[page.index]
                    MarketGroupSelectorTab(
                        viewState = tabContentViewState,
                        onAction = onAction,
                        modifier = Modifier.height(viewState.contentHeightInDp.dp)
                    )
                },
                onPageSelect = {}
            )
        },
        modifier = modifier.withTestTag("MarketGroupSelectorBottomSheet")
    )
}

@Composable
private fun MarketGroupSelectorTab(
    viewState: MarketGroupSelectorTabState,
    onAction: (MarketSelectorAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(modifier = modifier) {
        itemsIndexed(viewState.items) { index, marketSelectorViewState ->
            val isLast = index == viewState.items.lastIndex
            MarketSelectorComponent(
                viewState = marketSelectorViewState,
                showDivider = !isLast,
                onAction
            )
        }
    }
}

@Composable
private fun MarketSelectorComponent(
    viewState: MarketSelectorViewState,
    showDivider: Boolean,
    onAction: (MarketSelectorAction) -> Unit,
) {
    // Each row has a fixed height from MarketSelectorDimens.itemHeight, the same dimension the
    // mapper multiplies to size a tab.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(MarketSelectorDimens.itemHeight))
            .clickable { onAction(MarketSelectorAction.MarketSelectedAction(viewState.id)) }
    ) {
        // weight(1f) gives the row whatever height the divider leaves inside the fixed item
        // height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(Spacing.Small.value),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The radio button sends the same action as the row click, so either target selects
            // the market.
            RadioButton(isSelected = viewState.isSelected, isEnabled = true) {
                onAction(MarketSelectorAction.MarketSelectedAction(viewState.id))
            }
            Text(
                text = viewState.text,
                color = ColorTokens.themeColor086(MaterialTheme.colors),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.textStyle16EbCached()
            )
        }
        if (showDivider) {
            Separator(modifier = Modifier.fillMaxWidth())
        }
    }
}
