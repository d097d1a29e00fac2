/*
 * Exposes the repository's clearRating as a suspending callable object; invoking it does nothing
 * else.
 */
package com.jaldavex.feature.rating.domain.usecase

import javax.inject.Inject
import repository.RatingRepository

class ClearRatingUseCase @Inject constructor(
    private val ratingRepository: RatingRepository,
) {
    suspend operator fun invoke() {
        ratingRepository.clearRating()
    }
}
