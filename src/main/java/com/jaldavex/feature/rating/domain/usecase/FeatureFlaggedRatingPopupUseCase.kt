/*
 * Gates the rating popup on the RatingPopup feature flag before running the full
 * CanDisplayRatingPopupUseCase checks. All of the work runs inside withContext on the injected
 * dispatcher, and the caller resumes with the resulting Boolean.
 */
package com.jaldavex.feature.rating.domain.usecase

import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioUseCase
import app.meldalio.FeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FeatureFlaggedRatingPopupUseCase @Inject constructor(
    private val getMeldaLioUseCase: GetMeldaLioUseCase,
    private val canDisplayRatingPopupUseCase: CanDisplayRatingPopupUseCase,
    private val defaultDispatcher: CoroutineDispatcher,
) {
    // Whether we should display the rating popup or not
    suspend fun shouldDisplayRatingPopup(): Boolean =
        withContext(defaultDispatcher) {
            val isRatingPopupActivated = getMeldaLioUseCase.getMeldaLio(
                FeatureFlag.RatingPopup
            )
            // other internal quotas are checked during the canDisplayRatingPopupUseCase use case
            val shouldShowRatingPopup = isRatingPopupActivated && canDisplayRatingPopupUseCase.canDisplayRatingPopup()

            shouldShowRatingPopup
        }
}
