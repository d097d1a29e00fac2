/*
 * Returns the repository's latest result, or, when that is null, a WinningsState of 0.0, an empty
 * list and nulls.
 */
package com.jaldavex.feature.winnings.domain.usecase

import rxapi.RxSessionRepository
import state.WinningsState

class GetWinningsSummaryUseCase(
  private val repository: RxSessionRepository,
) {
  operator fun invoke(): WinningsState =
    repository.getLatestResult() ?: WinningsState(0.0, emptyList(), null, null, null, null, null)
}
