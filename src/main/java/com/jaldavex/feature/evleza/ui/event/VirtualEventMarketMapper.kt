/*
 * Turns a VirtualEvent's market data into UI models: a tabbed market group found by its ids,
 * filter chips led by an All entry, and selector containers built from a tab group.
 */
package com.jaldavex.feature.evleza.ui.event

import com.jaldavex.core.market.ui.markets.selector.MarketGroupSelectorContainer
import com.jaldavex.core.market.ui.markets.selector.MarketSelector
import com.jaldavex.core.market.ui.markets.selector.MarketSelectorContainer

import filter.AllFilter
import filter.ItemFilterUi as CategoryFilter
import filter.ItemFilter as Filter
import app.markets.displayName

import jalvedor.model.MarketGroup

import app.markets.GroupMarketSelectorIds

import app.evleza.VirtualEvent

/**
 * Looks only at subcategories whose id equals groupIds.subCategoryId or is null. It returns the
 * first MarketGroup.Tabs among their markets whose id matches groupIds.groupId, or null if none
 * does.
 */
internal fun findTab(
    virtualEvent: VirtualEvent,
    groupIds: GroupMarketSelectorIds,
): MarketGroup.Tabs? {
    val subCategory =
        virtualEvent.subCategories.filter { subCategory ->
            subCategory.id == groupIds.subCategoryId || subCategory.id == null
        }

    val groupMarkets = subCategory.flatMap { it.markets }.filterIsInstance<MarketGroup.Tabs>()
    return groupMarkets.firstOrNull { groupMarket -> groupMarket.id == groupIds.groupId }
}

fun VirtualEvent.toFilterItems(
    currentFilter: Filter,
): List<Filter> {
    // Ids are compared as strings, so a null id becomes "null", and a missing name gives an empty
    // label.
    val categoryFilters =
        subCategories.map {
            CategoryFilter(
                id = it.id.toString(),
                label = it.name ?: "",
                isSelected = currentFilter.id == it.id.toString(),
            )
        }
    // The All filter always comes first and is selected only when currentFilter is an AllFilter.
    return mutableListOf<Filter>(AllFilter(currentFilter is AllFilter)).apply {
        addAll(categoryFilters)
    }
}

/**
 * Keeps the source order of containers and markets, using displayName() as each market's label.
 */
internal fun MarketGroup.Tabs.mapTabToSelectorContainer(): MarketGroupSelectorContainer {
    return MarketGroupSelectorContainer(
        id = this.id,
        marketsContainer =
            this.marketContainers.map {
                MarketSelectorContainer(
                    name = it.name,
                    markets =
                        it.markets.map { marketSelector ->
                            MarketSelector(
                                id = marketSelector.id,
                                name = marketSelector.displayName(),
                            )
                        },
                )
            },
    )
}
