/*
 * Dagger-style provider for ObserveWinningsCountUseCase that holds only a javax.inject.Provider of
 * the repository; get resolves it and builds the use case via createUseCase.
 */
package com.jaldavex.feature.winnings.domain.usecase

import dagger.internal.Provider
import rxapi.RxSessionRepository

internal class ObserveWinningsCountUseCaseProvider(
  private val repository: javax.inject.Provider<RxSessionRepository>,
) : Provider<ObserveWinningsCountUseCase> {
  override fun get(): ObserveWinningsCountUseCase =
    createUseCase(repository.get())

  companion object {
    // Static entry point for Java; it only wraps the given repository provider.
    @JvmStatic
    fun create(repository: javax.inject.Provider<RxSessionRepository>): ObserveWinningsCountUseCaseProvider =
      ObserveWinningsCountUseCaseProvider(repository)

    fun createUseCase(repository: RxSessionRepository): ObserveWinningsCountUseCase =
      ObserveWinningsCountUseCase(repository)
  }
}
