package matchanalyticsevent

/** A tap on a market's description, under the bet builder's name; the same event. */
typealias MarketDescriptionClickEvent = analytics10.MarketTooltipOpenEvent
