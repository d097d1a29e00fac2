package betting.slip

import repository.BettingSlipRepository

/**
 * Use case for setting flag on betting slip
 */
class GalsaVexFlagSetter(
    private val galsaVexRepository: BettingSlipRepository
) {
    operator fun invoke(flag: Boolean) {
        // Passes flag straight to the repository; the slip itself is not read.
        galsaVexRepository.setLoading(flag)
    }
}
