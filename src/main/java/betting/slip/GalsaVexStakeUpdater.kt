/*
 * Replaces the slip's systemStake with the given value by reading the current slip and writing a
 * copy back, with other fields kept as read.
 */
package betting.slip

import betting4.Decimal
import repository.BettingSlipRepository

/**
 * Use case for updating stake on betting slip
 */
class GalsaVexStakeUpdater(
    private val galsaVexRepository: BettingSlipRepository
) {
    operator fun invoke(stake: Decimal) {
        val currentSlip = galsaVexRepository.getGalsaVex()
        val updatedSlip = currentSlip.copy(systemStake = stake)
        galsaVexRepository.updateGalsaVex(updatedSlip)
    }
}
