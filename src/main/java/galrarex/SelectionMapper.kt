/*
 * Converts a BetSelection into a betting4 Selection, using the injected event and result mappers
 * for the nested parts.
 */
package galrarex

import app.bet.model.BetSelection
import betting4.Selection
import betting4.ofDouble

class SelectionMapper(
    private val eventMapper: EventMapper,
    private val resultMapper: ResultMapper,
) {
    fun toSelectionModel(selection: BetSelection): Selection {
        // Here odds is always the current value, and initialOdds stays a separate nullable field
        // rather than being swapped in as the bet and combi mappers do.
        return Selection(
            id = selection.id,
            odds = selection.odds.ofDouble(),
            event = eventMapper.toEventModel(selection.event),
            marketId = selection.market.id,
            marketName = selection.market.name,
            selectionName = selection.label,
            result = resultMapper.toResultStatus(selection.result),
            isAvailableForMultiplus = selection.isMbbEligible,
            isOutright = selection.isOutright,
            initialOdds = selection.initialOdds?.ofDouble(),
        )
    }
}
