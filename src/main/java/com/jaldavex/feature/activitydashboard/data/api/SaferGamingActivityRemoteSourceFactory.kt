/*
 * Dagger Factory that stores providers for the dispatcher and the Retrofit client and resolves
 * them only when get is called. The static createFactory builds the factory itself.
 * createRemoteSource takes already-resolved values, so it can build a remote source directly
 * without providers.
 */
package com.jaldavex.feature.activitydashboard.data.api

import kotlinx.coroutines.CoroutineDispatcher
import dagger.internal.Factory
import retrofit2.Retrofit

class SaferGamingActivityRemoteSourceFactory(
    private val ioDispatcher: javax.inject.Provider<CoroutineDispatcher>,
    private val retrofitClient: javax.inject.Provider<Retrofit>,
) : Factory<SaferGamingActivityRemoteSource> {
    /**
     * Each call resolves both providers again and returns a new SaferGamingActivityRemoteSource.
     * This factory does not cache the instance.
     */
    override fun get(): SaferGamingActivityRemoteSource =
        createRemoteSource(
            ioDispatcher = ioDispatcher.get(),
            retrofitClient = retrofitClient.get(),
        )

    companion object {
        // JvmStatic exposes createFactory as a static method on the class for Java callers, not
        // only through the Companion object.
        @JvmStatic
        fun createFactory(
            ioDispatcher: javax.inject.Provider<CoroutineDispatcher>,
            retrofitClient: javax.inject.Provider<Retrofit>,
        ): SaferGamingActivityRemoteSourceFactory =
            SaferGamingActivityRemoteSourceFactory(
                ioDispatcher = ioDispatcher,
                retrofitClient = retrofitClient,
            )

        // Used by get, and callable directly when a dispatcher and client are already at hand.
        fun createRemoteSource(
            ioDispatcher: CoroutineDispatcher,
            retrofitClient: Retrofit,
        ): SaferGamingActivityRemoteSource =
            SaferGamingActivityRemoteSource(
                ioDispatcher = ioDispatcher,
                retrofitClient = retrofitClient,
            )
    }
}
