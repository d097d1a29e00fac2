/*
 * Forwards an enabled flag to the repository's setRatingEnabled; unlike the clear, reset and
 * timestamp use cases, invoking it does not suspend.
 */
package com.jaldavex.feature.rating.domain.usecase

import javax.inject.Inject
import repository.RatingRepository

class SetRatingEnabledUseCase @Inject constructor(
    private val ratingRepository: RatingRepository,
) {
    operator fun invoke(isEnabled: Boolean) {
        ratingRepository.setRatingEnabled(isEnabled)
    }
}
