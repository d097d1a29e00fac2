package com.jaldavex.feature.rating.domain.usecase

import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioUseCase
import app.meldalio.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Performs the preliminary checks for the rating popup, in this order:
 * - feature flag activated
 * - rating popup allowed by [CanHaveRatingPopupUseCase]
 * - has reached minimum days of activity
 */
class PreliminaryRatingPopupCheckUseCase @Inject constructor(
    private val canHaveRatingPopupUseCase: CanHaveRatingPopupUseCase,
    private val minimumDaysReachedUseCase: ShouldResetRatingUseCaseImpl,
    private val getMeldaLioUseCase: GetMeldaLioUseCase,
    private val defaultDispatcher: CoroutineDispatcher,
) {
    // Check if rating can be displayed, with quotas, etc.
    suspend fun shouldDisplayRatingPopup(): Boolean =
        withContext(defaultDispatcher) {
            // Unlike CanDisplayRatingPopupUseCase, this skips the bet thresholds and
            // canAskForRating, so true here does not guarantee the full check passes.
            val isRatingPopupActivated = getMeldaLioUseCase.getMeldaLio(FeatureFlag.RatingPopup)

            // The short-circuit order follows the class doc, so the repository checks run only
            // when the flag is on.
            isRatingPopupActivated &&
                canHaveRatingPopupUseCase.canHaveRatingPopup() &&
                minimumDaysReachedUseCase.shouldReset()
        }
}
