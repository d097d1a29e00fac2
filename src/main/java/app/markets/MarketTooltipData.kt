/*
 * Holds the id and display label of a market shown as a tooltip.
 */
package app.markets

data class MarketTooltipData(
    val marketId: Long,
    val marketName: String,
)
