/*
 * Wires ObserveWinningsStatusUseCase to an injected repository: get asks the javax.inject.Provider
 * for a repository, then createUseCase wraps it in a newly built use case.
 */
package com.jaldavex.feature.winnings.domain.usecase

import dagger.internal.Provider
import rxapi.RxSessionRepository

internal class ObserveWinningsStatusUseCaseProvider(
  private val repository: javax.inject.Provider<RxSessionRepository>,
) : Provider<ObserveWinningsStatusUseCase> {
  /**
   * The repository is resolved here on every call, not when the provider is created.
   */
  override fun get(): ObserveWinningsStatusUseCase =
    createUseCase(repository.get())

  companion object {
    @JvmStatic
    fun create(repository: javax.inject.Provider<RxSessionRepository>): ObserveWinningsStatusUseCaseProvider =
      ObserveWinningsStatusUseCaseProvider(repository)

    fun createUseCase(repository: RxSessionRepository): ObserveWinningsStatusUseCase =
      ObserveWinningsStatusUseCase(repository)
  }
}
