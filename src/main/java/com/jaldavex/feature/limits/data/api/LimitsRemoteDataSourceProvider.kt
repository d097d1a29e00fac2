/*
 * Builds LimitsRemoteDataSource for dependency injection. create wraps the Retrofit and dispatcher
 * providers, and get() resolves both and passes them to createDataSource.
 */
package com.jaldavex.feature.limits.data.api

import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit

internal class LimitsRemoteDataSourceProvider(
    private val retrofit: javax.inject.Provider<Retrofit>,
    private val ioDispatcher: javax.inject.Provider<CoroutineDispatcher>,
) : dagger.internal.Factory<LimitsRemoteDataSource>{

    /**
     * Each call makes a new data source, and with it a new service proxy.
     */
    override fun get() = createDataSource(retrofit.get(), ioDispatcher.get())

    companion object Factory {
        @JvmStatic
        fun create(
            retrofit: javax.inject.Provider<Retrofit>,
            ioDispatcher: javax.inject.Provider<CoroutineDispatcher>,
        ) = LimitsRemoteDataSourceProvider(retrofit, ioDispatcher)

        fun createDataSource(
            retrofit: Retrofit,
            ioDispatcher: CoroutineDispatcher,
        ) = LimitsRemoteDataSource(retrofit, ioDispatcher)

    }
}
