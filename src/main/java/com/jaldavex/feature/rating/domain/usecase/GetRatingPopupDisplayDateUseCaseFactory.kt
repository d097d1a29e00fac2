package com.jaldavex.feature.rating.domain.usecase

import mo0.c_2
import zalnevio.SuspendSession
import vq0.a_2

internal class GetRatingPopupDisplayDateUseCaseFactory(private val
    ratingRepository: a_2<SuspendSession>) :
    c_2<GetRatingPopupDisplayDateUseCase> {
  /**
   * The repository is resolved on each get(). newUseCase below takes an instance already resolved
   * and builds from that alone.
   */
  override fun get(): GetRatingPopupDisplayDateUseCase {
    return newUseCase(ratingRepository = ratingRepository.get())
  }

  internal companion object {
    @JvmStatic
    fun create(ratingRepository: a_2<SuspendSession>):
        GetRatingPopupDisplayDateUseCaseFactory {
      return GetRatingPopupDisplayDateUseCaseFactory(ratingRepository =
          ratingRepository)
    }

    fun newUseCase(ratingRepository: SuspendSession): GetRatingPopupDisplayDateUseCase {
      return GetRatingPopupDisplayDateUseCase(ratingRepository = ratingRepository)
    }
  }
}
