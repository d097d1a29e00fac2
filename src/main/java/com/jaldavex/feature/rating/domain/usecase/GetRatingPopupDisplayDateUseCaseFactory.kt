/*
 * Dagger factory for GetRatingPopupDisplayDateUseCase: create stores the repository Provider, and
 * each get() resolves it and passes the repository to newUseCase, which calls the constructor.
 */
package com.jaldavex.feature.rating.domain.usecase

import dagger.internal.Factory
import repository.RatingRepository
import javax.inject.Provider

internal class GetRatingPopupDisplayDateUseCaseFactory(private val
    ratingRepository: Provider<RatingRepository>) :
    Factory<GetRatingPopupDisplayDateUseCase> {
  override fun get(): GetRatingPopupDisplayDateUseCase {
    // Resolving inside get() rather than at construction means no repository is obtained until an
    // instance is requested.
    return newUseCase(ratingRepository = ratingRepository.get())
  }

  internal companion object {
    @JvmStatic
    fun create(ratingRepository: Provider<RatingRepository>):
        GetRatingPopupDisplayDateUseCaseFactory {
      return GetRatingPopupDisplayDateUseCaseFactory(ratingRepository =
          ratingRepository)
    }

    fun newUseCase(ratingRepository: RatingRepository): GetRatingPopupDisplayDateUseCase {
      return GetRatingPopupDisplayDateUseCase(ratingRepository = ratingRepository)
    }
  }
}
