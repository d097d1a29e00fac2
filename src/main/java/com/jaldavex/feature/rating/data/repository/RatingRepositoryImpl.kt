/*
 * Implements RatingRepository on top of RatingLocalDataStore, running each store call in
 * withContext on the injected dispatcher, so the caller suspends until the read or write finishes.
 * Persisted entries are the app-rated flag, the rate-never flag, the last popup time, a display
 * counter and a won-bets count. One further flag lives only in memory and is read and set
 * directly.
 */
package com.jaldavex.feature.rating.data.repository

import com.jaldavex.feature.rating.data.local.RatingLocalDataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.RatingRepository

class RatingRepositoryImpl(
    private val ratingDataStore: RatingLocalDataStore,
    private val defaultDispatcher: CoroutineDispatcher,
) : RatingRepository {

    override suspend fun clearRating() {
        // Writes true to the app-rated entry.
        withContext(defaultDispatcher) { ratingDataStore.setAppIsRated(true) }
    }

    /**
     * Reads the app-rated entry through resetAppIsRated, which passes false as its default.
     */
    override suspend fun hasBeenAsked(): Boolean =
        withContext(defaultDispatcher) { ratingDataStore.resetAppIsRated() }

    override suspend fun getRatingPopupDisplayDate(): Long =
        withContext(defaultDispatcher) { ratingDataStore.resetRatingPopupDisplay() }

    /**
     * The counter goes up first, then the popup time is set to the current wall-clock
     * milliseconds. Both are separate store calls within one withContext block.
     */
    override suspend fun resetRating() {
        withContext(defaultDispatcher) {
            ratingDataStore.incrementRateAppPopupDisplayNumber()
            val currentTimeInfMillis = System.currentTimeMillis()
            ratingDataStore.setRatingPopupDisplay(currentTimeInfMillis.toLong())
        }
    }

    override suspend fun getRatePopupDisplayNumber(): Long =
        withContext(defaultDispatcher) { ratingDataStore.resetRateAppPopupDisplayNumber() }

    override suspend fun isRatingPostponed(): Boolean =
        withContext(defaultDispatcher) { ratingDataStore.resetRateAppNever() }

    /**
     * Kept in memory only and starts false on each instance: set once a winnings recap is claimed,
     * it lets the prompt show in this session.
     */
    private var rated: Boolean = false

    override suspend fun canAskForRating(): Boolean = rated

    /**
     * This method is not suspending, so non-coroutine code can call it; it only overwrites the
     * field.
     */
    override fun setRatingEnabled(isEnabled: Boolean) {
        rated = isEnabled
    }

    // The waiting interval runs from the last display and grows with the number of displays.
    override suspend fun getRatingTimestamp(): Long = getRatingPopupDisplayDate()

    /**
     * Delegates to getRatePopupDisplayNumber, which already switches dispatcher, so no extra
     * withContext is needed here.
     */
    override suspend fun getRatingInterval(): Long = getRatePopupDisplayNumber()

    /**
     * Stores the given value in the won-bets entry.
     */
    override suspend fun setRatingTimestamp(timestamp: Long) {
        withContext(defaultDispatcher) { ratingDataStore.setWonBets(timestamp) }
    }

    override suspend fun getRatingBetsCount(): Long =
        withContext(defaultDispatcher) { ratingDataStore.resetWonBets() }

    /**
     * Resets all five stored entries; the in-memory rated flag keeps its value.
     */
    override suspend fun resetRatingData() {
        withContext(defaultDispatcher) { ratingDataStore.clearAll() }
    }
}
