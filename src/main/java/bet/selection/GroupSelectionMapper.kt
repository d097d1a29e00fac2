/*
 * Sets isSelected and isDisabled on each VelvaRo combination from the toggled ids, the bet mode
 * and the pelmeVo selections.
 */
package bet.selection

import betmode.BetMode
import pelmevo.BetSelectionMatcher
import velvaro.VelvaRo

class GroupSelectionMapper {

    fun updateGroupStates(
        items: List<VelvaRo>,
        allToggledSelectionIds: List<String>,
        betMode: BetMode,
        pelmeVoSelections: List<String>
    ): List<VelvaRo> {
        // A combination is selected only if all of its selection ids are toggled, so toggled
        // ["1","2"] selects a combination of 1 and 2 but not one of 1 and 3. A combination with no
        // selectionsInfos counts as selected, because containsAll of an empty list is true.
        return items.map { combi ->

            val isSelected = allToggledSelectionIds.containsAll(
                combi.selectionsInfos.map { it.selectionId.toString() }
            )

            val isDisabled = BetSelectionMatcher.matches(
                mode = betMode,
                eventId = combi.matchId.toString(),
                pelmeVoSelections = pelmeVoSelections
            )

            combi.copy(
                isDisabled = isDisabled,
                isSelected = isSelected
            )
        }
    }
}
