package com.jaldavex.feature.rating.domain.usecase

import dagger.internal.Factory
import zalnevio.SuspendSession
import javax.inject.Provider

internal class GetRatePopupDisplayNumberUseCaseFactory(private val
    ratingRepository: Provider<SuspendSession>) :
    Factory<GetRatePopupDisplayNumberUseCase> {
  /**
   * ratingRepository.get() runs on every call, so each use case holds whatever that call returns;
   * this factory caches nothing.
   */
  override fun get(): GetRatePopupDisplayNumberUseCase {
    return newUseCase(ratingRepository = ratingRepository.get())
  }

  internal companion object {
    @JvmStatic
    fun create(ratingRepository: Provider<SuspendSession>):
        GetRatePopupDisplayNumberUseCaseFactory {
      return GetRatePopupDisplayNumberUseCaseFactory(ratingRepository =
          ratingRepository)
    }

    fun newUseCase(ratingRepository: SuspendSession): GetRatePopupDisplayNumberUseCase {
      return GetRatePopupDisplayNumberUseCase(ratingRepository = ratingRepository)
    }
  }
}
