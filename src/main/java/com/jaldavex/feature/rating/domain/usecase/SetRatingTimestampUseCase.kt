package com.jaldavex.feature.rating.domain.usecase

import javax.inject.Inject
import zalnevio.SuspendSession

class SetRatingTimestampUseCase @Inject constructor(
    private val ratingRepository: SuspendSession,
) {
    /**
     * The timestamp is stored as given; no conversion or check happens here.
     */
    suspend operator fun invoke(timestamp: Long) {
        ratingRepository.setRatingTimestamp(timestamp)
    }
}
