/*
 * Decides whether rating state is due for a reset by reading the stored timestamp and interval
 * code from the repository and mapping the code to an expiry window in days.
 */
package com.jaldavex.feature.rating.domain.usecase

import app.extensions.isExpired
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import repository.RatingRepository

class ShouldResetRatingUseCaseImpl @Inject constructor(
    private val ratingRepository: RatingRepository
) {

    suspend fun shouldReset(): Boolean {
        // Passed to Date(Long), so it is read as epoch milliseconds.
        val lastTime = ratingRepository.getRatingTimestamp()
        val interval = ratingRepository.getRatingInterval().toInt()
        // Code 0 always resets, and codes 1, 2 and 3 ask isExpired about 7, 30 and 90 days. Any
        // other code, such as 5 or -1, never resets. For example, a stored 2 checks the timestamp
        // against a 30-day window.
        return when (interval) {
            NO_TIME -> true
            WEEK -> Date(lastTime).isExpired(7, TimeUnit.DAYS)
            MONTH -> Date(lastTime).isExpired(30, TimeUnit.DAYS)
            THREE_MONTHS -> Date(lastTime).isExpired(90, TimeUnit.DAYS)
            else -> false
        }
    }

    companion object {
        // Stored interval codes
        private const val NO_TIME = 0
        private const val WEEK = 1
        private const val MONTH = 2
        private const val THREE_MONTHS = 3
    }
}
