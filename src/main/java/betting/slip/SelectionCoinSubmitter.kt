/*
 * Stores a coin location on the repository only when every given selection id is currently on the
 * slip.
 */
package betting.slip

import app.match2.CoinLocation
import repository.BettingSlipRepository

/**
 * Use case for submitting coins
 */
class SelectionCoinSubmitter(
    private val galsaVexRepository: BettingSlipRepository
) {
    operator fun invoke(selectionIds: List<String>, coinLocation: CoinLocation) {
        val slip = galsaVexRepository.getGalsaVex()
        // all returns true for an empty list, so an empty selectionIds always updates the coin
        // location.
        val allSelected = selectionIds.all { selectionId ->
            slip.selections.any { it.id == selectionId }
        }
        if (allSelected) {
            galsaVexRepository.updateCoinLocation(coinLocation)
        }
    }
}
