package com.jaldavex.feature.rating.domain.usecase

import dagger.internal.Factory
import zalnevio.SuspendSession
import javax.inject.Provider

internal class RatingUseCaseFactory(private val ratingRepository: Provider<SuspendSession>) :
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
    fun create(ratingRepository: Provider<SuspendSession>): RatingUseCaseFactory {
      return RatingUseCaseFactory(ratingRepository = ratingRepository)
    }

    fun newUseCase(ratingRepository: SuspendSession): CanHaveRatingPopupUseCase {
      return CanHaveRatingPopupUseCase(ratingRepository = ratingRepository)
    }
  }
}
