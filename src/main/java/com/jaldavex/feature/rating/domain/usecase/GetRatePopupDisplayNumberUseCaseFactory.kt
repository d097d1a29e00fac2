/*
 * Builds GetRatePopupDisplayNumberUseCase for Dagger: create wraps a repository Provider in a
 * factory, and each get() resolves that Provider and passes the repository to newUseCase.
 */
package com.jaldavex.feature.rating.domain.usecase

import dagger.internal.Factory
import repository.RatingRepository
import javax.inject.Provider

internal class GetRatePopupDisplayNumberUseCaseFactory(private val
    ratingRepository: Provider<RatingRepository>) :
    Factory<GetRatePopupDisplayNumberUseCase> {
  override fun get(): GetRatePopupDisplayNumberUseCase {
    // The Provider is resolved on every call, and newUseCase constructs a fresh object, so each
    // get() returns a new use case.
    return newUseCase(ratingRepository = ratingRepository.get())
  }

  internal companion object {
    @JvmStatic
    fun create(ratingRepository: Provider<RatingRepository>):
        GetRatePopupDisplayNumberUseCaseFactory {
      return GetRatePopupDisplayNumberUseCaseFactory(ratingRepository =
          ratingRepository)
    }

    fun newUseCase(ratingRepository: RatingRepository): GetRatePopupDisplayNumberUseCase {
      return GetRatePopupDisplayNumberUseCase(ratingRepository = ratingRepository)
    }
  }
}
