/*
 * Produces ObserveWinningsRecapUseCase for injection: the constructor only stores the repository
 * provider, and the repository is first requested when get runs.
 */
package com.jaldavex.feature.winnings.domain.usecase

import dagger.internal.Provider
import rxapi.RxSessionRepository

internal class ObserveWinningsRecapUseCaseProvider(
  private val repository: javax.inject.Provider<RxSessionRepository>,
) : Provider<ObserveWinningsRecapUseCase> {
  override fun get(): ObserveWinningsRecapUseCase =
    createUseCase(repository.get())

  companion object {
    @JvmStatic
    fun create(repository: javax.inject.Provider<RxSessionRepository>): ObserveWinningsRecapUseCaseProvider =
      ObserveWinningsRecapUseCaseProvider(repository)

    // Direct construction route, and the one get uses after resolving the repository.
    fun createUseCase(repository: RxSessionRepository): ObserveWinningsRecapUseCase =
      ObserveWinningsRecapUseCase(repository)
  }
}
