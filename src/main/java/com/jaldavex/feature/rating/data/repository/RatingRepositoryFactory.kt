package com.jaldavex.feature.rating.data.repository

import com.jaldavex.feature.rating.data.local.RatingLocalDataStore
import galsavex.ui.banner.Provider
import inject.Supplier
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Each get() creates a new repository and queries both suppliers on that call, so it takes
 * whatever store and dispatcher they return then.
 */
class RatingRepositoryFactory(
    private val ratingDataStore: Supplier<RatingLocalDataStore>,
    private val defaultDispatcher: Supplier<CoroutineDispatcher>,
) : Provider<RatingRepositoryImpl> {
    companion object {
        @JvmStatic
        fun create(
            ratingDataStore: Supplier<RatingLocalDataStore>,
            defaultDispatcher: Supplier<CoroutineDispatcher>,
        ): RatingRepositoryFactory = RatingRepositoryFactory(ratingDataStore, defaultDispatcher)

        fun createRatingRepository(
            ratingDataStore: RatingLocalDataStore,
            defaultDispatcher: CoroutineDispatcher,
        ): RatingRepositoryImpl = RatingRepositoryImpl(ratingDataStore, defaultDispatcher)
    }
    override fun get(): RatingRepositoryImpl =
        createRatingRepository(
            ratingDataStore = ratingDataStore.get(),
            defaultDispatcher = defaultDispatcher.get()
        )
}
