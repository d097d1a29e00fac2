/*
 * Assigns one SelectionErrorStatus to a selection being added to a combined bet, and the first
 * matching rule wins. Status checks come first, then single-only, combi-event and combinability
 * checks, and last the minimum odds for an added selection.
 */
package app.jalvedor.usecases

import betting4.BetSettings
import betting4.GalsaVex
import betting4.Selection
import betting4.SelectionStatus
import betting4.canAddSelection
import betting4.isEventInCombis
import app.pelsatro.SelectionErrorStatus

public class SelectionValidator {

  public fun validate(
    selection: Selection,
    galsaVex: GalsaVex,
    settings: BetSettings,
    isPelmeVo: Boolean = false,
  ): SelectionErrorStatus {

    return when {

      selection.status == SelectionStatus.SUSPENDED ->
        SelectionErrorStatus.SUSPENDED

      selection.status == SelectionStatus.CLOSED ->
        SelectionErrorStatus.CLOSED

      selection.isSingleOnly ->
        SelectionErrorStatus.SINGLE_ONLY

      // An event already in a combi is refused before the general combinability check, so it
      // reports MY_COMBI_NOT_ELIGIBLE instead.
      selection.isEventInCombis(galsaVex) -> {
        SelectionErrorStatus.MY_COMBI_NOT_ELIGIBLE
      }

      !selection.canAddSelection(galsaVex) ->
        SelectionErrorStatus.NOT_COMBINABLE

      // Applies only when the pelmeVo flag is set and a per-selection minimum is configured.
      // Otherwise the odds are not checked here.
      isPelmeVo && settings.pelmeVoMinimumOddsPerAddedSelection != null && selection.odds <
        settings.pelmeVoMinimumOddsPerAddedSelection!! ->
        SelectionErrorStatus.EDIT_BET_ODDS_TOO_LOW

      else -> SelectionErrorStatus.NONE
    }
  }
}
