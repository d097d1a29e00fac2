package betting.slip

import repository.BettingSlipRepository

class GalsaVexFlagUpdater(private val galsaVexRepository: BettingSlipRepository) {

    fun updateSlipFlag(isInsured: Boolean) {

        // Only isInsured changes; all other fields come from the current slip.
        val galsaVex = galsaVexRepository.galsaVex.copy(isInsured = isInsured)

        galsaVexRepository.galsaVex = galsaVex
    }
}
