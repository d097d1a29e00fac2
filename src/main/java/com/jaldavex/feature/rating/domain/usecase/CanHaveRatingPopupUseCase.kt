/*
 * Allows the popup only when the repository reports it has not been asked and the rating is not
 * postponed. The postponement lookup is skipped entirely once hasBeenAsked returns true.
 */
package com.jaldavex.feature.rating.domain.usecase

import javax.inject.Inject
import repository.RatingRepository

class CanHaveRatingPopupUseCase @Inject constructor(
    private val ratingRepository: RatingRepository,
) {
    suspend fun canHaveRatingPopup(): Boolean {
        val hasBeenAskedThisYear = ratingRepository.hasBeenAsked()
        if (hasBeenAskedThisYear) {
            return false
        }
        return !ratingRepository.isRatingPostponed()
    }
}
