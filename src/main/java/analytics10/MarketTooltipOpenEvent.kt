/*
 * Holds the market type and optional sport id read by toMarketTooltipEvent.
 */
package analytics10

data class MarketTooltipOpenEvent(
    val marketType: Long,
    val sportId: String?,
)
