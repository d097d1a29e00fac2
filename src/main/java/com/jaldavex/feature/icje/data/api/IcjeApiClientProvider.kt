/*
 * Dagger-style factory that builds an IcjeApiClient from providers of its Retrofit instance and
 * I/O dispatcher.
 */
package com.jaldavex.feature.icje.data.api

import dagger.internal.Factory
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Provider
import retrofit2.Retrofit

class IcjeApiClientProvider(
    private val retrofit: Provider<Retrofit>,
    private val ioDispatcher: Provider<CoroutineDispatcher>,
) : Factory<IcjeApiClient> {

    /**
     * Resolves both providers and constructs a fresh client on every call; this factory caches no
     * instance.
     */
    override fun get(): IcjeApiClient = createApiClient(
        retrofit.get(), ioDispatcher.get(),
    )

    companion object {

        @JvmStatic
        fun create(
            retrofit: Provider<Retrofit>,
            ioDispatcher: Provider<CoroutineDispatcher>,
        ): IcjeApiClientProvider = IcjeApiClientProvider(
            retrofit,
            ioDispatcher,
        )

        // Direct construction path for callers that already hold concrete dependencies rather than
        // providers.
        fun createApiClient(
            retrofit: Retrofit,
            ioDispatcher: CoroutineDispatcher,
        ): IcjeApiClient = IcjeApiClient(
            retrofit,
            ioDispatcher,
        )
    }
}
