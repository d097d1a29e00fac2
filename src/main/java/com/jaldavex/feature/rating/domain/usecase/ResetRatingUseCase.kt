/*
 * Exposes the repository's resetRating as a suspending callable object with no checks of its own.
 */
package com.jaldavex.feature.rating.domain.usecase

import javax.inject.Inject
import repository.RatingRepository

class ResetRatingUseCase @Inject constructor(
    private val ratingRepository: RatingRepository,
) {
    suspend operator fun invoke() {
        ratingRepository.resetRating()
    }
}
