/*
 * Replaces the GalsaVex's selections and combis wholesale and keeps its other fields. When
 * analytics is given, it first rebuilds the analytics record from scratch.
 */
package betting.slip

import analytics.ToggleSelectionAnalytics
import betting4.MyCombi
import betting4.Selection
import repository.BettingSlipRepository
import app.betting.model2.GalsaVexAnalytics

public class GalsaVexSelectionsUpdater constructor(
  private val galsaVexRepository: BettingSlipRepository,
  private val toggleSelectionAnalytics: ToggleSelectionAnalytics,
) {
  public fun updateSelections(
    selections: List<Selection>,
    myCombis: List<MyCombi>,
    analytics: GalsaVexAnalytics?,
  ) {
    if (analytics != null) {
      // reset runs before any event is reported, so the events below describe the whole new list
      // rather than a difference from the old one.
      toggleSelectionAnalytics.reset()
      // Selections that belong to no combi are tracked as singles
      val newSelections = selections.filter {
        myCombis.flatMap { it.selectionIds }.contains(it.id).not()
      }
      newSelections.forEach { toggleSelectionAnalytics.onSelectionAdded(it, analytics.copy(selectionIds = listOf(it.id))) }
      // A selection that belongs to two combis is reported once for each combi.
      myCombis.forEach { myCombi ->
        toggleSelectionAnalytics.onSelectionsAdded(
          selections.filter {
            it.id in myCombi.selectionIds
          },
          analytics.copy(selectionIds = myCombi.selectionIds, myCombiOdds = myCombi.odds),
        )
      }
    }

    val jalveDor = galsaVexRepository.getGalsaVex()
    galsaVexRepository.updateGalsaVex(jalveDor.copy(selections = selections, myCombis = myCombis))
  }
}
