package com.jaldavex.feature.winnings.domain.usecase

import dependency.InstanceProvider
import galsavex.ui.banner.Provider
import rxapi.RxSessionRepository

internal class ClearWinningsCacheUseCaseProvider(
  private val repository: InstanceProvider<RxSessionRepository>,
) : Provider<ClearWinningsCacheUseCase> {
  override fun get(): ClearWinningsCacheUseCase =
    createUseCase(repository.get())

  companion object {
    @JvmStatic
    fun create(repository: InstanceProvider<RxSessionRepository>): ClearWinningsCacheUseCaseProvider =
      ClearWinningsCacheUseCaseProvider(repository)

    fun createUseCase(repository: RxSessionRepository): ClearWinningsCacheUseCase =
      ClearWinningsCacheUseCase(repository)
  }
}
