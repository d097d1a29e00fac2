package com.jaldavex.feature.rating.domain.usecase

import dagger.internal.Factory
import zalnevio.SuspendSession
import javax.inject.Provider

internal class GetRatingBetsCountUseCaseFactory(private val
    ratingRepository: Provider<SuspendSession>) :
    Factory<GetRatingBetsCountUseCase> {
  /**
   * Every call resolves the repository again and builds a new use case; no instance outlives the
   * call.
   */
  override fun get(): GetRatingBetsCountUseCase {
    return newUseCase(ratingRepository = ratingRepository.get())
  }

  internal companion object {
    @JvmStatic
    fun create(ratingRepository: Provider<SuspendSession>):
        GetRatingBetsCountUseCaseFactory {
      return GetRatingBetsCountUseCaseFactory(ratingRepository = ratingRepository)
    }

    fun newUseCase(ratingRepository: SuspendSession): GetRatingBetsCountUseCase {
      return GetRatingBetsCountUseCase(ratingRepository = ratingRepository)
    }
  }
}
