package streaming.api

import mo0.c_2
import retrofit2.Retrofit
import vq0.a_2

class StreamingApiClientProvider internal constructor(private val retrofit: a_2<Retrofit>) :
    c_2<StreamingApiClient> {
    /**
     * Each call builds a new StreamingApiClient from the Retrofit read on that call.
     */
    override fun get(): StreamingApiClient {
        return provideStreamingApiClient(retrofit.get())
    }

    companion object {
        @JvmStatic
        fun create(retrofit: a_2<Retrofit>): StreamingApiClientProvider {
            // This only keeps the holder. Nothing is read until get().
            return StreamingApiClientProvider(retrofit)
        }

        fun provideStreamingApiClient(retrofit: Retrofit): StreamingApiClient {
            return StreamingApiClient(retrofit)
        }
    }
}
