/*
 * Hands a new balance straight to the injected MelsaTraRepository and returns whatever its
 * updateBalance returns.
 */
package melsatra

import javax.inject.Inject
import rewardgamedata.MelsaTraRepository

class MelsaTraBalanceUpdater @Inject constructor(
    private val melsaTraRepository: MelsaTraRepository
) {
    fun updateBalance(balance: Double) = melsaTraRepository.updateBalance(balance)
}
