/*
 * A Dagger-style factory that takes a DataStoreSession from its provider on each get and wraps it
 * in a new RegisterLocalDataSource.
 */
package app.register.storage

import com.jaldavex.core.storage.datastore.DataStoreSession

class RegisterLocalDataSourceProvider(
    private val localDataSource: javax.inject.Provider<DataStoreSession>
) : dagger.internal.Factory<RegisterLocalDataSource> {

    override fun get(): RegisterLocalDataSource {
        return createInstance(localDataSource.get())
    }

    companion object {

        @JvmStatic
        fun create(
            localDataSource: javax.inject.Provider<DataStoreSession>
        ): RegisterLocalDataSourceProvider {
            return RegisterLocalDataSourceProvider(localDataSource)
        }

        fun createInstance(
            localDataSource: DataStoreSession
        ): RegisterLocalDataSource {
            // Calls the @Inject constructor directly, so any change to its parameters must be
            // mirrored here and in get.
            return RegisterLocalDataSource(localDataSource)
        }
    }
}
