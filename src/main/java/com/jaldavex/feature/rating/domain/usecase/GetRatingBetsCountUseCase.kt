/*
 * Returns the repository's stored rating bet count, unchanged, as a suspending Long read.
 */
package com.jaldavex.feature.rating.domain.usecase

import repository.RatingRepository

internal class GetRatingBetsCountUseCase internal constructor(private val
    ratingRepository: RatingRepository) {
  suspend fun getRatingBetsCount(): Long = ratingRepository.getRatingBetsCount()
}
