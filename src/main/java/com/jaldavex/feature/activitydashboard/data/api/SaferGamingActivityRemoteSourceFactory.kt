package com.jaldavex.feature.activitydashboard.data.api

import kotlinx.coroutines.CoroutineDispatcher
import mo0.c_2
import retrofit2.Retrofit

class SaferGamingActivityRemoteSourceFactory(
    private val ioDispatcher: vq0.a_2<CoroutineDispatcher>,
    private val retrofitClient: vq0.a_2<Retrofit>,
) : c_2<SaferGamingActivityRemoteSource> {
    /**
     * Each get() reads both providers and builds a new source, so nothing is cached here. Every
     * source also creates its own API proxy on first use.
     */
    override fun get(): SaferGamingActivityRemoteSource =
        createRemoteSource(
            ioDispatcher = ioDispatcher.get(),
            retrofitClient = retrofitClient.get(),
        )

    companion object {
        @JvmStatic
        fun createFactory(
            ioDispatcher: vq0.a_2<CoroutineDispatcher>,
            retrofitClient: vq0.a_2<Retrofit>,
        ): SaferGamingActivityRemoteSourceFactory =
            SaferGamingActivityRemoteSourceFactory(
                ioDispatcher = ioDispatcher,
                retrofitClient = retrofitClient,
            )

        // Builds a source from ready values when no providers are at hand.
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
