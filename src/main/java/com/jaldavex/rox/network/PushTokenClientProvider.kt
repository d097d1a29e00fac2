package com.jaldavex.rox.network

import retrofit2.Retrofit

internal class PushTokenClientProvider(
    private val retrofitProvider: vq0.a_2<Retrofit>
) : mo0.c_2<PushTokenClient> {

    /**
     * Each get() builds a new client from retrofitProvider's current Retrofit; nothing is cached
     * or shared.
     */
    override fun get(): PushTokenClient {
        return newInstance(retrofitProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(retrofitProvider: vq0.a_2<Retrofit>): PushTokenClientProvider {
            return PushTokenClientProvider(retrofitProvider)
        }

        fun newInstance(retrofit: Retrofit): PushTokenClient {
            return PushTokenClient(retrofit)
        }
    }
}
