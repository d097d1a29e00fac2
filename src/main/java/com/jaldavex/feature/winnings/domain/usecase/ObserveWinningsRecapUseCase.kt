/*
 * Delegates to the repository's observeLoading and hands back its return value without change.
 */
package com.jaldavex.feature.winnings.domain.usecase

import rxapi.RxSessionRepository

class ObserveWinningsRecapUseCase(
  private val repository: RxSessionRepository,
) {
  operator fun invoke() =
    repository.observeLoading()
}
