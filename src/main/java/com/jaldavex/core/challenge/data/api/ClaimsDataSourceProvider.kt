/*
 * Builds ClaimsDataSource instances for Dagger: get pulls a Retrofit and a dispatcher from their
 * providers at call time and passes them to newInstance, so every get call yields a new data
 * source with nothing cached here.
 */
package com.jaldavex.core.challenge.data.api

import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit

internal class ClaimsDataSourceProvider(
    private val retrofit: Provider<Retrofit>,
    private val ioDispatcher: Provider<CoroutineDispatcher>,
) : Factory<ClaimsDataSource> {

    override fun get(): ClaimsDataSource {
        return newInstance(retrofit.get(), ioDispatcher.get())
    }

    companion object {
        @JvmStatic
        fun create(
            retrofit: Provider<Retrofit>,
            ioDispatcher: Provider<CoroutineDispatcher>,
        ): ClaimsDataSourceProvider {
            // Only stores the providers; neither one is resolved until get runs.
            return ClaimsDataSourceProvider(retrofit, ioDispatcher)
        }

        fun newInstance(retrofit: Retrofit, ioDispatcher: CoroutineDispatcher): ClaimsDataSource {
            return ClaimsDataSource(retrofit, ioDispatcher)
        }
    }
}
