package app.abtest

import com.jaldavex.core.storage.datastore.DataStoreSession
import mo0.c_2

/**
 * Each call to get() constructs a new AbTestStorage around the current data store session.
 */
class AbTestStorageProvider(
    private val jaldavexLocalDataSource: vq0.a_2<DataStoreSession>,
) : c_2<AbTestStorage> {
    override fun get(): AbTestStorage = AbTestStorageProvider.createStorage(jaldavexLocalDataSource.get())

    /**
     * create() wraps the supplier, and createStorage() builds directly from a session.
     */
    companion object Factory {
        @JvmStatic
        fun create(jaldavexLocalDataSource: vq0.a_2<DataStoreSession>): AbTestStorageProvider =
            AbTestStorageProvider(jaldavexLocalDataSource = jaldavexLocalDataSource)

        fun createStorage(jaldavexLocalDataSource: DataStoreSession): AbTestStorage =
            AbTestStorage(jaldavexLocalDataSource = jaldavexLocalDataSource)
    }
}
