/*
 * Stores a rating timestamp by passing the given Long straight to the repository, suspending until
 * that call returns.
 */
package com.jaldavex.feature.rating.domain.usecase

import javax.inject.Inject
import repository.RatingRepository

class SetRatingTimestampUseCase @Inject constructor(
    private val ratingRepository: RatingRepository,
) {
    suspend operator fun invoke(timestamp: Long) {
        ratingRepository.setRatingTimestamp(timestamp)
    }
}
