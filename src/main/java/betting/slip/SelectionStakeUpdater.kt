/*
 * Rebuilds the slip with a new stake on every selection whose id matches and stores it.
 */
package betting.slip

import betting4.Decimal
import repository.BettingSlipRepository

class SelectionStakeUpdater(private val galsaVexRepository: BettingSlipRepository) {

    fun updateSelectionStake(id: String, stake: Decimal) {

        val galsaVex = galsaVexRepository.getGalsaVex()

        // An unknown id changes nothing, yet the slip is still written back.
        val newSelections = galsaVex.selections.map {
            if ((it.id == id)) it.copy(stake = stake) else it
        }

        val newGalsaVex = galsaVex.copy(selections = newSelections)

        galsaVexRepository.updateGalsaVex(newGalsaVex)
    }
}
