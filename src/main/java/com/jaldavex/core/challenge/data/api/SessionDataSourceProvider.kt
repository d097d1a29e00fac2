/*
 * Supplies SessionDataSource to Dagger: get resolves the Retrofit and dispatcher providers each
 * time it is called and hands them to newInstance, so each get constructs a separate instance with
 * no sharing between calls.
 */
package com.jaldavex.core.challenge.data.api

import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit

internal class SessionDataSourceProvider(
    private val retrofit: Provider<Retrofit>,
    private val ioDispatcher: Provider<CoroutineDispatcher>,
) : Factory<SessionDataSource> {

    override fun get(): SessionDataSource {
        return newInstance(retrofit.get(), ioDispatcher.get())
    }

    companion object {
        @JvmStatic
        fun create(
            retrofit: Provider<Retrofit>,
            ioDispatcher: Provider<CoroutineDispatcher>,
        ): SessionDataSourceProvider {
            // Only captures the providers, which are resolved later, once per get call.
            return SessionDataSourceProvider(retrofit, ioDispatcher)
        }

        fun newInstance(retrofit: Retrofit, ioDispatcher: CoroutineDispatcher): SessionDataSource {
            return SessionDataSource(retrofit, ioDispatcher)
        }
    }
}
