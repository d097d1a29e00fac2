/*
 * Stores rating-prompt state in a DataStoreSession under five private keys: two Boolean flags and
 * three Long values. Setters write with put. The reset-named methods pass a default of false or 0L
 * to replace and return its result. The display counter is updated through edit, and clearAll
 * resets all five keys.
 */
package com.jaldavex.feature.rating.data.local

import com.jaldavex.core.storage.datastore.DataStoreSession
import app.preferences.PreferenceKey

class RatingLocalDataStore(private val localDataSource: DataStoreSession) {
    suspend fun setAppIsRated(isRated: Boolean) {
        localDataSource.put(AppIsRatedKey, isRated)
    }

    /**
     * Passes false to replace and returns its Boolean result; the other reset methods follow the
     * same pattern with 0L.
     */
    suspend fun resetAppIsRated(): Boolean =
        localDataSource.replace(AppIsRatedKey, false)

    suspend fun setRatingPopupDisplay(timeMillis: Long) {
        localDataSource.put(RatingPopupDisplayKey, timeMillis)
    }

    suspend fun resetRatingPopupDisplay(): Long =
        localDataSource.replace(RatingPopupDisplayKey, 0L)

    suspend fun resetRateAppNever(): Boolean =
        localDataSource.replace(RateAppNeverKey, false)

    /**
     * Read-modify-write through edit, so each result depends on the stored one: a stored 2 becomes
     * 3. A stored value that is not a Long makes the cast throw ClassCastException.
     */
    suspend fun incrementRateAppPopupDisplayNumber() {
        // A missing value counts as zero
        localDataSource.edit(RateAppPopupDisplayNumberKey) { storedDisplayNumber ->
            (storedDisplayNumber as Long? ?: 0L) + 1L
        }
    }

    suspend fun resetRateAppPopupDisplayNumber(): Long =
        localDataSource.replace(RateAppPopupDisplayNumberKey, 0L)

    suspend fun setWonBets(count: Long) {
        localDataSource.put(WonBetsKey, count)
    }

    suspend fun resetWonBets(): Long =
        localDataSource.replace(WonBetsKey, 0L)

    /**
     * Resets each key in turn as separate suspend calls, so if one call throws, the keys before it
     * are already reset.
     */
    suspend fun clearAll() {
        localDataSource.reset(RatingPopupDisplayKey)
        localDataSource.reset(AppIsRatedKey)
        localDataSource.reset(RateAppNeverKey)
        localDataSource.reset(RateAppPopupDisplayNumberKey)
        localDataSource.reset(WonBetsKey)
    }

    /**
     * The keys are private, so every read and write of these entries goes through the methods
     * above.
     */
    companion object {
        private val AppIsRatedKey = object : PreferenceKey.BooleanPreferenceKey {
            override val keyName: String = "AppIsRated"
        }
        private val RateAppNeverKey = object : PreferenceKey.BooleanPreferenceKey {
            override val keyName: String = "RateAppNever"
        }
        private val RatingPopupDisplayKey = object : PreferenceKey.LongPreferenceKey {
            override val keyName: String = "RatingPopupDisplay"
        }
        private val RateAppPopupDisplayNumberKey = object : PreferenceKey.LongPreferenceKey {
            override val keyName: String = "RateAppPopupDisplayNumber"
        }
        private val WonBetsKey = object : PreferenceKey.LongPreferenceKey {
            override val keyName: String = "WonBets"
        }
    }
}
