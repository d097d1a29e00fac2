package galsavex

import analytics.ToggleSelectionAnalytics
import app.betting.model2.GalsaVexAnalytics
import betting.slip.ToggleSelectionPermissionUseCase
import betting4.Decimal
import betting4.MyCombi
import betting4.Selection
import betting4.SelectionStatus
import event.BetSlipEvent
import repository.BettingSlipRepository

/**
 * Toggles a ready-made combi (a Popular page top MyCombi) on the bet slip. When the slip already
 * holds it as one combi, its selections and the combi are taken off; otherwise its missing
 * selections are added, if allowed, with one MyCombi that groups them all at [invoke]'s odds.
 * Every path stores the slip again.
 */
class ToggleMyCombiUseCase(
    private val galsaVexRepository: BettingSlipRepository,
    private val checkUserCanToggleSelectionUseCase: ToggleSelectionPermissionUseCase,
    private val toggleSelectionAnalytics: ToggleSelectionAnalytics,
) {
    operator fun invoke(selections: List<Selection>, odds: Decimal, analytics: GalsaVexAnalytics?) {
        var galsaVex = galsaVexRepository.getGalsaVex()
        val combiIds = selections.map { it.id }
        val slipIds = galsaVex.selections.map { it.id }
        val isCombiOnSlip = galsaVex.myCombis.any { it.selectionIds.toSet() == combiIds.toSet() }
        // An empty combi counts as a removal, as with the other togglers.
        if (combiIds.isNotEmpty() && !isCombiOnSlip) {
            val newSelections = selections.filterNot { it.id in slipIds }
            if (checkUserCanToggleSelectionUseCase.checkCanAddSelections(newSelections.size) == BetSlipEvent.SelectionCheckAllowed) {
                if (analytics != null) {
                    toggleSelectionAnalytics.onSelectionsAdded(selections, analytics)
                }
                val event = selections.first().event
                galsaVex = galsaVex.copy(
                    selections = galsaVex.selections + newSelections.map { it.copy(status = SelectionStatus.VALID) },
                    myCombis = galsaVex.myCombis + MyCombi(
                        eventId = event.id,
                        isLive = event.isLive,
                        odds = odds,
                        selectionIds = combiIds,
                    ),
                    suggestedSelections = emptyList(),
                )
            }
        } else {
            toggleSelectionAnalytics.onSelectionsUpdated(selections, analytics)
            // The combi goes with its selections; other combis lose them and are dropped when
            // fewer than two selections are left.
            galsaVex = galsaVex.copy(
                selections = galsaVex.selections.filterNot { it.id in combiIds },
                myCombis = galsaVex.myCombis
                    .map { it.copy(selectionIds = it.selectionIds - combiIds.toSet()) }
                    .filter { it.selectionIds.size > 1 },
                suggestedSelections = emptyList(),
            )
        }
        galsaVexRepository.updateGalsaVex(galsaVex)
    }
}
