package streaming.api

import com.jaldavex.streaming.providers.img.ImgStreamingProvider
import mo0.c_2
import vq0.a_2

class ImgStreamingProviderFactory(private val streamingApiClient: a_2<StreamingApiClient>) :
    c_2<ImgStreamingProvider> {
    /**
     * Each call creates a fresh ImgStreamingProvider around the client read from
     * streamingApiClient on that call.
     */
    override fun get(): ImgStreamingProvider {
        return createProvider(streamingApiClient.get())
    }

    companion object {
        @JvmStatic
        fun create(streamingApiClient: a_2<StreamingApiClient>): ImgStreamingProviderFactory {
            // This only keeps the holder. No client is read here.
            return ImgStreamingProviderFactory(streamingApiClient)
        }

        fun createProvider(streamingApiClient: StreamingApiClient): ImgStreamingProvider {
            return ImgStreamingProvider(streamingApiClient)
        }
    }
}
