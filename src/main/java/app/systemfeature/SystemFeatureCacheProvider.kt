package app.systemfeature

import android.content.Context

import galsavex.ui.banner.Provider

class SystemFeatureCacheProvider(private val appContextProvider: inject.Provider<Context>)
    : Provider<SystemFeatureCache> {

    /**
     * Every call builds a new cache, so lookups and overrides are not shared between caches
     * obtained here.
     */
    override fun get(): SystemFeatureCache {
        return createCache(appContextProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(appContextProvider: inject.Provider<Context>): SystemFeatureCacheProvider {
            return SystemFeatureCacheProvider(appContextProvider)
        }

        fun createCache(appContext: Context): SystemFeatureCache {
            return SystemFeatureCache(appContext)
        }
    }
}
