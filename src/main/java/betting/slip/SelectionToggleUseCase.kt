/*
 * Sets isEligibleForMission on the selection with the given id and stores the rebuilt slip.
 */
package betting.slip

import app.extensions.replaceFirstMatch
import betting4.Selection
import repository.BettingSlipRepository

class SelectionToggleUseCase(private val galsaVexRepository: BettingSlipRepository) {

    /**
     * Uses the same id test as the find below, so both look for the same selection.
     */
    private fun Selection.isSameSelection(id: String): Boolean {
        return this.id == id
    }

    fun setSelectionChecked(selectionId: String, checked: Boolean) {
        val galsaVex = galsaVexRepository.getGalsaVex()
        // An unknown id returns here, so the repository is never written for it.
        val selection = galsaVex.selections.find { it.id == selectionId } ?: return
        // Only the isEligibleForMission flag of the selection found above changes; other slip fields are
        // carried over.
        val newGalsaVex = galsaVex.copy(
            selections = galsaVex.selections.replaceFirstMatch(
                selection.copy(isEligibleForMission = checked)
            ) { it.isSameSelection(selectionId) }
        )
        galsaVexRepository.updateGalsaVex(newGalsaVex)
    }
}
