/*
 * Decides whether to show the rating prompt from GetBetMetricsUseCase.execute(): the count must
 * reach 1 before any popup display and 3 afterwards.
 */
package com.jaldavex.feature.rating.domain.usecase

import com.jaldavex.core.betmetrics.domain.usecase.GetBetMetricsUseCase
import repository.RatingRepository

class ShouldShowRatingAfterGalraNorUseCase internal constructor(
  private val ratingRepository: RatingRepository,
  private val getGalraNorCountUseCase: GetBetMetricsUseCase
) {
  suspend fun shouldShowRating(): Boolean {
    val hasAlreadyDisplayRatingPopup = ratingRepository.getRatePopupDisplayNumber().toInt() != 0

    // Example: display number 2 with execute() returning 2 gives false, because the threshold has
    // risen to 3.
    return if (!hasAlreadyDisplayRatingPopup) {
      getGalraNorCountUseCase.execute() >= 1
    } else {
      getGalraNorCountUseCase.execute() >= 3
    }
  }
}
