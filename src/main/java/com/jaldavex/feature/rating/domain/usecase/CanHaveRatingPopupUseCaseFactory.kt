/*
 * Dagger factory for CanHaveRatingPopupUseCase: create wraps a RatingRepository provider, and get
 * resolves that provider and hands the repository to newUseCase, which calls the constructor.
 */
package com.jaldavex.feature.rating.domain.usecase

import dagger.internal.Factory
import repository.RatingRepository
import javax.inject.Provider

internal class CanHaveRatingPopupUseCaseFactory(private val ratingRepository: Provider<RatingRepository>) :
  Factory<CanHaveRatingPopupUseCase> {
  /**
   * Each call takes a fresh ratingRepository.get() result and builds a new
   * CanHaveRatingPopupUseCase; this factory keeps no instance.
   */
  override fun get(): CanHaveRatingPopupUseCase {
    return newUseCase(ratingRepository = ratingRepository.get())
  }

  internal companion object {
    @JvmStatic
    fun create(ratingRepository: Provider<RatingRepository>): CanHaveRatingPopupUseCaseFactory {
      return CanHaveRatingPopupUseCaseFactory(ratingRepository = ratingRepository)
    }

    /**
     * Builds from an already resolved repository, so it needs no provider.
     */
    fun newUseCase(ratingRepository: RatingRepository): CanHaveRatingPopupUseCase {
      return CanHaveRatingPopupUseCase(ratingRepository = ratingRepository)
    }
  }
}
