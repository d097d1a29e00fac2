/*
 * Provider that builds a RatingLocalDataStore, taking its DataStoreSession from an injected
 * javax.inject.Provider on each get, so every get returns a new store.
 */
package com.jaldavex.feature.rating.data.local

import com.jaldavex.core.storage.datastore.DataStoreSession
import dagger.internal.Provider

class RatingLocalDataStoreFactory(
    private val localDataSource: javax.inject.Provider<DataStoreSession>,
) : Provider<RatingLocalDataStore> {
    companion object {
        @JvmStatic
        fun create(localDataSource: javax.inject.Provider<DataStoreSession>): RatingLocalDataStoreFactory =
            RatingLocalDataStoreFactory(localDataSource)

        fun createRatingLocalDataStore(localDataSource: DataStoreSession): RatingLocalDataStore =
            RatingLocalDataStore(localDataSource)
    }
    override fun get(): RatingLocalDataStore =
        createRatingLocalDataStore(localDataSource = localDataSource.get())
}
