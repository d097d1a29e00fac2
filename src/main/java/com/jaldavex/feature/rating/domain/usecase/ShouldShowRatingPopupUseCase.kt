/*
 * Decides whether the rating popup may be shown again: the stored display count must be at least 4
 * and the stored display date must pass isExpired with 365 days, all run on the injected
 * dispatcher.
 */
package com.jaldavex.feature.rating.domain.usecase

import app.extensions.isExpired
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ShouldShowRatingPopupUseCase internal constructor(
    private val getRatePopupDisplayNumberUseCase: GetRatePopupDisplayNumberUseCase,
    private val getRatingPopupDisplayDateUseCase: GetRatingPopupDisplayDateUseCase,
    private val defaultDispatcher: CoroutineDispatcher
) {
    /**
     * withContext runs both reads on defaultDispatcher, and the caller resumes in its own context
     * with the Boolean.
     */
    suspend fun shouldShowRatingPopup(): Boolean = withContext(defaultDispatcher) {
        // Example: a count of 3 gives false whatever the date, while a count of 5 makes the result
        // depend only on isExpired.
        val ratePopupDisplayNumber = getRatePopupDisplayNumberUseCase.getRatePopupDisplayNumber()
        // The display date is only read once the display count threshold is reached
        ratePopupDisplayNumber >= 4 &&
            getRatingPopupDisplayDateUseCase.getRatingPopupDisplayDate().isExpired(365, TimeUnit.DAYS)
    }
}
