/*
 * Supplies GetWinningsSummaryUseCase objects: every get resolves the stored repository provider
 * once and hands the repository to createUseCase to construct a new instance.
 */
package com.jaldavex.feature.winnings.domain.usecase

import dagger.internal.Provider
import rxapi.RxSessionRepository

internal class GetWinningsSummaryUseCaseProvider(
  private val repository: javax.inject.Provider<RxSessionRepository>,
) : Provider<GetWinningsSummaryUseCase> {
  /**
   * Nothing is cached, so repeated get calls never share a use case.
   */
  override fun get(): GetWinningsSummaryUseCase =
    createUseCase(repository.get())

  companion object {
    @JvmStatic
    fun create(repository: javax.inject.Provider<RxSessionRepository>): GetWinningsSummaryUseCaseProvider =
      GetWinningsSummaryUseCaseProvider(repository)

    fun createUseCase(repository: RxSessionRepository): GetWinningsSummaryUseCase =
      GetWinningsSummaryUseCase(repository)
  }
}
