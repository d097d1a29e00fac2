/*
 * Converts a MarketTooltipOpenEvent into a tooltip_market_type event with string params.
 */
package analytics10

import analytics7.Event

/**
 * A null sportId is sent as "-1".
 */
fun MarketTooltipOpenEvent.toMarketTooltipEvent(): Event =
    Event(
        "tooltip_market_type",
        mapOf(
            "market_type_id" to marketType.toString(),
            "sport_id" to (sportId ?: "-1"),
        ),
    )
