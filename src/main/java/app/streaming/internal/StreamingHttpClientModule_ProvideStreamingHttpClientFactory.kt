/*
 * Offers only a static proxy that builds the streaming OkHttpClient through StreamingModule. The
 * class itself is abstract and declares no get(), so callers use the companion function and a null
 * client throws.
 */
package app.streaming.internal

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions
import okhttp3.Interceptor
import okhttp3.OkHttpClient

abstract class StreamingHttpClientModule_ProvideStreamingHttpClientFactory : Factory<OkHttpClient> {

    companion object {
        @JvmStatic
        fun proxyProvideStreamingHttpClient(
            networkInterceptors: Set<Interceptor>,
            context: Context
        ): OkHttpClient {
            return Preconditions.checkNotNull(
                StreamingModule.provideStreamingHttpClient(networkInterceptors, context),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
