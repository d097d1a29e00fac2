package app.loginstate

import com.jaldavex.core.storage.datastore.DataStoreSession
import mo0.c_2
import vq0.a_2

class LoginFlagStoreProvider(
    private val localDataSource: a_2<DataStoreSession>
) : c_2<LoginFlagStore> {

    /**
     * Each call builds a new LoginFlagStore around the session fetched from the provider at that
     * moment.
     */
    override fun get(): LoginFlagStore = newInstance(localDataSource.get())

    companion object {
        @JvmStatic
        fun create(localDataSource: a_2<DataStoreSession>): LoginFlagStoreProvider =
            LoginFlagStoreProvider(localDataSource)

        fun newInstance(localDataSource: DataStoreSession): LoginFlagStore =
            LoginFlagStore(localDataSource)
    }
}
