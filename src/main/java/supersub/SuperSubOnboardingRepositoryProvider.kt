/*
 * Supplies SuperSubOnboardingRepository instances through the javax.inject Provider interface.
 * Each get call takes a fresh DataStoreSession from the wrapped provider and passes it to
 * newInstance, so every call yields a new repository. create only wraps a provider, while
 * newInstance builds a repository directly from a session.
 */
package supersub

import com.jaldavex.core.storage.datastore.DataStoreSession
import javax.inject.Provider

class SuperSubOnboardingRepositoryProvider(
    private val localDataSourceProvider: Provider<DataStoreSession>
) : Provider<SuperSubOnboardingRepository> {

    override fun get(): SuperSubOnboardingRepository = newInstance(
        localDataSourceProvider.get()
    )

    companion object {

        @JvmStatic
        fun create(
            localDataSourceProvider: Provider<DataStoreSession>
        ): SuperSubOnboardingRepositoryProvider = SuperSubOnboardingRepositoryProvider(
            localDataSourceProvider = localDataSourceProvider
        )

        fun newInstance(
            localDataSource: DataStoreSession
        ): SuperSubOnboardingRepository = SuperSubOnboardingRepository(
            localDataSource = localDataSource
        )
    }
}
