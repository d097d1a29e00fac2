/*
 * Dagger Factory that builds a new PushTokenClient on every get(), taking Retrofit from the
 * injected provider at that moment. The static create() builds the factory, and newInstance()
 * builds a client directly from a Retrofit instance.
 */
package com.jaldavex.rox.network

import javax.inject.Provider
import dagger.internal.Factory

import retrofit2.Retrofit

class PushTokenClientProvider(
    private val retrofitProvider: Provider<Retrofit>
) : Factory<PushTokenClient> {

    override fun get(): PushTokenClient {
        return newInstance(retrofitProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(retrofitProvider: Provider<Retrofit>): PushTokenClientProvider {
            return PushTokenClientProvider(retrofitProvider)
        }

        fun newInstance(retrofit: Retrofit): PushTokenClient {
            return PushTokenClient(retrofit)
        }
    }
}
