/*
 * Exposes the repository's observeEvents result directly; callers receive exactly what that method
 * returns.
 */
package com.jaldavex.feature.winnings.domain.usecase

import rxapi.RxSessionRepository

class ObserveWinningsCountUseCase(
    private val repository: RxSessionRepository,
) {
    operator fun invoke() =
        repository.observeEvents()
}
