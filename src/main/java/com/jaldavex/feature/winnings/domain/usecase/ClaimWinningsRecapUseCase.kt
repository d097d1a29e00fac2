/*
 * Handles a winning bet id inside one suspending call, in a fixed order: the stored count and the
 * flag are updated before the repository's onTick receives the id.
 */
package com.jaldavex.feature.winnings.domain.usecase

import com.jaldavex.feature.rating.domain.usecase.GetRatingBetsCountUseCase
import com.jaldavex.feature.rating.domain.usecase.SetRatingEnabledUseCase
import com.jaldavex.feature.rating.domain.usecase.SetRatingTimestampUseCase
import rxapi.RxSessionRepository

class ClaimWinningsRecapUseCase internal constructor(
    private val repository: RxSessionRepository,
    private val getWonBetsCountUseCase: GetRatingBetsCountUseCase,
    private val setWonBetsCountUseCase: SetRatingTimestampUseCase,
    private val setHasWiningRecapLoginUseCase: SetRatingEnabledUseCase,
) {
    suspend operator fun invoke(winningBetId: Long) {
        val betIdsCounter = getWonBetsCountUseCase.getRatingBetsCount()
        // Stores the sum, not the count alone: a count of 3 and an id of 10 writes 13.
        setWonBetsCountUseCase(betIdsCounter + winningBetId)
        setHasWiningRecapLoginUseCase(true)

        repository.onTick(winningBetId)
    }
}
