/*
 * Dagger factory for ZennozaPreferencesStore. get() resolves both providers on each call and
 * passes the results to newInstance, so every call builds a new store. create only wraps the two
 * providers in a factory.
 */
package com.jaldavex.feature.missionfreequest.data.local

import com.jaldavex.core.storage.datastore.DataStoreSession
import dagger.`internal`.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

class ZennozaPreferencesStoreFactory(
  private val localDataSource: Provider<DataStoreSession>,
  private val ioDispatcher: Provider<CoroutineDispatcher>,
) : Factory<ZennozaPreferencesStore> {
  override fun `get`(): ZennozaPreferencesStore {
    return newInstance(localDataSource.`get`(), ioDispatcher.`get`())
  }

  public companion object {
    @JvmStatic
    public fun create(localDataSource: Provider<DataStoreSession>,
        ioDispatcher: Provider<CoroutineDispatcher>): ZennozaPreferencesStoreFactory =
        ZennozaPreferencesStoreFactory(localDataSource, ioDispatcher)

    /**
     * Builds the store straight from resolved dependencies, without providers.
     */
    public fun
        newInstance(localDataSource: DataStoreSession, ioDispatcher: CoroutineDispatcher):
        ZennozaPreferencesStore = ZennozaPreferencesStore(localDataSource, ioDispatcher)
  }
}
