/*
 * Dagger factory for LeaderboardRankingAnalytics. create wraps the injected dispatcher provider,
 * and each get resolves that provider and builds a new tracker around the dispatcher.
 */
package app.leaderboard.analytics

import analytics7.AnalyticsDispatcher
import dagger.internal.Provider

class LeaderboardAnalyticsProvider(
    private val baseAnalyticsManager: javax.inject.Provider<AnalyticsDispatcher>,
) : Provider<LeaderboardRankingAnalytics> {
    /**
     * The dispatcher is fetched on every call rather than at construction, so it is only resolved
     * once a tracker is requested.
     */
    override fun get(): LeaderboardRankingAnalytics =
        createAnalytics(baseAnalyticsManager.get())

    companion object {

        @JvmStatic
        fun create(baseAnalyticsManager: javax.inject.Provider<AnalyticsDispatcher>): LeaderboardAnalyticsProvider {
            return LeaderboardAnalyticsProvider(baseAnalyticsManager)
        }

        fun createAnalytics(baseAnalyticsManager: AnalyticsDispatcher): LeaderboardRankingAnalytics {
            return LeaderboardRankingAnalytics(baseAnalyticsManager)
        }
    }
}
