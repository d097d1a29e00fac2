package com.jaldavex.feature.rating.data.local

import com.jaldavex.core.storage.datastore.DataStoreSession
import galsavex.ui.banner.Provider
import inject.Supplier

/**
 * Each get() builds a new data store and asks the supplier for the session at that moment, not at
 * construction.
 */
class RatingLocalDataStoreFactory(
    private val localDataSource: Supplier<DataStoreSession>,
) : Provider<RatingLocalDataStore> {
    companion object {
        @JvmStatic
        fun create(localDataSource: Supplier<DataStoreSession>): RatingLocalDataStoreFactory =
            RatingLocalDataStoreFactory(localDataSource)

        fun createRatingLocalDataStore(localDataSource: DataStoreSession): RatingLocalDataStore =
            RatingLocalDataStore(localDataSource)
    }
    override fun get(): RatingLocalDataStore =
        createRatingLocalDataStore(localDataSource = localDataSource.get())
}
