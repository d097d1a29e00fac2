package app.bet.mapping3

import app.bet.BetMarketSelection
import app.bet.model.BetSelection
import app.extensions.roundToBigDecimal

class MarketSelectionConverter {

    /**
     * Current odds are always rounded. initialOdds stays null when selectionOdds is null.
     */
    fun convertSelection(betSelection: BetSelection): BetMarketSelection = BetMarketSelection(
        initialOdd = betSelection.initialOdds,
        marketId = betSelection.market.marketId,
        marketName = betSelection.market.marketLabel,
        odd = betSelection.odds.roundToBigDecimal(),
        initialOdds = betSelection.selectionOdds?.roundToBigDecimal()
    )

}
