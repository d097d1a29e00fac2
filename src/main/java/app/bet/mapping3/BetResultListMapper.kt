package app.bet.mapping3

import app.bet.ComboSelection
import app.bet.model.BetSelection

/**
 * Maps selections one to one, keeping their order. Results pass through betResultConverter.
 */
internal class BetResultListMapper(private val betResultConverter: BetResultConverter) {

    private fun mapSelection(s: BetSelection): ComboSelection =
        ComboSelection(
            marketLabel = s.market.label,
            marketId = s.market.id,
            selectionLabel = s.selectionLabel,
            result = betResultConverter.convertResult(s.result),
            selectionId = s.selectionId
        )
    fun mapSelections(selections: List<BetSelection>): List<ComboSelection> =
        selections.map(::mapSelection)
}
