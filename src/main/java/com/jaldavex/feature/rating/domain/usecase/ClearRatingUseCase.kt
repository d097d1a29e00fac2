package com.jaldavex.feature.rating.domain.usecase

import javax.inject.Inject
import zalnevio.SuspendSession

/**
 * Clears the stored rating through the session.
 */
class ClearRatingUseCase @Inject constructor(
    private val ratingRepository: SuspendSession,
) {
    suspend operator fun invoke() {
        ratingRepository.clearRating()
    }
}
