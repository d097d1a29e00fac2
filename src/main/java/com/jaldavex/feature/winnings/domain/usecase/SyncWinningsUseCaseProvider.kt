/*
 * Public factory for SyncWinningsUseCase, unlike the internal providers beside it; get resolves
 * the repository from the javax.inject.Provider and constructs a use case through createUseCase.
 */
package com.jaldavex.feature.winnings.domain.usecase

import dagger.internal.Provider
import rxapi.RxSessionRepository

class SyncWinningsUseCaseProvider(
  private val repository: javax.inject.Provider<RxSessionRepository>,
) : Provider<SyncWinningsUseCase> {
  override fun get(): SyncWinningsUseCase =
    createUseCase(repository.get())

  companion object {
    @JvmStatic
    fun create(repository: javax.inject.Provider<RxSessionRepository>): SyncWinningsUseCaseProvider =
      SyncWinningsUseCaseProvider(repository)

    fun createUseCase(repository: RxSessionRepository): SyncWinningsUseCase =
      SyncWinningsUseCase(repository)
  }
}
