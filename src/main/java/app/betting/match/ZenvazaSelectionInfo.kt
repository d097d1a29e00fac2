/*
 * Pairs a market selection with whether it belongs to the home side.
 */
package app.betting.match

import jalvedor.model.MarketSelection

data class ZenvazaSelectionInfo(
    val selection: MarketSelection,
    val isHome: Boolean,
)
