/*
 * Gathers the markets of every subCategory, in order, into one new list, and ignores categories.
 */
package app.event

import jalvedor.model.MarketGroup

fun EventDomain.flattenMarkets(): List<MarketGroup> {
    val marketList = mutableListOf<MarketGroup>()
    subCategories.forEach {
        marketList.addAll(it.markets.filterIsInstance<MarketGroup>())
    }
    return marketList
}
