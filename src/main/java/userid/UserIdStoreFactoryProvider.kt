package userid

import com.jaldavex.core.storage.datastore.DataStoreSession

/**
 * Each get() creates a new UserIdStore, which reads the stored id again.
 */
class UserIdStoreFactoryProvider(private val localDataSource: vq0.a_2<DataStoreSession>) :
    mo0.c_2<UserIdStore> {
    override fun get(): UserIdStore = createUserIdStore(localDataSource.get())

    companion object {
        @JvmStatic
        fun create(localDataSource: vq0.a_2<DataStoreSession>): UserIdStoreFactoryProvider =
            UserIdStoreFactoryProvider(localDataSource)

        fun createUserIdStore(localDataSource: DataStoreSession): UserIdStore =
            UserIdStore(localDataSource)
    }
}
