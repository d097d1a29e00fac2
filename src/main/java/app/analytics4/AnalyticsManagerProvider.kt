/*
 * Dagger factory that builds an AnalyticsManager around whatever AnalyticsDispatcher the injected
 * provider returns; create() only wraps that provider in a new factory.
 */
package app.analytics4

import analytics7.AnalyticsDispatcher
import dagger.internal.Factory
import javax.inject.Provider

class AnalyticsManagerProvider(private val baseAnalyticsManagerProvider: Provider<AnalyticsDispatcher>) : Factory<AnalyticsManager> {
    /**
     * Each call asks the provider for a dispatcher and builds a new AnalyticsManager, so this
     * factory keeps no instance between calls.
     */
    override fun get() = provideAnalyticsManager(
        baseAnalyticsManagerProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(baseAnalyticsManagerProvider: Provider<AnalyticsDispatcher>): AnalyticsManagerProvider = AnalyticsManagerProvider(baseAnalyticsManagerProvider)

        fun provideAnalyticsManager(baseAnalyticsManager: AnalyticsDispatcher): AnalyticsManager =
            AnalyticsManager(baseAnalyticsManager)
    }
}
