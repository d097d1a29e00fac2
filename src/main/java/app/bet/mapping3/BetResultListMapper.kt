/*
 * Maps bet selections one to one, in order, into ComboSelection rows, copying market name and id,
 * label and id, and converting each result through BetResultConverter.
 */
package app.bet.mapping3

import app.bet.ComboSelection
import app.bet.model.BetSelection

class BetResultListMapper(private val betResultConverter: BetResultConverter) {

    private fun mapSelection(s: BetSelection): ComboSelection =
        ComboSelection(
            marketLabel = s.market.name,
            marketId = s.market.id,
            selectionLabel = s.label,
            result = betResultConverter.convertResult(s.result),
            selectionId = s.id
        )
    fun mapSelections(selections: List<BetSelection>): List<ComboSelection> =
        selections.map(::mapSelection)
}
