/*
 * Searches a list of market groups for the market with a given id and builds its tooltip data,
 * handling each of the four group kinds separately. displayName supplies the label used for a
 * market found inside tabs.
 */
package app.markets

import jalvedor.model.MarketGroup

// Returns the tooltip of the first market group that contains the selected market.
fun List<MarketGroup>.findTooltip(selectedId: Long?): MarketTooltipData? {
    // firstNotNullOfOrNull stops at the first group that yields data, so with duplicate ids the
    // earlier group wins; a null selectedId matches no id and gives null.
    return this.firstNotNullOfOrNull { marketGroup ->
        when (marketGroup) {
            is MarketGroup.Group -> {
                // Groups whose subMarkets is null are skipped; a hit is labelled as the group
                // name, then the sub-market name, e.g. "Goals - Over 2.5".
                marketGroup.subMarkets?.firstOrNull { it.id == selectedId }?.let {
                    MarketTooltipData(
                        marketId = it.id,
                        marketName = "${marketGroup.formattedName} - ${it.name}",
                    )
                }
            }

            is MarketGroup.Single -> {
                if (marketGroup.id == selectedId) {
                    MarketTooltipData(
                        marketId = marketGroup.id,
                        marketName = marketGroup.formattedName,
                    )
                } else {
                    null
                }
            }

            is MarketGroup.Slider -> if (marketGroup.id == selectedId) {
                MarketTooltipData(
                    marketId = marketGroup.id,
                    marketName = marketGroup.name,
                )
            } else {
                null
            }

            is MarketGroup.Tabs -> {
                // Markets from all containers are flattened in order, so the first container
                // holding the id wins; the label uses the market's displayName.
                marketGroup.marketContainers
                    .flatMap { it.markets }
                    .firstOrNull { it.id == selectedId }?.let {
                        MarketTooltipData(
                            marketId = it.id,
                            marketName = "${marketGroup.name} - ${it.displayName()}",
                        )
                    }
            }
        }
    }
}

/** The name a market shows: the formatted name of single and grouped markets, else its name. */
fun MarketGroup.displayName(): String = when (this) {
    is MarketGroup.Single -> formattedName
    is MarketGroup.Group -> formattedName
    is MarketGroup.Slider -> name
    is MarketGroup.Tabs -> name
}
