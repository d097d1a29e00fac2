/*
 * Returns a new ResetWinningsUseCase from each get, built by createUseCase around the repository
 * that the wrapped javax.inject.Provider yields at that moment.
 */
package com.jaldavex.feature.winnings.domain.usecase

import dagger.internal.Provider
import rxapi.RxSessionRepository

internal class ResetWinningsUseCaseProvider(
  private val repository: javax.inject.Provider<RxSessionRepository>,
) : Provider<ResetWinningsUseCase> {
  override fun get(): ResetWinningsUseCase =
    createUseCase(repository.get())

  companion object {
    @JvmStatic
    fun create(repository: javax.inject.Provider<RxSessionRepository>): ResetWinningsUseCaseProvider =
      ResetWinningsUseCaseProvider(repository)

    // Skips the provider when a repository instance is already available.
    fun createUseCase(repository: RxSessionRepository): ResetWinningsUseCase =
      ResetWinningsUseCase(repository)
  }
}
