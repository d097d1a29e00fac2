package com.jaldavex.rox.data

import com.jaldavex.core.storage.datastore.DataStoreSession
import mo0.c_2
import vq0.a_2

class AbTestRepositoryFactory(
    private val localDataSource: a_2<DataStoreSession>,
) : c_2<AbTestRepository> {

    /**
     * Each get() builds a new repository, so the in-memory experiences cache is not shared between
     * instances.
     */
    override fun get(): AbTestRepository = createRepository(localDataSource.get())

    companion object {
        @JvmStatic
        fun create(localDataSource: a_2<DataStoreSession>): AbTestRepositoryFactory {
            return AbTestRepositoryFactory(localDataSource)
        }

        fun createRepository(localDataSource: DataStoreSession): AbTestRepository {
            return AbTestRepository(localDataSource)
        }
    }
}
