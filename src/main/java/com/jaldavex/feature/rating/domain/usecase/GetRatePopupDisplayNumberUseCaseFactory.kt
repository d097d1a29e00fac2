package com.jaldavex.feature.rating.domain.usecase

import mo0.c_2
import zalnevio.SuspendSession
import vq0.a_2

internal class GetRatePopupDisplayNumberUseCaseFactory(private val
    ratingRepository: a_2<SuspendSession>) :
    c_2<GetRatePopupDisplayNumberUseCase> {
  /**
   * ratingRepository.get() runs on every call, so each use case holds whatever that call returns;
   * this factory caches nothing.
   */
  override fun get(): GetRatePopupDisplayNumberUseCase {
    return newUseCase(ratingRepository = ratingRepository.get())
  }

  internal companion object {
    @JvmStatic
    fun create(ratingRepository: a_2<SuspendSession>):
        GetRatePopupDisplayNumberUseCaseFactory {
      return GetRatePopupDisplayNumberUseCaseFactory(ratingRepository =
          ratingRepository)
    }

    fun newUseCase(ratingRepository: SuspendSession): GetRatePopupDisplayNumberUseCase {
      return GetRatePopupDisplayNumberUseCase(ratingRepository = ratingRepository)
    }
  }
}
