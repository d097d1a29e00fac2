/*
 * Calls the repository's notifyIdle and returns its result directly.
 */
package com.jaldavex.feature.winnings.domain.usecase

import rxapi.RxSessionRepository

class ResetWinningsUseCase(
    private val repository: RxSessionRepository,
) {
    operator fun invoke() =
        repository.notifyIdle()
}
