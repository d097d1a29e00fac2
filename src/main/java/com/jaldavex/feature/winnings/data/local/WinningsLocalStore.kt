/*
 * Stores a Boolean flag for skipping the breaking animation in a DataStoreSession. Both methods
 * switch to the injected dispatcher before touching storage, and both use the same companion key,
 * so they act on the same stored entry.
 */
package com.jaldavex.feature.winnings.data.local

import com.jaldavex.core.storage.datastore.DataStoreSession
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.preferences.PreferenceKey

class WinningsLocalStore @Inject constructor(
    private val localDataSource: DataStoreSession,
    private val dispatcher: CoroutineDispatcher,
) {

    suspend fun setShouldSkipBreakingAnimation(shouldSkip: Boolean) = withContext(dispatcher) {
        localDataSource.put(
            storeKey = shouldSkipBreakingAnimationKey,
            value = shouldSkip
        )
    }

    /**
     * The result is whatever replace returns when it is given the shared key and false as its
     * value.
     */
    suspend fun getShouldSkipBreakingAnimation() = withContext(dispatcher) {
        localDataSource.replace(
            storeKey = shouldSkipBreakingAnimationKey,
            value = false
        )
    }

    companion object {
        /**
         * Changing keyName points both methods at a different stored entry, so a previously saved
         * flag would no longer be read.
         */
        private val shouldSkipBreakingAnimationKey = object : PreferenceKey.BooleanPreferenceKey {
            override val keyName: String = "shouldSkipBreakingAnimation"
        }
    }
}
