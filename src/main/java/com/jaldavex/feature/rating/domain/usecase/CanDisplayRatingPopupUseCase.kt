/*
 * Answers whether the rating popup may show by asking five injected collaborators in turn. Nothing
 * is cached, so each call runs the checks again.
 */
package com.jaldavex.feature.rating.domain.usecase

import javax.inject.Inject
import repository.RatingRepository

class CanDisplayRatingPopupUseCase @Inject constructor(
    private val ratingRepository: RatingRepository,
    private val canHaveRatingPopupUseCase: CanHaveRatingPopupUseCase,
    private val minimumDaysReachedUseCase: ShouldResetRatingUseCaseImpl,
    private val hasWonEnoughBetsUseCase: ShouldShowRatingAfterBetsThresholdUseCase,
    private val hasPlacedEnoughBetsUseCase: ShouldShowRatingAfterGalraNorUseCase,
) {
    // Check if rating can be displayed, with quotas, etc.
    suspend fun canDisplayRatingPopup(): Boolean {
        // Short-circuit order matters here. Once a check returns false the rest are skipped, so
        // canAskForRating is reached only when all four use-case checks pass.
        return canHaveRatingPopupUseCase.canHaveRatingPopup() &&
            minimumDaysReachedUseCase.shouldReset() &&
            hasWonEnoughBetsUseCase.shouldShowRating() &&
            hasPlacedEnoughBetsUseCase.shouldShowRating() &&
            ratingRepository.canAskForRating()
    }
}
