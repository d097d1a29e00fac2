/*
 * Returns the repository's observeRefresh result as is, adding no logic of its own.
 */
package com.jaldavex.feature.winnings.domain.usecase

import rxapi.RxSessionRepository

class ObserveWinningsCashoutUseCase(
    private val repository: RxSessionRepository
) {
    operator fun invoke() =
        repository.observeRefresh()
}
