package app.betting.match

import jalvedor.model.MarketSelection

/**
 * Pairs a market selection with a home flag; equality compares both fields.
 */
internal data class ZenvazaSelection(
    val selection: MarketSelection,
    val isHome: Boolean,
)
