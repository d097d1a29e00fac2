/*
 * Dagger factory for AbTestStorage: each get() resolves the DataStoreSession provider and builds a
 * new AbTestStorage through createStorage, while create only wraps a provider into this factory.
 */
package app.abtest

import com.jaldavex.core.storage.datastore.DataStoreSession

class AbTestStorageProvider(
    private val jaldavexLocalDataSource: javax.inject.Provider<DataStoreSession>,
) : dagger.internal.Factory<AbTestStorage> {
    override fun get(): AbTestStorage = AbTestStorageProvider.createStorage(jaldavexLocalDataSource.get())

    companion object Factory {
        @JvmStatic
        fun create(jaldavexLocalDataSource: javax.inject.Provider<DataStoreSession>): AbTestStorageProvider =
            AbTestStorageProvider(jaldavexLocalDataSource = jaldavexLocalDataSource)

        fun createStorage(jaldavexLocalDataSource: DataStoreSession): AbTestStorage =
            AbTestStorage(jaldavexLocalDataSource = jaldavexLocalDataSource)
    }
}
