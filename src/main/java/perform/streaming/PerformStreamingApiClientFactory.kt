/*
 * Dagger-style factory that builds streaming API clients from a Retrofit provider. Each get call
 * fetches the Retrofit instance and creates a new client; create and createApiClient serve as
 * static entry points.
 */
package perform.streaming

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class PerformStreamingApiClientFactory(private val retrofit: Provider<Retrofit>) :
    Factory<PerformStreamingApiClient> {
    override fun get(): PerformStreamingApiClient {
        return createApiClient(retrofit.get())
    }

    companion object {

        @JvmStatic
        fun create(retrofit: Provider<Retrofit>): PerformStreamingApiClientFactory {
            return PerformStreamingApiClientFactory(retrofit)
        }

        fun createApiClient(retrofit: Retrofit): PerformStreamingApiClient {
            return PerformStreamingApiClient(retrofit)
        }

    }


}
