/*
 * Dagger factory that creates a new StreamingApiClient on every get(), and with it a new
 * StreamingApi service, using the Retrofit its Provider returns at that moment. create wraps the
 * Provider.
 */
package streaming.api

import dagger.internal.Factory
import retrofit2.Retrofit
import javax.inject.Provider

class StreamingApiClientProvider internal constructor(private val retrofit: Provider<Retrofit>) :
    Factory<StreamingApiClient> {
    override fun get(): StreamingApiClient {
        return provideStreamingApiClient(retrofit.get())
    }

    companion object {
        @JvmStatic
        fun create(retrofit: Provider<Retrofit>): StreamingApiClientProvider {
            return StreamingApiClientProvider(retrofit)
        }

        fun provideStreamingApiClient(retrofit: Retrofit): StreamingApiClient {
            return StreamingApiClient(retrofit)
        }
    }
}
