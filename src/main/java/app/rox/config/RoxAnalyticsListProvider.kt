/*
 * Exposes the RoxAnalytics anonymous keys as a List<String> binding. Each get fetches the
 * RoxAnalytics instance and asks RoxConfigStrings.getRoxAnalytics for the keys.
 */
package app.rox.config

import com.jaldavex.rox.analytics.RoxAnalytics

class RoxAnalyticsListProvider(private val roxAnalyticsManager: javax.inject.Provider<RoxAnalytics>) :
        dagger.internal.Factory<List<String>> {

    override fun get(): List<String> {
        return Companion.provideList(roxAnalyticsManager.get())
    }

    companion object {
        fun provideList(roxAnalyticsManager: RoxAnalytics): List<String> {
            // The list is returned as is, with no copy or filtering, so its contents and order are
            // whatever getAnonymousKeys returns.
            return dagger.internal.Preconditions.checkNotNull(RoxConfigStrings.getRoxAnalytics(roxAnalyticsManager),
                    "Cannot return null from a non-@Nullable @Provides method")
        }

        @JvmStatic
        fun create(roxAnalyticsManager: javax.inject.Provider<RoxAnalytics>): RoxAnalyticsListProvider {
            return RoxAnalyticsListProvider(roxAnalyticsManager)
        }
    }
}
