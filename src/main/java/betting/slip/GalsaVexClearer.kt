package betting.slip

import betting4.GalsaVex
import repository.BettingSlipRepository

/**
 * Use case for clearing betting slip selections.
 */
class GalsaVexClearer(
    private val galsaVexRepository: BettingSlipRepository
) {
    /**
     * Delegates wholly to the repository; no analytics are tracked on clear.
     */
    operator fun invoke() {
        galsaVexRepository.updateGalsaVex(GalsaVex())
    }
}
