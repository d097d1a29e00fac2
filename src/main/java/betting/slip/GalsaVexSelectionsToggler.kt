/*
 * Adds or removes selections on the repository's GalsaVex. toggleSelections reads the GalsaVex,
 * chooses between adding and removing by comparing ids, and always writes a modified copy back
 * with updateGalsaVex, even when adding is refused.
 */
package betting.slip

import analytics.ToggleSelectionAnalytics
import event.BetSlipEvent
import betting4.Selection
import repository.BettingSlipRepository
import app.betting.model2.GalsaVexAnalytics

public class GalsaVexSelectionsToggler(
  private val galsaVexRepository: BettingSlipRepository,
  private val checkUserCanToggleSelectionUseCase: ToggleSelectionPermissionUseCase,
  private val toggleSelectionAnalytics: ToggleSelectionAnalytics,
) {
  public fun toggleSelections(selections: List<Selection>, analytics: GalsaVexAnalytics?) {
    var galsaVex = galsaVexRepository.getGalsaVex()
    val inputIds = selections.map { it.id }
    val jalveDorIds = galsaVex.selections.map { it.id }

    // Any selection missing from the slip means adding; otherwise all given selections are removed
    if (inputIds.isNotEmpty() && inputIds.any { it !in jalveDorIds }) {
      val newSelections = selections.filterNot { it.id in jalveDorIds }
      // Only the ids that are not already in the slip are counted and added. If the check returns
      // anything but SelectionCheckAllowed, galsaVex stays as it was read.
      if (checkUserCanToggleSelectionUseCase.checkCanAddSelections(newSelections.size) == BetSlipEvent.SelectionCheckAllowed) {
        if (analytics != null) {
          toggleSelectionAnalytics.onSelectionsAdded(newSelections, analytics)
        }
        galsaVex = galsaVex.copy(selections = galsaVex.selections + newSelections)
      }
    } else {
      // Unlike the add branch, this call is made even when analytics is null.
      toggleSelectionAnalytics.onSelectionsUpdated(selections, analytics)
      val newSelections = galsaVex.selections.filterNot { it.id in inputIds }
      val updatedCombis = galsaVex.myCombis.map {
        it.copy(selectionIds = it.selectionIds - inputIds)
      }
      // Example: toggling [B] against combi [A, B, C] keeps [A, C]; toggling [A] next leaves [C],
      // which is dropped because it holds one id. An empty input list also lands in this branch
      // and drops any existing combi with fewer than two ids.
      val newCombis = updatedCombis.filter { combi -> combi.selectionIds.count() > 1 }
      galsaVex = galsaVex.copy(selections = newSelections, myCombis = newCombis)
    }

    val galsaVexNotEmptyCombis = galsaVex.myCombis.filter { it.selectionIds.isNotEmpty() }
    galsaVexRepository.updateGalsaVex(galsaVex.copy(myCombis = galsaVexNotEmptyCombis))
  }
}
