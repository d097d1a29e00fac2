/*
 * Dagger factory that builds an OngoingBetsRepository from providers of the betting Retrofit and
 * the IO dispatcher, resolving them only when a repository is requested.
 */
package com.jaldavex.feature.evtavio.data.api

import dagger.internal.Factory
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Provider
import retrofit2.Retrofit

class OngoingBetsRepositoryProvider(
    private val retrofitBetting: Provider<Retrofit>,
    private val dispatcherIO: Provider<CoroutineDispatcher>,
) : Factory<OngoingBetsRepository> {
    /**
     * Each call resolves both providers again and returns a new repository; this factory keeps no
     * instance.
     */
    override fun get(): OngoingBetsRepository = newInstance(
        retrofitBetting = retrofitBetting.get(),
        dispatcherIO = dispatcherIO.get(),
    )

    companion object {
        // JvmStatic makes create callable as a static method from Java.
        @JvmStatic
        fun create(
            retrofitBetting: Provider<Retrofit>,
            dispatcherIO: Provider<CoroutineDispatcher>,
        ): OngoingBetsRepositoryProvider = OngoingBetsRepositoryProvider(retrofitBetting, dispatcherIO)

        // Builds the repository directly from dependencies that are already resolved, without
        // going through providers.
        fun newInstance(
            retrofitBetting: Retrofit,
            dispatcherIO: CoroutineDispatcher,
        ): OngoingBetsRepository = OngoingBetsRepository(retrofitBetting, dispatcherIO)
    }
}
