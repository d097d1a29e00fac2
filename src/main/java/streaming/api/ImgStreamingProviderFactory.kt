/*
 * Dagger factory that returns a new ImgStreamingProvider on every get(), taking the
 * StreamingApiClient from its Provider at that moment. create wraps the Provider, and
 * createProvider builds a provider from an existing client.
 */
package streaming.api

import com.jaldavex.streaming.providers.img.ImgStreamingProvider
import dagger.internal.Factory
import javax.inject.Provider

class ImgStreamingProviderFactory(private val streamingApiClient: Provider<StreamingApiClient>) :
    Factory<ImgStreamingProvider> {
    override fun get(): ImgStreamingProvider {
        return createProvider(streamingApiClient.get())
    }

    companion object {
        @JvmStatic
        fun create(streamingApiClient: Provider<StreamingApiClient>): ImgStreamingProviderFactory {
            return ImgStreamingProviderFactory(streamingApiClient)
        }

        fun createProvider(streamingApiClient: StreamingApiClient): ImgStreamingProvider {
            return ImgStreamingProvider(streamingApiClient)
        }
    }
}
