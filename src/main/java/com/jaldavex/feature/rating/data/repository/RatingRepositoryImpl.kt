package com.jaldavex.feature.rating.data.repository

import com.jaldavex.feature.rating.data.local.RatingLocalDataStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import zalnevio.SuspendSession

/**
 * Every storage call is wrapped in withContext(defaultDispatcher), so callers may use any
 * dispatcher.
 */
class RatingRepositoryImpl(
    private val ratingDataStore: RatingLocalDataStore,
    private val defaultDispatcher: CoroutineDispatcher,
) : SuspendSession {

    override suspend fun setAppIsRated() {
        withContext(defaultDispatcher) { ratingDataStore.setAppIsRated(true) }
    }

    override suspend fun resetAppIsRated(): Boolean =
        withContext(defaultDispatcher) { ratingDataStore.resetAppIsRated() }

    override suspend fun resetRatingPopupDisplay(): Long =
        withContext(defaultDispatcher) { ratingDataStore.resetRatingPopupDisplay() }

    /**
     * These are two separate writes: the counter first, then the timestamp. If the increment
     * throws, the timestamp is left unchanged.
     */
    override suspend fun incrementRatingPopupDisplay() {
        withContext(defaultDispatcher) {
            ratingDataStore.incrementRateAppPopupDisplayNumber()
            val currentTimeInfMillis = System.currentTimeMillis()
            ratingDataStore.setRatingPopupDisplay(currentTimeInfMillis.toLong())
        }
    }

    override suspend fun resetRateAppPopupDisplayNumber(): Long =
        withContext(defaultDispatcher) { ratingDataStore.resetRateAppPopupDisplayNumber() }

    override suspend fun resetRateAppNever(): Boolean =
        withContext(defaultDispatcher) { ratingDataStore.resetRateAppNever() }

    /**
     * Kept in memory only and starts false on each instance. No method here reads or writes it.
     */
    override var rated: Boolean = false

    override suspend fun setWonBets(count: Long) {
        withContext(defaultDispatcher) { ratingDataStore.setWonBets(count) }
    }

    override suspend fun resetWonBets(): Long =
        withContext(defaultDispatcher) { ratingDataStore.resetWonBets() }

    override suspend fun clearAll() {
        withContext(defaultDispatcher) { ratingDataStore.clearAll() }
    }
}
