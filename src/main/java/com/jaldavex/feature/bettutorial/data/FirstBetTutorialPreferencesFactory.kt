/*
 * Builds FirstBetTutorialPreferences for Dagger by resolving the DataStoreSession provider and
 * passing the result to the constructor.
 */
package com.jaldavex.feature.bettutorial.data

import com.jaldavex.core.storage.datastore.DataStoreSession
import dagger.internal.Factory
import javax.inject.Provider

class FirstBetTutorialPreferencesFactory(
    private val localDataSource: Provider<DataStoreSession>,
) : Factory<FirstBetTutorialPreferences> {
    /**
     * A new preferences object is made on every call; the stored values live in the
     * DataStoreSession, not in the instance.
     */
    override fun get(): FirstBetTutorialPreferences = createPreferences(localDataSource.get())

    companion object {
        @JvmStatic
        fun create(localDataSource: Provider<DataStoreSession>): FirstBetTutorialPreferencesFactory = FirstBetTutorialPreferencesFactory(localDataSource)

        fun createPreferences(localDataSource: DataStoreSession): FirstBetTutorialPreferences = FirstBetTutorialPreferences(localDataSource)
    }
}
