/*
 * Sets the slip's isInsured flag by copying the current slip and writing the copy back.
 */
package betting.slip

import repository.BettingSlipRepository

class GalsaVexFlagUpdater(private val galsaVexRepository: BettingSlipRepository) {

    fun updateSlipFlag(isInsured: Boolean) {

        val galsaVex = galsaVexRepository.getGalsaVex().copy(isInsured = isInsured)

        galsaVexRepository.updateGalsaVex(galsaVex)
    }
}
