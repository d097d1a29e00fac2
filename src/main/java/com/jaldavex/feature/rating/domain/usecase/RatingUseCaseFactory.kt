package com.jaldavex.feature.rating.domain.usecase

import mo0.c_2
import zalnevio.SuspendSession
import vq0.a_2

internal class RatingUseCaseFactory(private val ratingRepository: a_2<SuspendSession>) :
  c_2<CanHaveRatingPopupUseCase> {
  /**
   * Each call takes a fresh ratingRepository.get() result and builds a new
   * CanHaveRatingPopupUseCase; this factory keeps no instance.
   */
  override fun get(): CanHaveRatingPopupUseCase {
    return newUseCase(ratingRepository = ratingRepository.get())
  }

  internal companion object {
    @JvmStatic
    fun create(ratingRepository: a_2<SuspendSession>): RatingUseCaseFactory {
      return RatingUseCaseFactory(ratingRepository = ratingRepository)
    }

    fun newUseCase(ratingRepository: SuspendSession): CanHaveRatingPopupUseCase {
      return CanHaveRatingPopupUseCase(ratingRepository = ratingRepository)
    }
  }
}
