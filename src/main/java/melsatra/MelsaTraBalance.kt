/*
 * Reads the current balance by passing the call straight to the injected MelsaTraRepository.
 */
package melsatra

import javax.inject.Inject
import rewardgamedata.MelsaTraRepository

class MelsaTraBalance @Inject constructor(
    private val melsaTraRepository: MelsaTraRepository
) {
    fun getBalance(): Double = melsaTraRepository.getBalance()
}
