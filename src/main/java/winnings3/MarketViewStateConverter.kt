package winnings3

/**
 * A winnings amount as the screen draws it: one text ([Full]), or the whole part and the rest
 * (decimals and currency symbol) drawn smaller ([Split]).
 */
sealed interface MarketViewStateConverter {
    data class Full(val amount: String) : MarketViewStateConverter

    data class Split(val amount: String, val symbol: String) : MarketViewStateConverter
}
