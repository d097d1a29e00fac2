/*
 * Removes a batch of selections from the bet slip after a permission check, then reports each
 * removal to analytics.
 */
package betting.slip

import app.betting.model2.GalsaVexAnalytics
import analytics.ToggleSelectionAnalytics
import event.BetSlipEvent
import repository.BettingSlipRepository
import betting4.Selection

public class SelectionRemover(
  private val galsaVexRepository: BettingSlipRepository,
  private val checkUserCanToggleSelectionUseCase: ToggleSelectionPermissionUseCase,
  private val toggleSelectionAnalytics: ToggleSelectionAnalytics,
) {
  public fun removeSelections(selections: List<Selection>) {
    val checkAddingSelectionResult = checkUserCanToggleSelectionUseCase.checkCanAddSelections(
        selections.size)
    // A refused check leaves the slip and analytics untouched.
    if(checkAddingSelectionResult != BetSlipEvent.SelectionCheckAllowed) { return }
    val galsaVex = galsaVexRepository.getGalsaVex()
    // Drops every slip selection whose id matches any passed id; passed ids not on the slip change
    // nothing.
    galsaVexRepository.updateGalsaVex(galsaVex.copy(selections = galsaVex.selections.filterNot { it.id in selections.map(Selection::id) }))
    // Each passed selection gets its own event, even if it was not on the slip.
    selections.forEach { toggleSelectionAnalytics.onSelectionRemoved(it, GalsaVexAnalytics(selectionIds = listOf(it.id))) }
  }
}
