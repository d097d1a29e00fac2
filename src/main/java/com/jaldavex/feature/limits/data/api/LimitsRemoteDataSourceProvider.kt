package com.jaldavex.feature.limits.data.api

import kotlinx.coroutines.CoroutineDispatcher
import mo0.c_2
import retrofit2.Retrofit

internal class LimitsRemoteDataSourceProvider(
    private val retrofit: vq0.a_2<Retrofit>,
    private val ioDispatcher: vq0.a_2<CoroutineDispatcher>,
) : c_2<LimitsRemoteDataSource>{

    /**
     * Each get builds a new data source, which creates its own service from the Retrofit instance.
     */
    override fun get() = createDataSource(retrofit.get(), ioDispatcher.get())

    companion object Factory {
        @JvmStatic
        fun create(
            retrofit: vq0.a_2<Retrofit>,
            ioDispatcher: vq0.a_2<CoroutineDispatcher>,
        ) = LimitsRemoteDataSourceProvider(retrofit, ioDispatcher)

        // Arguments pass through unchanged; nothing is cached here.
        fun createDataSource(
            retrofit: Retrofit,
            ioDispatcher: CoroutineDispatcher,
        ) = LimitsRemoteDataSource(retrofit, ioDispatcher)

    }
}
