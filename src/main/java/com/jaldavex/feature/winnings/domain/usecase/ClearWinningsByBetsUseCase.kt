/*
 * Passes the given bet identifiers straight to the repository's prefetchWinnings and returns the
 * resulting Completable to the caller.
 */
package com.jaldavex.feature.winnings.domain.usecase

import io.reactivex.Completable
import rxapi.RxSessionRepository

class ClearWinningsByBetsUseCase(
  private val repository: RxSessionRepository,
) {
  operator fun invoke(betIdentifiers: List<String>): Completable =
    repository.prefetchWinnings(betIdentifiers)
}
