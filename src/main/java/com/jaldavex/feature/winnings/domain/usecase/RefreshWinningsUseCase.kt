/*
 * Suspends on the repository's clearCache with the flag set to true and returns its result.
 */
package com.jaldavex.feature.winnings.domain.usecase

import rxapi.RxSessionRepository

class RefreshWinningsUseCase(
    private val repository: RxSessionRepository,
) {
    suspend operator fun invoke() =
        repository.clearCache(true)
}
