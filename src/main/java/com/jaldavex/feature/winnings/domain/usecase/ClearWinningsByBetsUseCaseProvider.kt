/*
 * Builds ClearWinningsByBetsUseCase instances for Dagger: get pulls a repository from the injected
 * javax.inject.Provider and passes it to createUseCase, so each call yields a new use case.
 */
package com.jaldavex.feature.winnings.domain.usecase

import dagger.internal.Provider
import rxapi.RxSessionRepository

internal class ClearWinningsByBetsUseCaseProvider(
  private val repository: javax.inject.Provider<RxSessionRepository>,
) : Provider<ClearWinningsByBetsUseCase> {
  override fun get(): ClearWinningsByBetsUseCase =
    createUseCase(repository.get())

  companion object {
    // Lets Java call create without going through Companion.
    @JvmStatic
    fun create(repository: javax.inject.Provider<RxSessionRepository>): ClearWinningsByBetsUseCaseProvider =
      ClearWinningsByBetsUseCaseProvider(repository)

    fun createUseCase(repository: RxSessionRepository): ClearWinningsByBetsUseCase =
      ClearWinningsByBetsUseCase(repository)
  }
}
