/*
 * Finds a Tabs market group or an open single selection in an EventDomain, and turns a Tabs group
 * into the selector container model. Each internal function hands its work to a private helper and
 * returns its result unchanged. Both lookups scan in list order and return the first hit, or null
 * when nothing matches.
 */
package com.jaldavex.offer.match.ui

import app.event.EventDomain
import app.event.flattenMarkets
import app.markets.GroupMarketSelectorIds
import app.markets.displayName
import jalvedor.model.MarketGroup
import jalvedor.model.SelectionStatus
import com.jaldavex.core.market.ui.markets.selector.MarketGroupSelectorContainer
import com.jaldavex.core.market.ui.markets.selector.MarketSelector
import com.jaldavex.core.market.ui.markets.selector.MarketSelectorContainer

/**
 * Returns null when no Tabs group has groupId in the searched sub-categories. If two groups share
 * that id, the first one in sub-category order wins.
 */
internal fun EventDomain.findMarket(groupMarketSelectorIds: GroupMarketSelectorIds): MarketGroup.Tabs? =
    searchMarket(groupMarketSelectorIds)

/**
 * Returns null both when no Single has this id and when the matching Single's status is not
 * OpenStatus.
 */
internal fun EventDomain.findSelection(id: Long) = searchSelection(id)

internal fun MarketGroup.Tabs.toSelectorContainer(): MarketGroupSelectorContainer {
    return buildSelectorContainer(this)
}

// Sub-categories without an id are searched as well as the requested one.
private fun EventDomain.searchMarket(groupMarketSelectorIds: GroupMarketSelectorIds) =
    subCategories
        .filter { it.id == groupMarketSelectorIds.subCategoryId || it.id == null }
        .flatMap { it.markets }
        .filterIsInstance<MarketGroup.Tabs>()
        .firstOrNull { it.id == groupMarketSelectorIds.groupId }

/**
 * Only Single entries are checked, so a Tabs group with the same id is never returned here.
 */
private fun EventDomain.searchSelection(id: Long) =
    flattenMarkets().filterIsInstance<MarketGroup.Single>()
        .firstOrNull { it.id == id && it.marketSelectorType is SelectionStatus.OpenStatus }

/**
 * Keeps container and market order. Each market becomes one MarketSelector from its id and
 * display name.
 */
private fun buildSelectorContainer(marketGroup: MarketGroup.Tabs) =
    MarketGroupSelectorContainer(
        marketGroup.id,
        marketGroup.marketContainers.map {
            // The container name is copied as is. A container with no markets yields an empty
            // selector list rather than being dropped.
            MarketSelectorContainer(
                it.name,
                it.markets.map { market ->
                    MarketSelector(
                        market.id,
                        market.displayName()
                    )
                }
            )
        }
    )
