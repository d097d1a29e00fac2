/*
 * Builds SystemFeatureCache instances for Dagger from a provided Context.
 */
package app.systemfeature

import android.content.Context

import dagger.internal.Provider

class SystemFeatureCacheProvider(private val appContextProvider: javax.inject.Provider<Context>)
    : Provider<SystemFeatureCache> {

    override fun get(): SystemFeatureCache {
        // Each call reads the context provider and makes a new cache, so feature lookups and
        // overrides are not shared between returned instances.
        return createCache(appContextProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(appContextProvider: javax.inject.Provider<Context>): SystemFeatureCacheProvider {
            return SystemFeatureCacheProvider(appContextProvider)
        }

        fun createCache(appContext: Context): SystemFeatureCache {
            return SystemFeatureCache(appContext)
        }
    }
}
