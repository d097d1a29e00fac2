/*
 * Dagger factory for LoginApiClient: create only wraps the two providers, and get pulls a Retrofit
 * and a dispatcher from them and hands both to newInstance, which calls the constructor.
 */
package com.jaldavex.feature.login.data.api

import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit

class LoginApiClientFactory(
    private val retrofitClient: Provider<Retrofit>,
    private val ioDispatcher: Provider<CoroutineDispatcher>,
) : Factory<LoginApiClient> {
    /**
     * Every get builds a new client; whether the providers hand back shared instances depends on
     * them.
     */
    override fun get(): LoginApiClient =
        newInstance(
            retrofitClient = retrofitClient.get(),
            ioDispatcher = ioDispatcher.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            retrofitClient: Provider<Retrofit>,
            ioDispatcher: Provider<CoroutineDispatcher>,
        ): LoginApiClientFactory = LoginApiClientFactory(
            retrofitClient = retrofitClient,
            ioDispatcher = ioDispatcher,
        )

        // Usable directly when both dependencies are already resolved.
        fun newInstance(
            retrofitClient: Retrofit,
            ioDispatcher: CoroutineDispatcher,
        ): LoginApiClient = LoginApiClient(
            retrofitClient = retrofitClient,
            ioDispatcher = ioDispatcher,
        )
    }
}
