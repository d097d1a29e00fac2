/*
 * Removes one event's combi from the betting slip along with every selection that combi lists. It
 * reports those selections to analytics, then writes a single copied slip back through the
 * repository.
 */
package betting.slip

import analytics.ToggleSelectionAnalytics
import repository.BettingSlipRepository
import app.betting.model2.GalsaVexAnalytics

/**
 * Use case for removing event from betting slip
 */
class GalsaVexEventRemover(
    private val galsaVexRepository: BettingSlipRepository,
    private val toggleSelectionAnalytics: ToggleSelectionAnalytics
) {
    operator fun invoke(eventId: String, galsaVexAnalytics: GalsaVexAnalytics?) {
        val slip = galsaVexRepository.getGalsaVex()

        // Find and remove the combi for this event
        val myCombiToRemove = slip.myCombis.find { it.eventId == eventId }

        // If no combi has this eventId, nothing happens, not even analytics. find uses only the
        // first match for the selections to drop, but the filterNot below drops every combi with
        // that eventId.
        myCombiToRemove?.let { combi ->
            // Get selections to remove
            val selectionsToRemove = slip.selections.filter { selection ->
                combi.selectionIds.contains(selection.id)
            }

            // Track analytics
            val analytics = galsaVexAnalytics?.copy(
                selectionIds = combi.selectionIds
            )
            toggleSelectionAnalytics.onSelectionsUpdated(selectionsToRemove, analytics)

            // Remove selections
            val updatedSelections = slip.selections.filterNot { selection ->
                combi.selectionIds.contains(selection.id)
            }

            // Remove the combi
            val updatedMyCombis = slip.myCombis.filterNot { it.eventId == eventId }

            // copy keeps every other slip field, including suggestedSelections, as read.
            val updatedSlip = slip.copy(
                selections = updatedSelections,
                myCombis = updatedMyCombis
            )

            galsaVexRepository.updateGalsaVex(updatedSlip)
        }
    }
}
