/*
 * Removes the selections with the given ids from the betting slip and reports them to analytics.
 * It prunes those ids from every combi, clears suggested selections, and writes the new slip
 * through the repository.
 */
package betting.slip

import analytics.ToggleSelectionAnalytics
import repository.BettingSlipRepository
import app.betting.model2.GalsaVexAnalytics

/**
 * Use case for removing selection(s) from betting slip
 */
class GalsaVexSelectionRemover(
    private val galsaVexRepository: BettingSlipRepository,
    private val toggleSelectionAnalytics: ToggleSelectionAnalytics
) {
    operator fun invoke(ids: List<String>, galsaVexAnalytics: GalsaVexAnalytics? = null) {
        val slip = galsaVexRepository.getGalsaVex()

        // Get selections to remove
        val selectionsToRemove = slip.selections.filter { selection ->
            ids.contains(selection.id)
        }

        // Ids not found on the slip are ignored. If none match, the slip, combis, suggestions and
        // analytics are all left untouched.
        if (selectionsToRemove.isNotEmpty()) {
            // Track analytics
            val analytics = galsaVexAnalytics?.copy(
                selectionIds = selectionsToRemove.map { it.id }
            )
            toggleSelectionAnalytics.onSelectionsUpdated(selectionsToRemove, analytics)

            // Remove selections
            val updatedSelections = slip.selections.filterNot { selection ->
                ids.contains(selection.id)
            }

            // Update MyCombis - remove these selection IDs
            val updatedMyCombis = slip.myCombis.map { combi ->
                combi.copy(
                    selectionIds = combi.selectionIds.filterNot { id ->
                        ids.contains(id)
                    }
                )
            }.filter { it.selectionIds.size > 1 }

            // A combi is kept only while more than one selection id remains. A combi of ids a, b,
            // c that loses b keeps a, c, while one of a, b that loses b is dropped.
            val updatedSlip = slip.copy(
                selections = updatedSelections,
                myCombis = updatedMyCombis,
                suggestedSelections = emptyList()
            )

            galsaVexRepository.updateGalsaVex(updatedSlip)
        }
    }
}
