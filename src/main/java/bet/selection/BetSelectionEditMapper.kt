/*
 * Recomputes the selected and disabled flags on every odds selection of each CardEvent and returns
 * new lists of copied items. A selection is selected when the string form of its id appears among
 * the toggled ids. It is disabled when BetSelectionMatcher matches the card's event id under the
 * given bet mode and pelmeVo selections.
 */
package bet.selection

import app.card.CardEvent
import betmode.BetMode
import pelmevo.BetSelectionMatcher

class BetSelectionEditMapper {

    fun applyBetSelections(
        items: List<CardEvent>,
        allToggledSelectionIds: List<String>,
        betMode: BetMode,
        pelmeVoSelections: List<String>
    ): List<CardEvent> {
        // isDisabled is evaluated once per selection but depends only on the card's eventId, so
        // all selections on one card get the same value. Ids are compared as strings, so id 42
        // matches a toggled "42".
        return items.map { cardEvent ->

            val updatedSelections = cardEvent.marketSelections.map { marketSelection ->

                marketSelection.copy(
                    oddsSelection = marketSelection.oddsSelection.copy(
                        isSelected = allToggledSelectionIds.any { selectedId ->
                            selectedId == marketSelection.oddsSelection.id.toString()
                        },
                        isDisabled = BetSelectionMatcher.matches(
                            mode = betMode,
                            eventId = cardEvent.eventId.toString(),
                            pelmeVoSelections = pelmeVoSelections
                        )
                    )
                )
            }
            // Only marketSelections is replaced, and the card's other fields come over unchanged
            // through copy.
            cardEvent.copy(marketSelections = updatedSelections)
        }
    }
}
