/*
 * Toggles one selection on the slip held by the repository. If its id is already on the slip, the
 * selection is removed. Otherwise it is added when the permission use case allows one more. Every
 * branch reads the slip once and writes a whole copy back through updateGalsaVex, and both
 * changing branches report to analytics first and clear suggestedSelections.
 */
package betting.slip

import app.betting.model2.GalsaVexAnalytics
import event.BetSlipEvent
import betting4.GalsaVex
import betting4.Selection
import betting4.SelectionStatus
import repository.BettingSlipRepository
import analytics.ToggleSelectionAnalytics

class GalsaVexSelectionToggler(
    private val galsaVexRepository: BettingSlipRepository,
    private val checkUserCanToggleSelectionUseCase: ToggleSelectionPermissionUseCase,
    private val toggleSelectionAnalytics: ToggleSelectionAnalytics,
) {
    fun toggleSelection(selection: Selection, analyticsContext: GalsaVexAnalytics?) {
        val galsaVex: GalsaVex = galsaVexRepository.getGalsaVex()
        when {
            galsaVex.selections.any { it.id == selection.id } -> {
                toggleSelectionAnalytics.onSelectionRemoved(selection, analyticsContext)
                val noSlipsWithDeletedOne = galsaVex.selections.filter { it.id != selection.id }
                // Example: removing b turns combi [a, b, c] into [a, c], which stays, and turns
                // [a, b] into [a], which is dropped.
                val myCombisWithDeletedOne = galsaVex.myCombis.map { combi ->
                    // remove deleted selection also from combis and remove combi with only one selection left
                    combi.copy(selectionIds = combi.selectionIds.filter { it != selection.id })
                }.filter { it.selectionIds.size > 1 }
                galsaVexRepository.updateGalsaVex(
                    galsaVex.copy(
                        selections = noSlipsWithDeletedOne,
                        myCombis = myCombisWithDeletedOne,
                        suggestedSelections = emptyList()
                    )
                )
            }
            // This branch is reached only when the id is absent, and it asks the use case for room
            // for exactly one more selection.
            checkUserCanToggleSelectionUseCase.checkCanAddSelections(1) == BetSlipEvent.SelectionCheckAllowed -> {
                // Unlike removal, the added event is sent only when an analytics context is given.
                analyticsContext?.run {
                    toggleSelectionAnalytics.onSelectionAdded(selection, analyticsContext)
                }
                // The stored copy always gets status VALID, whatever status the caller passed in.
                galsaVexRepository.updateGalsaVex(
                    galsaVex.copy(
                        selections = galsaVex.selections + selection.copy(status = SelectionStatus.VALID),
                        suggestedSelections = emptyList()
                    )
                )
            }
            // adding is not allowed: the unchanged slip is stored again
            else -> galsaVexRepository.updateGalsaVex(galsaVex)
        }
    }
}
