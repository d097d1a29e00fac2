/*
 * Builds the 20 MiB large HTTP cache for Dagger. get resolves the application Context from its
 * Provider at call time, then provide passes it to NetworkModule.provideLargeHttpCache and rejects
 * a null result; create only wraps the constructor.
 */
package app.network.di

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.Cache

/**
 * Dagger factory for the large HTTP cache binding.
 */
class LargeHttpCacheFactory(
    private val applicationContext: Provider<Context>
) : Factory<Cache> {
    companion object {
        @JvmStatic
        fun create(applicationContext: Provider<Context>): LargeHttpCacheFactory {
            return LargeHttpCacheFactory(applicationContext)
        }
        
        fun provide(applicationContext: Context): Cache {
            return Preconditions.checkNotNull(
                NetworkModule.provideLargeHttpCache(applicationContext),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
    
    override fun get(): Cache {
        // The Context is fetched on every call, and each call creates a new Cache over the same
        // large_http_cache directory.
        return provide(applicationContext.get())
    }
}
