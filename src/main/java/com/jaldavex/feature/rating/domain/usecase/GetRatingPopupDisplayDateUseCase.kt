/*
 * Turns the repository's stored popup display time, a Long, into a java.util.Date, which
 * Date(long) reads as epoch milliseconds.
 */
package com.jaldavex.feature.rating.domain.usecase

import java.util.Date
import repository.RatingRepository

class GetRatingPopupDisplayDateUseCase internal constructor(private val
    ratingRepository: RatingRepository) {
  suspend fun getRatingPopupDisplayDate(): Date =
      Date(ratingRepository.getRatingPopupDisplayDate())
}
