/*
 * Turns one suggested selection into a two-leg combi with the slip's first selection. The slip is
 * read, rebuilt only when both legs exist, and always written back.
 */
package betting.slip

import app.betting.model2.GalsaVexAnalytics
import app.betting.model2.BetType
import betting4.MyCombi
import betting4.SelectionStatus
import analytics.SuggestedBetsAnalytics
import repository.BettingSlipRepository

public class SuggestedSelectionApplier(
  private val galsaVexRepository: BettingSlipRepository,
  private val suggestedBetsAnalytics: SuggestedBetsAnalytics,
) {
  public fun applySuggestedSelection(suggestedSelectionId: String, screen: BetType) {
    var galsaVex = galsaVexRepository.getGalsaVex()
    val selection = galsaVex.selections.firstOrNull()
    val suggestedSelection = galsaVex.suggestedSelections.find {
        it.id == suggestedSelectionId }

    // The suggestion takes the first selection's event when there is one, and is marked VALID.
    val combiSelection = suggestedSelection?.let {
      it.copy(
          event = selection?.event ?: it.event,
          status = SelectionStatus.VALID
      )
    }

    // Pair the first selection with the suggested one and group both into a MyCombi
    if (selection != null && combiSelection != null) {
      suggestedBetsAnalytics.trackSuggestedBet(
          selection = combiSelection,
          eventRoute = screen,
          galsaVexAnalytics = GalsaVexAnalytics(
              selectionIds = listOf(suggestedSelectionId),
              isSuggestedBet = true
          )
      )
      // Example: slip [s1, s2] with suggestion y gives selections [s1, y'], dropping s2; myCombis
      // becomes one combi with s1's event id and live flag and y's odds.
      galsaVex = galsaVex.copy(
          selections = listOf(selection, combiSelection),
          myCombis = listOf(
              MyCombi(
                  eventId = selection.event.id,
                  isLive = selection.event.isLive,
                  odds = combiSelection.odds,
                  selectionIds = listOf(selection.id, combiSelection.id)
              )
          ),
          suggestedSelections = emptyList()
      )
    }

    // With an empty slip or no matching suggestion, the slip is written back unchanged,
    // suggestions kept and nothing tracked.
    galsaVexRepository.updateGalsaVex(galsaVex)
  }
}
