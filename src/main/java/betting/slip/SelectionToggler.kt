/*
 * Adds or removes a batch of selections on the bet slip as one toggle. The slip is read once,
 * changed in one of two branches and written back, and suggested selections are cleared whenever a
 * branch completes.
 */
package betting.slip

import app.betting.model2.GalsaVexAnalytics
import analytics.ToggleSelectionAnalytics
import event.BetSlipEvent
import repository.BettingSlipRepository
import betting4.Selection

public class SelectionToggler(
  private val galsaVexRepository: BettingSlipRepository,
  private val checkUserCanToggleSelectionUseCase: ToggleSelectionPermissionUseCase,
  private val toggleSelectionAnalytics: ToggleSelectionAnalytics,
) {
  public fun toggleSelections(selections: List<Selection>, analyticsData: GalsaVexAnalytics?) {
    var galsaVex = galsaVexRepository.getGalsaVex()
    val receivedSelectionIds = selections.map { it.id }
    val existingSelectionIds = galsaVex.selections.map { it.id }

    // Adding as soon as one received selection is not on the slip yet, removing otherwise
    val selectionsBeenAdded = receivedSelectionIds.isNotEmpty() && receivedSelectionIds.find {
        !existingSelectionIds.contains(it) } != null

    // Example: with slip {a} and received [a, b], b is missing, so this branch runs; only b is
    // checked and appended, but analytics gets both a and b. A missing id received twice is
    // appended twice.
    if (selectionsBeenAdded) {
      val selectionsExcludingSelections = selections.filter {
          !existingSelectionIds.contains(it.id) }
      val checkAddingSelectionResult = checkUserCanToggleSelectionUseCase.checkCanAddSelections(
          selectionsExcludingSelections.size
      )
      if(checkAddingSelectionResult != BetSlipEvent.SelectionCheckAllowed) {
        // When the check refuses, the unchanged slip is still written back before returning.
        galsaVexRepository.updateGalsaVex(galsaVex)
        return
      }

      if (analyticsData != null) {
        toggleSelectionAnalytics.onSelectionsAdded(selections, analyticsData)
      }
      galsaVex = galsaVex.copy(
          selections = galsaVex.selections + selectionsExcludingSelections,
          suggestedSelections = emptyList()
      )
    } else {
      // An empty list also lands here: it reports an update with no selections and clears
      // suggestions.
      toggleSelectionAnalytics.onSelectionsUpdated(selections, analyticsData)
      val updatedSelections = galsaVex.selections.filter { !receivedSelectionIds.contains(it.id)
      }
      val myCombis = galsaVex.myCombis
      val updatedMyCombis = myCombis.map {
        it.copy(selectionIds = it.selectionIds.filter { id -> !receivedSelectionIds.contains(id) })
      }.filter { it.selectionIds.size > 1 }
      galsaVex = galsaVex.copy(
          selections = updatedSelections,
          myCombis = updatedMyCombis,
          suggestedSelections = emptyList()
      )
    }

    galsaVexRepository.updateGalsaVex(galsaVex)
  }
}
