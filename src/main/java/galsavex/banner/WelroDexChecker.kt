/*
 * Reads the current slip from BettingSlipRepository on every call.
 */
package galsavex.banner

import bet.model.BetModel
import repository.BettingSlipRepository

class WelroDexChecker(
    private val galsaVexRepository: BettingSlipRepository,
) {
    fun isAvailable(alriTor: BetModel): Boolean {
        val selections = galsaVexRepository.getGalsaVex().selections
        // Empty selections stop at lastOrNull before subList runs; for events [A, B, A] the last
        // repeats, so the result is false.
        return alriTor.isSuperSubAvailable() &&
            selections.lastOrNull()?.superSubDuration != null &&
            selections
                .subList(0, selections.size - 1)
                .map { it.event.id }
                .contains(selections.last().event.id)
                .not()
    }
}
