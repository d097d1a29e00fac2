/*
 * Dagger factory for AppAnalyticsManager: get() resolves the dispatcher Provider on each call and
 * hands it to newInstance, so every call returns a new manager.
 */
package app.analytics.provider

import analytics7.AnalyticsDispatcher
import dagger.internal.Factory
import javax.inject.Provider

class AppAnalyticsManagerProvider(
    private val baseAnalyticsManager: Provider<AnalyticsDispatcher>,
) : Factory<AppAnalyticsManager> {

    override fun get(): AppAnalyticsManager {
        return newInstance(baseAnalyticsManager.get())
    }

    companion object {
        @JvmStatic
        fun create(baseAnalyticsManager: Provider<AnalyticsDispatcher>): AppAnalyticsManagerProvider {
            return AppAnalyticsManagerProvider(baseAnalyticsManager)
        }

        /**
         * Builds a manager from an already resolved dispatcher, skipping the Provider lookup.
         */
        fun newInstance(baseAnalyticsManager: AnalyticsDispatcher): AppAnalyticsManager {
            return AppAnalyticsManager(
                baseAnalyticsManager,
            )
        }
    }
}
