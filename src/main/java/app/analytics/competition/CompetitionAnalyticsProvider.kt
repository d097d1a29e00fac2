/*
 * Builds CompetitionAnalyticsTracker instances for dependency injection. The factory holds a
 * provider of the AnalyticsDispatcher, resolves it on each get and passes it to createAnalytics,
 * so every call yields a new tracker.
 */
package app.analytics.competition

import analytics7.AnalyticsDispatcher
import dagger.internal.Factory
import dagger.internal.Provider

class CompetitionAnalyticsProvider(
        private val baseAnalyticsManager: Provider<AnalyticsDispatcher>
) : Factory<CompetitionAnalyticsTracker> {
        /**
         * Resolves the dispatcher provider at call time, not at construction.
         */
        override fun get(): CompetitionAnalyticsTracker {
                return createAnalytics(baseAnalyticsManager.get())
        }

        companion object {
                @JvmStatic
                fun create(
                        baseAnalyticsManager: Provider<AnalyticsDispatcher>
                ): CompetitionAnalyticsProvider =
                        CompetitionAnalyticsProvider(baseAnalyticsManager)

                fun createAnalytics(
                        baseAnalyticsManager: AnalyticsDispatcher
                ): CompetitionAnalyticsTracker =
                        CompetitionAnalyticsTracker(
                                baseAnalyticsManager,
                        )
        }
}
