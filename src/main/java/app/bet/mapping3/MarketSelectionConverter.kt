/*
 * Copies a model selection's label, market name, market id and odds into a BetMarketSelection,
 * rounding the odds through roundToBigDecimal; initial odds stay null when absent.
 */
package app.bet.mapping3

import app.bet.BetMarketSelection
import app.bet.model.BetSelection
import app.extensions.roundToBigDecimal

class MarketSelectionConverter {

    fun convertSelection(betSelection: BetSelection): BetMarketSelection = BetMarketSelection(
        selectionLabel = betSelection.label,
        marketLabel = betSelection.market.name,
        marketId = betSelection.market.id,
        odds = betSelection.odds.roundToBigDecimal(),
        initialOdds = betSelection.initialOdds?.roundToBigDecimal()
    )

}
