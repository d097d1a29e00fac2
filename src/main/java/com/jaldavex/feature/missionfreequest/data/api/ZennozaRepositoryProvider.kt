/*
 * Supplies ZennozaRepository instances to Dagger. create wraps the two providers, and each get
 * resolves both and builds a new repository through newInstance, which can also be called directly
 * with ready values.
 */
package com.jaldavex.feature.missionfreequest.data.api

import kotlinx.coroutines.CoroutineDispatcher
import dagger.internal.Factory
import retrofit2.Retrofit
import javax.inject.Provider

class ZennozaRepositoryProvider(
    private val retrofit: Provider<Retrofit>,
    private val dispatcherIo: Provider<CoroutineDispatcher>,
) : Factory<ZennozaRepository> {
    /**
     * Nothing is cached here, so two get calls yield two separate repositories.
     */
    override fun get(): ZennozaRepository =
        newInstance(retrofit.get(), dispatcherIo.get())

    companion object {
        @JvmStatic
        fun create(
            retrofit: Provider<Retrofit>,
            dispatcherIo: Provider<CoroutineDispatcher>,
        ): ZennozaRepositoryProvider = ZennozaRepositoryProvider(retrofit, dispatcherIo)

        // Skips the providers for callers that already hold a Retrofit and a dispatcher.
        fun newInstance(
            retrofit: Retrofit,
            dispatcherIo: CoroutineDispatcher,
        ): ZennozaRepository = ZennozaRepository(retrofit, dispatcherIo)
    }
}
