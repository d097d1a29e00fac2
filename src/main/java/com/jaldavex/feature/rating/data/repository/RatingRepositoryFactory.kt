/*
 * Provider that builds a RatingRepositoryImpl from a RatingLocalDataStore and a
 * CoroutineDispatcher, pulling both from their javax.inject providers only when get is called. The
 * static create wraps the two providers, while createRatingRepository builds a repository directly
 * from ready instances.
 */
package com.jaldavex.feature.rating.data.repository

import com.jaldavex.feature.rating.data.local.RatingLocalDataStore
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineDispatcher

class RatingRepositoryFactory(
    private val ratingDataStore: javax.inject.Provider<RatingLocalDataStore>,
    private val defaultDispatcher: javax.inject.Provider<CoroutineDispatcher>,
) : Provider<RatingRepositoryImpl> {
    companion object {
        @JvmStatic
        fun create(
            ratingDataStore: javax.inject.Provider<RatingLocalDataStore>,
            defaultDispatcher: javax.inject.Provider<CoroutineDispatcher>,
        ): RatingRepositoryFactory = RatingRepositoryFactory(ratingDataStore, defaultDispatcher)

        fun createRatingRepository(
            ratingDataStore: RatingLocalDataStore,
            defaultDispatcher: CoroutineDispatcher,
        ): RatingRepositoryImpl = RatingRepositoryImpl(ratingDataStore, defaultDispatcher)
    }
    /**
     * Each call resolves both providers and constructs a new repository, so repositories returned
     * here do not share the in-memory rated flag.
     */
    override fun get(): RatingRepositoryImpl =
        createRatingRepository(
            ratingDataStore = ratingDataStore.get(),
            defaultDispatcher = defaultDispatcher.get()
        )
}
