/*
 * Decides whether to show the rating prompt from the stored bet count; before any popup display
 * one bet is enough, afterwards two are required.
 */
package com.jaldavex.feature.rating.domain.usecase

import repository.RatingRepository

class ShouldShowRatingAfterBetsThresholdUseCase internal constructor(private val
    ratingRepository: RatingRepository) {
  suspend fun shouldShowRating(): Boolean {
    val hasAlreadyDisplayRatingPopup = ratingRepository.getRatePopupDisplayNumber().toInt() != 0

    // Example: display number 0 with bet count 1 gives true, while display number 3 with bet count
    // 1 gives false.
    return if (!hasAlreadyDisplayRatingPopup) {
      ratingRepository.getRatingBetsCount() >= BETS_PLACED_AFTER_STANDARD_REVIEW
    } else {
      ratingRepository.getRatingBetsCount() >= BETS_PLACED_AFTER_FOLLOWING_REVIEW
    }
  }

  companion object {
    private const val BETS_PLACED_AFTER_STANDARD_REVIEW: Long = 1L

    private const val BETS_PLACED_AFTER_FOLLOWING_REVIEW: Long = 2L
  }
}
