package com.jaldavex.feature.rating.domain.usecase

import mo0.c_2
import zalnevio.SuspendSession
import vq0.a_2

internal class GetRatingBetsCountUseCaseFactory(private val
    ratingRepository: a_2<SuspendSession>) :
    c_2<GetRatingBetsCountUseCase> {
  /**
   * Every call resolves the repository again and builds a new use case; no instance outlives the
   * call.
   */
  override fun get(): GetRatingBetsCountUseCase {
    return newUseCase(ratingRepository = ratingRepository.get())
  }

  internal companion object {
    @JvmStatic
    fun create(ratingRepository: a_2<SuspendSession>):
        GetRatingBetsCountUseCaseFactory {
      return GetRatingBetsCountUseCaseFactory(ratingRepository = ratingRepository)
    }

    fun newUseCase(ratingRepository: SuspendSession): GetRatingBetsCountUseCase {
      return GetRatingBetsCountUseCase(ratingRepository = ratingRepository)
    }
  }
}
