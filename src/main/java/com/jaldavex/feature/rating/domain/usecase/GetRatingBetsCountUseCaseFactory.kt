/*
 * Dagger factory for GetRatingBetsCountUseCase: create only stores the repository Provider, and
 * get() resolves it and hands construction to newUseCase.
 */
package com.jaldavex.feature.rating.domain.usecase

import dagger.internal.Factory
import repository.RatingRepository
import javax.inject.Provider

internal class GetRatingBetsCountUseCaseFactory(private val
    ratingRepository: Provider<RatingRepository>) :
    Factory<GetRatingBetsCountUseCase> {
  override fun get(): GetRatingBetsCountUseCase {
    return newUseCase(ratingRepository = ratingRepository.get())
  }

  internal companion object {
    @JvmStatic
    fun create(ratingRepository: Provider<RatingRepository>):
        GetRatingBetsCountUseCaseFactory {
      return GetRatingBetsCountUseCaseFactory(ratingRepository = ratingRepository)
    }

    /**
     * Builds the use case directly from an already resolved repository, without going through a
     * Provider.
     */
    fun newUseCase(ratingRepository: RatingRepository): GetRatingBetsCountUseCase {
      return GetRatingBetsCountUseCase(ratingRepository = ratingRepository)
    }
  }
}
