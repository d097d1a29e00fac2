/*
 * Builds the BetSelection view items for a bet, covering both plain selections and MyCombi groups.
 * It uses four injected converters: results, selection infos, market data and combo legs.
 * convertSelections returns every item, while convertSingle returns one item for a single bet.
 */
package app.bet.mapping3

import app.bet.BetMarketSelection
import app.bet.BetSelection
import app.bet.model.Bet
import app.bet.model.BetMyCombi
import app.extensions.roundToBigDecimal
import app.match2.MatchStatus
import app.scoreboard.Scoreboard

class BetSelectionsConverter(
    private val betComboSelectionConverter: BetResultListMapper,
    private val betResultConverter: BetResultConverter,
    private val betSelectionInfoConverter: SelectionInfoConverter,
    private val marketSelectionConverter: MarketSelectionConverter
) {
    /**
     * A MyCombi has no market data here, so the labels and marketId are empty strings and only the
     * odds are filled; its legs go into comboSelections.
     */
    private fun convertMyCombi(myCombi: BetMyCombi): BetSelection = BetSelection(
        result = betResultConverter.convertResult(myCombi.result),
        selectionInfos = betSelectionInfoConverter.convertMyCombi(myCombi),
        marketSelection = BetMarketSelection(
            selectionLabel = "",
            marketLabel = "",
            marketId = "",
            odds = myCombi.odds.roundToBigDecimal(),
            initialOdds = myCombi.initialOdds?.roundToBigDecimal()
        ),
        scoreboard = myCombi.event.scoreboard ?: Scoreboard(),
        matchStatus = myCombi.event.scoreboard?.event?.eventStatus ?: MatchStatus.Prematch,
        sportLabel = myCombi.event.sportName,
        comboSelections = betComboSelectionConverter.mapSelections(myCombi.selections),
        superSubSelectionInfo = null
    )

    /**
     * A plain selection has no combo legs, but it does carry its superSubSelection.
     */
    private fun convertSelection(betSelection: app.bet.model.BetSelection): BetSelection = BetSelection(
        result = betResultConverter.convertResult(betSelection.result),
        selectionInfos = betSelectionInfoConverter.convertSelection(betSelection),
        marketSelection = marketSelectionConverter.convertSelection(betSelection),
        scoreboard = betSelection.event.scoreboard ?: Scoreboard(),
        matchStatus = betSelection.event.scoreboard?.event?.eventStatus ?: MatchStatus.Prematch,
        sportLabel = betSelection.event.sportName,
        comboSelections = emptyList(),
        superSubSelectionInfo = betSelection.superSubSelection
    )

    fun convertSelections(bet: Bet): List<BetSelection> {
        // All plain selections come first and all MyCombis after them; with 2 selections and 1
        // MyCombi the result has 3 items and the combi is last.
        return bet.selections.map { convertSelection(it) } + bet.myCombis.map { convertMyCombi(it) }
    }

    /**
     * Prefers the first plain selection over any MyCombi and ignores the rest; if both lists are
     * empty it throws a RuntimeException naming the bet id.
     */
    fun convertSingle(bet: Bet): BetSelection {
        val selection = bet.selections.firstOrNull()
        val myCombi = bet.myCombis.firstOrNull()

        return when {
            selection != null -> convertSelection(selection)
            myCombi != null -> convertMyCombi(myCombi)
            else -> throw RuntimeException("Single bet should contains at leat one selection or one MyCombi: ${bet.id}")
        }
    }


}
