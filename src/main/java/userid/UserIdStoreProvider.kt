/*
 * A Dagger factory for UserIdStore: get() takes a fresh DataStoreSession from the injected
 * Provider and passes it to createUserIdStore.
 */
package userid

import com.jaldavex.core.storage.datastore.DataStoreSession

/**
 * Each get() creates a new UserIdStore, which reads the stored id again.
 */
class UserIdStoreProvider(private val localDataSource: javax.inject.Provider<DataStoreSession>) :
    dagger.internal.Factory<UserIdStore> {
    override fun get(): UserIdStore = createUserIdStore(localDataSource.get())

    companion object {
        @JvmStatic
        fun create(localDataSource: javax.inject.Provider<DataStoreSession>): UserIdStoreProvider =
            UserIdStoreProvider(localDataSource)

        // Builds the store from a session already in hand, with no Provider involved.
        fun createUserIdStore(localDataSource: DataStoreSession): UserIdStore =
            UserIdStore(localDataSource)
    }
}
