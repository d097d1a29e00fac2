package app.analytics4

import analytics7.AnalyticsDispatcher
import mo0.c_2
import vq0.a_2

/**
 * Each get() fetches a dispatcher from the provider and builds a new AnalyticsManager.
 */
class AnalyticsManagerProvider(private val baseAnalyticsManagerProvider: a_2<AnalyticsDispatcher>) : c_2<AnalyticsManager> {
    override fun get() = provideAnalyticsManager(
        baseAnalyticsManagerProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(baseAnalyticsManagerProvider: a_2<AnalyticsDispatcher>): AnalyticsManagerProvider = AnalyticsManagerProvider(baseAnalyticsManagerProvider)

        fun provideAnalyticsManager(baseAnalyticsManager: AnalyticsDispatcher): AnalyticsManager =
            AnalyticsManager(baseAnalyticsManager)
    }
}
