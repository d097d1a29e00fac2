/*
 * Updates each CytaTor's disabled, selected and multiplus flags from the toggled ids, the bet mode
 * and the pelmeVo selections.
 */
package bet.selection

import app.cytator.CytaTor
import betmode.BetMode
import pelmevo.BetSelectionMatcher

class MarketToggleMapper{

   fun updateToggleStates(
        items: List<CytaTor>,
        allToggledSelectionIds: List<String>,
        betMode: BetMode,
        pelmeVoSelections: List<String>
    ): List<CytaTor> {
        return items.map { cytaTor ->
            val disabledEventIds: List<String> = cytaTor.selectionsInfos.map { it.event.id }
            // The item is disabled when the matcher matches any of its selections' event ids. An
            // item with no selections is never disabled.
            val isDisabled = disabledEventIds.any {
                BetSelectionMatcher.matches(
                    mode = betMode,
                    eventId = it,
                    pelmeVoSelections = pelmeVoSelections
                )
            }

            // Selection ids are compared without toString here, and every id must be toggled for
            // the item to count as selected.
            val isSelected: Boolean = allToggledSelectionIds.containsAll(cytaTor.selectionsInfos.map {
                    it.id
            })

            // Multiplus is enabled in BET mode or whenever the item is disabled. In any other
            // mode, an item with no matching event gets false.
            cytaTor.copy(
                isDisabled = isDisabled,
                isSelected = isSelected,
                isMultiplusEnabled = betMode == BetMode.BET || isDisabled
            )
        }
    }
}
