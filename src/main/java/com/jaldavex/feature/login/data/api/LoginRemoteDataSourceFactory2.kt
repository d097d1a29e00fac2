package com.jaldavex.feature.login.data.api

import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit

/**
 * Each get() pulls fresh values from both providers and builds a new data source. Nothing is
 * cached.
 */
class LoginRemoteDataSourceFactory2(
    private val retrofitClient: Provider<Retrofit>,
    private val ioDispatcher: Provider<CoroutineDispatcher>,
) : Factory<LoginRemoteDataSource2> {
    override fun get(): LoginRemoteDataSource2 =
        newInstance(
            retrofitClient = retrofitClient.get(),
            ioDispatcher = ioDispatcher.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            retrofitClient: Provider<Retrofit>,
            ioDispatcher: Provider<CoroutineDispatcher>,
        ): LoginRemoteDataSourceFactory2 = LoginRemoteDataSourceFactory2(
            retrofitClient = retrofitClient,
            ioDispatcher = ioDispatcher,
        )

        // This builds directly from already resolved dependencies and bypasses the providers.
        fun newInstance(
            retrofitClient: Retrofit,
            ioDispatcher: CoroutineDispatcher,
        ): LoginRemoteDataSource2 = LoginRemoteDataSource2(
            retrofitClient = retrofitClient,
            ioDispatcher = ioDispatcher,
        )
    }
}
