/*
 * Turns fast bet on or off by setting the repository's visible flag.
 */
package app.betting2

import repository.FastBetRepository

class FastBetToggle(
    private val fastBetRepository: FastBetRepository,
) {
    fun setFastBetEnabled(fastBet: Boolean) {
        fastBetRepository.setVisible(fastBet)
    }
}
