package com.jaldavex.rox.network

import retrofit2.Retrofit

internal class RoxEventsClientProvider(
    private val retrofitProvider: vq0.a_2<Retrofit>
) : mo0.c_2<RoxEventsClient> {

    /**
     * Each get() builds a new client from retrofitProvider's current Retrofit; nothing is cached
     * or shared.
     */
    override fun get(): RoxEventsClient {
        return newInstance(retrofitProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(retrofitProvider: vq0.a_2<Retrofit>): RoxEventsClientProvider {
            return RoxEventsClientProvider(retrofitProvider)
        }

        fun newInstance(retrofit: Retrofit): RoxEventsClient {
            return RoxEventsClient(retrofit)
        }
    }
}
