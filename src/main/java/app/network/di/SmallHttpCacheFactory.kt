/*
 * Builds the 10 MiB small HTTP cache for Dagger. get resolves the application Context from its
 * Provider, then provide passes it to NetworkModule.provideSmallHttpCache and rejects a null
 * result.
 */
package app.network.di

import android.content.Context
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import okhttp3.Cache

/**
 * Dagger factory for the small HTTP cache binding.
 */
class SmallHttpCacheFactory(
    private val applicationContext: Provider<Context>
) : Factory<Cache> {
    companion object {
        @JvmStatic
        fun create(applicationContext: Provider<Context>): SmallHttpCacheFactory {
            return SmallHttpCacheFactory(applicationContext)
        }
        
        fun provide(applicationContext: Context): Cache {
            return Preconditions.checkNotNull(
                NetworkModule.provideSmallHttpCache(applicationContext),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
    
    override fun get(): Cache {
        // Each call creates a new Cache over the same small_http_cache directory.
        return provide(applicationContext.get())
    }
}
