/*
 * Persists the theme mode as a string under the nightMode key of a DataStoreSession and turns
 * stored strings back into ThemeMode through ThemeMode.fromName. One-shot writes and reads switch
 * to the injected dispatcher, while nightModeFlow maps each value that the session's observe flow
 * emits.
 */
package com.jaldavex.feature.settings.data.repository

import app.preferences.PreferenceKey
import com.jaldavex.core.storage.datastore.DataStoreSession
import theme.ThemeMode
import repository.NightModeRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

public class NightModeRepositoryImpl(
    private val localDataSource: DataStoreSession,
    private val defaultDispatcher: CoroutineDispatcher,
) : NightModeRepository {

    override suspend fun saveNightMode(nightMode: ThemeMode) {
        withContext(defaultDispatcher) {
            // Stores the name string, which is the form fromName parses on every read path.
            localDataSource.put(nightModeKey, nightMode.name)
        }
    }

    override suspend fun loadNightMode(): ThemeMode = withContext(defaultDispatcher) {
        localDataSource
            .replace(nightModeKey, DEFAULT_VALUE)
            .let(ThemeMode.Companion::fromName)
    }

    /**
     * The flow is created once, when the repository is constructed. map does not switch
     * dispatchers, so fromName runs in the collector's context rather than on defaultDispatcher.
     */
    public override val nightModeFlow: Flow<ThemeMode> = localDataSource
        .observe(nightModeKey, DEFAULT_VALUE)
        .map(ThemeMode.Companion::fromName)

    public companion object {
        private const val DEFAULT_VALUE = "not_set"
        public val nightModeKey: PreferenceKey.StringPreferenceKey = object : PreferenceKey.StringPreferenceKey {
            override val keyName: String = "nightMode"
        }
    }
}
