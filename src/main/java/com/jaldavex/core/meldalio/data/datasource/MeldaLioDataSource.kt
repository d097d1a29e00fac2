package com.jaldavex.core.meldalio.data.datasource

import com.jaldavex.core.storage.datastore.DataStoreSession
import app.meldalio.MeldaLioItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import app.preferences.PreferenceKey

class MeldaLioDataSource(
    private val localDataSource: DataStoreSession,
    private val dispatcherIO: CoroutineDispatcher,
) {
    /**
     * This shared flow is used to force the observation of the feature flip values.
     */
    private val changes = MutableSharedFlow<Unit>()

    /**
     * Observes the feature flag value. If the feature flag is overridden, the overridden value is returned.
     * If the feature flag value is not yet available, the default value is returned.
     *
     * @param key The feature flag key
     * @param defaultValue The default value of the feature flag
     * @return A flow of the feature flag value
     */
    fun observeFeature(key: String, defaultValue: Boolean): Flow<Boolean> {
        // For key "dark" the entries are "meldalio:dark" and "meldalio:dark_forced".
        val prefKey = createStoreKey(key.featureKey())
        val prefKeyForced = createStoreKey(key.forcedKey())
        // onStart emits once so values are observed immediately; each later emission of changes
        // makes transformLatest cancel the running combine and subscribe again.
        return changes.onStart { emit(Unit) }.transformLatest {
            // The forced entry wins, then the feature entry (which falls back to defaultValue).
            emitAll(
                combine(
                    localDataSource.observeEntries(prefKeyForced),
                    localDataSource.observe(prefKey, defaultValue),
                ) { overridden, value ->
                    overridden as Boolean? ?: value
                }.flowOn(dispatcherIO),
            )
        }
    }

    /**
     * Reads the feature flag value, from the forced entry when there is one, else from the feature entry,
     * falling back to the default value.
     */
    suspend fun initializeFeature(key: String, defaultValue: Boolean): Boolean = withContext(dispatcherIO) {
        val prefKeyForced = createStoreKey(key.forcedKey())

        // The Boolean from clear picks which entry replace sets to defaultValue: false means the
        // feature entry, true the forced one.
        if (!localDataSource.clear(prefKeyForced)) {
            val prefKey = createStoreKey(key.featureKey())
            localDataSource.replace(prefKey, defaultValue)
        } else {
            localDataSource.replace(prefKeyForced, defaultValue)
        }
    }

    /**
     * Overrides the feature flag value.
     *
     * @param key The feature flag key
     * @param newValue The value to override, or null to remove the override
     */
    suspend fun overrideFeature(key: String, newValue: Boolean?): Unit = withContext(dispatcherIO) {
        val prefKeyForced = createStoreKey(key.forcedKey())
        if (newValue != null) {
            localDataSource.put(prefKeyForced, newValue)
        } else {
            localDataSource.reset(prefKeyForced)
            // Only removal signals active observers to resubscribe; with none subscribed, emit
            // returns at once and the signal is lost.
            changes.emit(Unit)
        }
    }

    /**
     * Updates the feature flags.
     *
     * @param list The features to update
     */
    suspend fun updateFeatures(list: List<MeldaLioItem>) = withContext(dispatcherIO) {
        list.forEach {
            // Forced entries are never written here, so overrides keep precedence; an empty list
            // writes nothing.
            localDataSource.put(createStoreKey(it.enum.key.featureKey()), it.isEnabled)
        }
    }

    private fun createStoreKey(key: String): PreferenceKey = MeldaLioStoreKey(key)

    private fun String.featureKey(): String = "meldalio:$this"

    private fun String.forcedKey() = "${featureKey()}_forced"

    private class MeldaLioStoreKey(override val keyName: String) : PreferenceKey.BooleanPreferenceKey
}
