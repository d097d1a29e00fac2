/*
 * Dagger factory that builds a new AbTestRepository on every get(), taking the DataStoreSession
 * from the provider at that moment. Its static helpers let generated code create either the
 * factory or the repository directly.
 */
package com.jaldavex.rox.data

import com.jaldavex.core.storage.datastore.DataStoreSession
import dagger.internal.Factory
import javax.inject.Provider

class AbTestRepositoryFactory(
    private val localDataSource: Provider<DataStoreSession>,
) : Factory<AbTestRepository> {

    override fun get(): AbTestRepository = createRepository(localDataSource.get())

    companion object {
        @JvmStatic
        fun create(localDataSource: Provider<DataStoreSession>): AbTestRepositoryFactory {
            return AbTestRepositoryFactory(localDataSource)
        }

        fun createRepository(localDataSource: DataStoreSession): AbTestRepository {
            return AbTestRepository(localDataSource)
        }
    }
}
