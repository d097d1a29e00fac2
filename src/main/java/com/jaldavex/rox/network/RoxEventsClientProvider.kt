/*
 * Dagger Factory that builds a new RoxEventsClient on every get(), taking Retrofit from the
 * injected provider at that moment. The static create() builds the factory, and newInstance()
 * builds a client directly from a Retrofit instance.
 */
package com.jaldavex.rox.network

import javax.inject.Provider
import dagger.internal.Factory

import retrofit2.Retrofit

class RoxEventsClientProvider(
    private val retrofitProvider: Provider<Retrofit>
) : Factory<RoxEventsClient> {

    override fun get(): RoxEventsClient {
        return newInstance(retrofitProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(retrofitProvider: Provider<Retrofit>): RoxEventsClientProvider {
            return RoxEventsClientProvider(retrofitProvider)
        }

        fun newInstance(retrofit: Retrofit): RoxEventsClient {
            return RoxEventsClient(retrofit)
        }
    }
}
