/*
 * Forwards to the repository's requestRefresh and returns whatever that call returns, unchanged.
 */
package com.jaldavex.feature.winnings.domain.usecase

import rxapi.RxSessionRepository

class ClearWinningsCacheUseCase(
    private val repository: RxSessionRepository,
) {
    operator fun invoke() =
        repository.requestRefresh()
}
