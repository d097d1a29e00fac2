/*
 * For each TopPlayer, sets isSelected when the string form of its selectionId is toggled. It sets
 * isDisabled from BetSelectionMatcher on its eventId, bet mode and pelmeVo selections.
 */
package bet.selection

import app.topplayer.TopPlayer
import betmode.BetMode
import pelmevo.BetSelectionMatcher

class PickSelectionMapper {

    fun updatePickSelections(
        items: List<TopPlayer>,
        allToggledSelectionIds: List<String>,
        betMode: BetMode,
        pelmeVoSelections: List<String>
    ): List<TopPlayer> {
        return items.map { topPlayer ->

            topPlayer.copy(
                isSelected = allToggledSelectionIds.contains(topPlayer.selectionId.toString()),
                isDisabled = BetSelectionMatcher.matches(
                    mode = betMode,
                    eventId = topPlayer.eventId.toString(),
                    pelmeVoSelections = pelmeVoSelections
                )
            )
        }
    }
}
