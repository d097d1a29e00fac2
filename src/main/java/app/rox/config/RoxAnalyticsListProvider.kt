package app.rox.config

import com.jaldavex.rox.analytics.RoxAnalytics

class RoxAnalyticsListProvider(private val roxAnalyticsManager: vq0.a_2<RoxAnalytics>) :
        mo0.c_2<List<String>> {

    override fun get(): List<String> {
        return Companion.provideList(roxAnalyticsManager.get())
    }

    companion object {
        /**
         * The list is fetched from RoxAnalytics on every get. overrideValue does not apply to it,
         * unlike the three string providers.
         */
        fun provideList(roxAnalyticsManager: RoxAnalytics): List<String> {
            return mo0.e_2.b(RoxConfigStrings.getRoxAnalytics(roxAnalyticsManager),
                    "Cannot return null from a non-@Nullable @Provides method")
        }

        @JvmStatic
        fun create(roxAnalyticsManager: vq0.a_2<RoxAnalytics>): RoxAnalyticsListProvider {
            return RoxAnalyticsListProvider(roxAnalyticsManager)
        }
    }
}
