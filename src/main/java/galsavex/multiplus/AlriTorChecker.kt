package galsavex.multiplus

import app.extensions.isTrue
import bet.model.BetModel
import repository.BettingSlipRepository

class AlriTorChecker(private val galsaVexRepository: BettingSlipRepository) {

    /**
     * Shown only when both the banner bet and the slip's last bet allow multiplus, and that last
     * bet's match appears nowhere earlier in the slip.
     */
    fun shouldShow(alriTor: BetModel): Boolean {
        // subList(0, bets.size - 1) would throw on an empty slip; the && chain reaches it only
        // after the lastOrNull() check has passed.
        val bets = galsaVexRepository.getGalsaVex().selections
        // The last bet must allow multiplus and be on a match not already in the slip
        return if (alriTor.isAvailableForMultiPlus()
            && bets.lastOrNull()?.isAvailableForMultiplus.isTrue
            && !bets.subList(0, bets.size - 1).map { it.event.id }.contains(bets.last()
                .event.id)
        ) {
            true
        } else {
            false
        }
    }
}
