/*
 * Creates ObserveWinningsCashoutUseCase on demand; the repository is fetched from the injected
 * javax.inject.Provider inside get rather than at construction, then passed to createUseCase.
 */
package com.jaldavex.feature.winnings.domain.usecase

import dagger.internal.Provider
import rxapi.RxSessionRepository

internal class ObserveWinningsCashoutUseCaseProvider(
  private val repository: javax.inject.Provider<RxSessionRepository>,
) : Provider<ObserveWinningsCashoutUseCase> {
  /**
   * Each call constructs a separate use case around the repository just fetched.
   */
  override fun get(): ObserveWinningsCashoutUseCase =
    createUseCase(repository.get())

  companion object {
    @JvmStatic
    fun create(repository: javax.inject.Provider<RxSessionRepository>): ObserveWinningsCashoutUseCaseProvider =
      ObserveWinningsCashoutUseCaseProvider(repository)

    fun createUseCase(repository: RxSessionRepository): ObserveWinningsCashoutUseCase =
      ObserveWinningsCashoutUseCase(repository)
  }
}
