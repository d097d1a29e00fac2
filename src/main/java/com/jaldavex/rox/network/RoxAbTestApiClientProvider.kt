package com.jaldavex.rox.network

import retrofit2.Retrofit

internal class RoxAbTestApiClientProvider(
    private val retrofitProvider: vq0.a_2<Retrofit>
) : mo0.c_2<RoxAbTestApiClient> {

    /**
     * Each get() builds a new client from the Retrofit that retrofitProvider returns at that
     * moment; nothing is cached.
     */
    override fun get(): RoxAbTestApiClient {
        return newInstance(retrofitProvider.get())
    }

    companion object {
        /**
         * Static so Java callers can reach it without the companion.
         */
        @JvmStatic
        fun create(retrofitProvider: vq0.a_2<Retrofit>): RoxAbTestApiClientProvider {
            return RoxAbTestApiClientProvider(retrofitProvider)
        }

        fun newInstance(retrofit: Retrofit): RoxAbTestApiClient {
            return RoxAbTestApiClient(retrofit)
        }
    }
}
