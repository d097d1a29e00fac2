/*
 * Sets the slip-wide multipleStake, leaving each selection's own stake untouched, and writes the
 * copy back.
 */
package betting.slip

import betting4.Decimal
import repository.BettingSlipRepository

class StakeUpdateUseCase(private val galsaVexRepository: BettingSlipRepository) {

    fun updateStake(stake: Decimal) {
        val galsaVex = galsaVexRepository.getGalsaVex().copy(multipleStake = stake)
        galsaVexRepository.updateGalsaVex(galsaVex)
    }
}
