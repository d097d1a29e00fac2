package com.jaldavex.feature.winnings.domain.usecase

import dependency.InstanceProvider
import galsavex.ui.banner.Provider
import rxapi.RxSessionRepository

internal class ObserveWinningsCashoutUseCaseProvider(
  private val repository: InstanceProvider<RxSessionRepository>,
) : Provider<ObserveWinningsCashoutUseCase> {
  override fun get(): ObserveWinningsCashoutUseCase =
    createUseCase(repository.get())

  companion object {
    // @JvmStatic exposes create as a static method to Java; createUseCase stays reachable only
    // through Companion there.
    @JvmStatic
    fun create(repository: InstanceProvider<RxSessionRepository>): ObserveWinningsCashoutUseCaseProvider =
      ObserveWinningsCashoutUseCaseProvider(repository)

    fun createUseCase(repository: RxSessionRepository): ObserveWinningsCashoutUseCase =
      ObserveWinningsCashoutUseCase(repository)
  }
}
