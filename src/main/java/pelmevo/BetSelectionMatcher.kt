package pelmevo

import betmode.BetMode

/**
 * While a placed bet is edited (PelmeVo), the events already in it are locked: their selections
 * can't be added again.
 */
object BetSelectionMatcher {
    /**
     * True when [eventId] is one of the edited bet's events ([pelmeVoSelections]) in edit mode.
     */
    fun matches(mode: BetMode, eventId: String, pelmeVoSelections: List<String>): Boolean =
        mode == BetMode.EDIT_BET && eventId in pelmeVoSelections
}
