/*
 * Builds the shared OkHttpClient for Dagger by resolving its three Providers when get runs and
 * passing the values to NetworkModule.provideOkHttpClient, rejecting a null result. The Providers
 * are held unresolved, so construction through create never builds the Builder, the interceptor
 * set or the cache.
 */
package app.network.di

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Dagger factory for the shared OkHttpClient binding.
 */
class OkHttpClientFactory(
    private val builder: Provider<OkHttpClient.Builder>,
    private val networkInterceptors: Provider<Set<Interceptor>>,
    private val cache: Provider<Cache>
) : Factory<OkHttpClient> {
    companion object {
        @JvmStatic
        fun create(
            builder: Provider<OkHttpClient.Builder>,
            networkInterceptors: Provider<Set<Interceptor>>,
            cache: Provider<Cache>
        ): OkHttpClientFactory {
            return OkHttpClientFactory(builder, networkInterceptors, cache)
        }
        
        fun provide(
            builder: OkHttpClient.Builder,
            networkInterceptors: Set<Interceptor>,
            cache: Cache
        ): OkHttpClient {
            return Preconditions.checkNotNull(
                NetworkModule.provideOkHttpClient(builder, networkInterceptors, cache),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
    
    override fun get(): OkHttpClient {
        // Providers are resolved in argument order on every call, and every call builds a new
        // client.
        return provide(builder.get(), networkInterceptors.get(), cache.get())
    }
}
