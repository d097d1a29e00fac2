/*
 * Defers the repository lookup to each get call: the wrapped javax.inject.Provider supplies a
 * repository, and createUseCase wraps it in a fresh ClearWinningsCacheUseCase.
 */
package com.jaldavex.feature.winnings.domain.usecase

import dagger.internal.Provider
import rxapi.RxSessionRepository

internal class ClearWinningsCacheUseCaseProvider(
  private val repository: javax.inject.Provider<RxSessionRepository>,
) : Provider<ClearWinningsCacheUseCase> {
  override fun get(): ClearWinningsCacheUseCase =
    createUseCase(repository.get())

  companion object {
    @JvmStatic
    fun create(repository: javax.inject.Provider<RxSessionRepository>): ClearWinningsCacheUseCaseProvider =
      ClearWinningsCacheUseCaseProvider(repository)

    // Usable without a provider when a repository is already at hand.
    fun createUseCase(repository: RxSessionRepository): ClearWinningsCacheUseCase =
      ClearWinningsCacheUseCase(repository)
  }
}
