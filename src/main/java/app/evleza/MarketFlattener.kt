/*
 * Flattens an event's subCategories into one list, keeping only MarketGroup entries.
 */
package app.evleza

import jalvedor.model.MarketGroup

fun VirtualEvent.flattenMarkets(): List<MarketGroup> =
    subCategories.flatMap { it.markets.filterIsInstance<MarketGroup>() }
