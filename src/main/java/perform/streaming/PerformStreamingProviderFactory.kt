/*
 * Dagger-style factory that produces PerformStreamingProvider instances from a client provider.
 * Each get call asks the provider for a client and wraps it in a new PerformStreamingProvider.
 * create builds the factory itself, and createPerformStreamingProvider does the wrapping directly
 * when a client is already at hand.
 */
package perform.streaming

import com.jaldavex.streaming.providers.perform.PerformStreamingProvider
import dagger.internal.Factory
import javax.inject.Provider

class PerformStreamingProviderFactory(
    private val performStreamingApiClient: Provider<PerformStreamingApiClient>
) : Factory<PerformStreamingProvider> {

    override fun get(): PerformStreamingProvider {
        return createPerformStreamingProvider(performStreamingApiClient.get())
    }

    companion object{

        @JvmStatic
        fun create(performStreamingApiClient: Provider<PerformStreamingApiClient>)
        : PerformStreamingProviderFactory{
            return PerformStreamingProviderFactory(performStreamingApiClient)
        }

        fun createPerformStreamingProvider(performStreamingApiClient: PerformStreamingApiClient)
        = PerformStreamingProvider(performStreamingApiClient)

    }

}
