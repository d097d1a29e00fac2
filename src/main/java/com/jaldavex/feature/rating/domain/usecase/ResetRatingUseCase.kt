package com.jaldavex.feature.rating.domain.usecase

import javax.inject.Inject
import zalnevio.SuspendSession

/**
 * Resets the rating state through the session.
 */
class ResetRatingUseCase @Inject constructor(
    private val ratingRepository: SuspendSession,
) {
    suspend operator fun invoke() {
        ratingRepository.resetRating()
    }
}
