/*
 * Dagger Factory that builds a new RoxAbTestApiClient on every get(), taking Retrofit from the
 * injected provider at that moment. The static create() builds the factory, and newInstance()
 * builds a client directly from a Retrofit instance.
 */
package com.jaldavex.rox.network

import javax.inject.Provider
import dagger.internal.Factory

import retrofit2.Retrofit

class RoxAbTestApiClientProvider(
    private val retrofitProvider: Provider<Retrofit>
) : Factory<RoxAbTestApiClient> {

    override fun get(): RoxAbTestApiClient {
        return newInstance(retrofitProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(retrofitProvider: Provider<Retrofit>): RoxAbTestApiClientProvider {
            return RoxAbTestApiClientProvider(retrofitProvider)
        }

        fun newInstance(retrofit: Retrofit): RoxAbTestApiClient {
            return RoxAbTestApiClient(retrofit)
        }
    }
}
