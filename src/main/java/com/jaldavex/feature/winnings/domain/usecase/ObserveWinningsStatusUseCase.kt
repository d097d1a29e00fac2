/*
 * Calls the repository's refreshWinnings on each invoke and returns its value unchanged.
 */
package com.jaldavex.feature.winnings.domain.usecase

import rxapi.RxSessionRepository

class ObserveWinningsStatusUseCase(
  private val repository: RxSessionRepository,
) {
  operator fun invoke() =
    repository.refreshWinnings()
}
