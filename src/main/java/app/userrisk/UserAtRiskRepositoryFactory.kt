/*
 * Dagger-style Factory for UserAtRiskRepository: create wraps a DataStoreSession provider, and
 * each get resolves that provider and passes the session to newInstance, so every call yields a
 * new repository.
 */
package app.userrisk

import com.jaldavex.core.storage.datastore.DataStoreSession
import dagger.internal.Factory
import javax.inject.Provider

class UserAtRiskRepositoryFactory(
    private val jaldavexLocalDataSource: @JvmSuppressWildcards Provider<DataStoreSession>,
) : Factory<UserAtRiskRepository> {
    override fun get(): UserAtRiskRepository {
        return newInstance(jaldavexLocalDataSource.get())
    }

    companion object {
        @JvmStatic
        fun create(jaldavexLocalDataSource: @JvmSuppressWildcards Provider<DataStoreSession>): UserAtRiskRepositoryFactory {
            return UserAtRiskRepositoryFactory(jaldavexLocalDataSource)
        }

        /**
         * Builds the repository directly from a session, skipping the provider.
         */
        fun newInstance(jaldavexLocalDataSource: DataStoreSession): UserAtRiskRepository {
            return UserAtRiskRepository(jaldavexLocalDataSource)
        }
    }
}
