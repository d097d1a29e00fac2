/*
 * Returns a rebuilt list of virtual-sport card events in which each odds selection's selected and
 * disabled flags follow the current slip and bet options. Events and selections are copied rather
 * than changed, and their order is kept.
 */
package app.jalvedor.selection

import app.evleza.VirtualCardEvent
import com.jaldavex.offer.popular.domain.usecase.BetOptions
import javax.inject.Inject
import pelmevo.BetSelectionMatcher

class SelectionStateMapper @Inject constructor() {
    fun markSelected(
        items: List<VirtualCardEvent>,
        allToggledSelectionIds: List<String>,
        betOptions: BetOptions,
        pelmeVoSelections: List<String>,
    ): List<VirtualCardEvent> {

        return items.map { item ->
            val newSelectionMarkets =
                item.marketSelections.map { selectionWrapper ->
                    with(selectionWrapper.oddsSelection) {
                        // A selection counts as selected when its id, as a string, equals any
                        // toggled id. Duplicates change nothing, and an empty list unselects every
                        // selection.
                        val updatedInSlip = allToggledSelectionIds.any { selId ->
                            selId == id.toString()
                        }

                        // The disabled value depends only on the event and the bet options, so
                        // every selection of one event gets the same value.
                        selectionWrapper.copy(
                            oddsSelection = copy(
                                isSelected = updatedInSlip,
                                isDisabled = betOptions.shouldDisableVirtualSportSelections ||
                                        BetSelectionMatcher.matches(
                                            betOptions.betMode,
                                            item.eventId.toString(),
                                            pelmeVoSelections
                                        )
                            )
                        )
                    }
                }
            item.copy(marketSelections = newSelectionMarkets)
        }
    }
}
