/*
 * Returns the repository's stored rating popup display count, unchanged, as a suspending Long
 * read.
 */
package com.jaldavex.feature.rating.domain.usecase

import repository.RatingRepository

class GetRatePopupDisplayNumberUseCase internal constructor(private val
    ratingRepository: RatingRepository) {
  suspend fun getRatePopupDisplayNumber(): Long = ratingRepository.getRatePopupDisplayNumber()
}
