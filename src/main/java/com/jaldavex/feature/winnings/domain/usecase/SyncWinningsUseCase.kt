/*
 * Suspends on the repository's isCacheEmpty and returns that result to the caller unchanged.
 */
package com.jaldavex.feature.winnings.domain.usecase

import rxapi.RxSessionRepository

class SyncWinningsUseCase(
    private val repository: RxSessionRepository,
) {
    suspend operator fun invoke() =
        repository.isCacheEmpty()
}
