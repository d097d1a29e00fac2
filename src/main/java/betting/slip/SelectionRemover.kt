package betting.slip

import app.betting.model2.GalsaVexAnalytics
import analytics.ToggleSelectionAnalytics
import events.BetSlipEvent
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
    // Any result other than Allowed stops here: nothing is removed and no analytics are sent.
    if(checkAddingSelectionResult != BetSlipEvent.Allowed) { return }
    galsaVexRepository.removeSelections(selections)
    // One analytics entry per removed selection, each carrying only that selection's id. It is
    // sent after the repository removal.
    toggleSelectionAnalytics.trackRemovals(
        selections.map { GalsaVexAnalytics(selectionIds = listOf(it.id), isRemoval = true) }
    )
  }
}
