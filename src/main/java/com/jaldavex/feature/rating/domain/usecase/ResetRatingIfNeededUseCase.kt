/*
 * Resets stored rating data and bet metrics together, but only when the injected popup check
 * returns true.
 */
package com.jaldavex.feature.rating.domain.usecase

import com.jaldavex.core.betmetrics.domain.usecase.ResetBetMetricsUseCase
import javax.inject.Inject
import repository.RatingRepository

class ResetRatingIfNeededUseCase @Inject constructor(
    private val ratingRepository: RatingRepository,
    private val resetGalraNorCountUseCase: ResetBetMetricsUseCase,
    private val shouldResetRatingUseCase: ShouldShowRatingPopupUseCase
) {
    suspend operator fun invoke() {
        if (!shouldResetRatingUseCase.shouldShowRatingPopup()) return
        // Rating data is reset before the metrics reset runs, so if this call throws, the metrics
        // reset is skipped.
        ratingRepository.resetRatingData()
        resetGalraNorCountUseCase.execute()
    }
}
