/*
 * Dagger-style factory that builds a new LoginFlagStore on every get() call, taking the
 * DataStoreSession from the Provider at that moment rather than when the factory itself is
 * created.
 */
package app.loginstate

import com.jaldavex.core.storage.datastore.DataStoreSession
import dagger.internal.Factory
import javax.inject.Provider

class LoginFlagStoreProvider(
    private val localDataSource: Provider<DataStoreSession>
) : Factory<LoginFlagStore> {

    override fun get(): LoginFlagStore = newInstance(localDataSource.get())

    companion object {
        @JvmStatic
        fun create(localDataSource: Provider<DataStoreSession>): LoginFlagStoreProvider =
            LoginFlagStoreProvider(localDataSource)

        fun newInstance(localDataSource: DataStoreSession): LoginFlagStore =
            LoginFlagStore(localDataSource)
    }
}
