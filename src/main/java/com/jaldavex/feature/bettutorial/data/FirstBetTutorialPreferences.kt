package com.jaldavex.feature.bettutorial.data

import app.preferences.PreferenceKey
import com.jaldavex.core.storage.datastore.DataStoreSession
import java.util.Date

/**
 * Manages persistent storage for first bet tutorial state.
 *
 * Tracks two key pieces of information:
 * - Whether the tutorial has been completed (prevents showing it multiple times)
 * - When it was last displayed (used for the 3-day cooldown between displays)
 *
 * Uses DataStore for persistent key-value storage across app restarts.
 */
class FirstBetTutorialPreferences(
    private val localDataSource: DataStoreSession,
) {
    /**
     * Retrieves the timestamp of when the tutorial was last displayed.
     *
     * @return Unix timestamp in milliseconds (0 if never displayed)
     */
    suspend fun getDisplayedDate(): Long = localDataSource.replace(DISPLAYED_DATE, 0L)

    /**
     * Checks whether the user has completed the first bet tutorial.
     *
     * @return true if tutorial has been completed, false otherwise
     */
    suspend fun isCompleted(): Boolean = localDataSource.replace(COMPLETED, false)

    /**
     * Marks the tutorial as completed.
     *
     * Once completed, the tutorial will never be shown again.
     */
    suspend fun markCompleted() {
        // Nothing in this class resets this flag, so once it is written the completed check stays
        // true.
        localDataSource.put(COMPLETED, true)
    }

    /**
     * Saves the current timestamp as the last display time.
     *
     * Called each time the tutorial is shown to implement the 3-day cooldown.
     */
    suspend fun saveDisplayedDate() {
        // This is wall-clock time. Moving the device clock back lengthens the three-day wait, and
        // moving it forward shortens it.
        localDataSource.put(DISPLAYED_DATE, Date().time)
    }

    /**
     * The keyName strings are the stored keys. Renaming one orphans saved values, and reads then
     * fall back to false and 0.
     */
    companion object {
        private object COMPLETED : PreferenceKey.BooleanPreferenceKey {
            override val keyName: String = "firstBetTutorialCompleted"
        }

        private object DISPLAYED_DATE : PreferenceKey.LongPreferenceKey {
            override val keyName: String = "firstBetTutorialDisplayedDate"
        }
    }
}
