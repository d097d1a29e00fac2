/*
 * Builds MyActivityAnalytics for dagger. create only wraps a dispatcher provider, and each get
 * call pulls a dispatcher from it and passes it to newInstance, which calls the constructor
 * directly.
 */
package analytics5

import analytics7.AnalyticsDispatcher
import dagger.internal.Factory
import dagger.internal.Provider

class MyActivityAnalyticsFactory(
    private val baseAnalyticsManager: Provider<AnalyticsDispatcher>
) : Factory<MyActivityAnalytics> {

    companion object {
        @JvmStatic
        fun create(
            baseAnalyticsManager: Provider<AnalyticsDispatcher>
        ): MyActivityAnalyticsFactory = MyActivityAnalyticsFactory(
            baseAnalyticsManager
        )

        fun newInstance(baseAnalyticsManager: AnalyticsDispatcher): MyActivityAnalytics = MyActivityAnalytics(
            baseAnalyticsManager
        )
    }

    /**
     * Nothing is cached, so every get call returns a new tracker.
     */
    override fun get(): MyActivityAnalytics = newInstance(
        baseAnalyticsManager.get()
    )
}
