/*
 * Turns a MarketGroupSelectorContainer and the current market id into the bottom sheet's view
 * state. Tab titles, tab contents and the opening tab all come from marketsContainer in the same
 * order, so tab i shows group i.
 */
package com.jaldavex.core.market.ui.markets.selector

import android.content.Context
import com.jaldavex.tactics.tabs.TabItem
import com.jaldavex.tactics.tabs.TabRowViewState
import dimens.MarketSelectorDimens
import kotlinx.collections.immutable.toPersistentList
import kotlin.math.min

class MarketGroupSelectorStateMapper(
    appContext: Context,
) {
    private val context = appContext

    fun map(
        container: MarketGroupSelectorContainer,
        currentMarketId: Long,
    ): MarketSelectorBottomSheetViewState {
        // If no group holds currentMarketId this is -1, passed on as initialPage; if several do,
        // the first wins.
        val currentTabIndex = container.marketsContainer.indexOfFirst {
            it.markets.any { market -> market.id == currentMarketId }
        }
        val tabs = container.marketsContainer.mapIndexed { index, group ->
            TabItem.RawTab(index = index, title = group.name)
        }
        return MarketSelectorBottomSheetViewState(
            tabRowViewState = TabRowViewState(
                pages = tabs.toPersistentList(),
                initialPage = currentTabIndex
            ),
            tabsContent = container.marketsContainer.map { group ->
                MarketGroupSelectorTabState(
                    items = group.markets.map { market ->
                        MarketSelectorViewState(
                            isSelected = market.id == currentMarketId,
                            id = market.id,
                            text = market.name
                        )
                    }
                        .toPersistentList()
                )
            }.toPersistentList(),
            contentHeightInDp = calculateContentWidth(container)
        )
    }

    // Height of the largest tab, capped at the maximum sheet height.
    private fun calculateContentWidth(container: MarketGroupSelectorContainer): Int {
        // An empty container gives null, treated as 0, so the height becomes 0.
        val maxTabSize = container.marketsContainer.maxOfOrNull {
            it.markets.size
        }
        // Item height is converted to dp before multiplying, e.g. 8 markets at 168 px and density
        // 3.0 give 8 × 56 = 448, then capped by the max height in dp.
        return min(
            (maxTabSize ?: 0) * context.resources.getDimension(MarketSelectorDimens.itemHeight).pxToDp(),
            context.resources.getDimension(MarketSelectorDimens.maxHeight)
                .pxToDp()
        )
    }

    private fun Float.pxToDp(): Int {
        // toInt truncates, e.g. 100 px at density 3.0 gives 33.
        return this.div(context.resources.displayMetrics.density).toInt()
    }
}
