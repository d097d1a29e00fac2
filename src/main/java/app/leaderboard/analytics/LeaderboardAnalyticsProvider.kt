package app.leaderboard.analytics

import analytics7.AnalyticsDispatcher
import inject.Provider
import provision.InstanceProvider

class LeaderboardAnalyticsProvider(
    private val baseAnalyticsManager: InstanceProvider<AnalyticsDispatcher>,
) : Provider<LeaderboardRankingAnalytics> {
    /**
     * Reads the dispatcher on every call, so each get builds a new LeaderboardRankingAnalytics.
     */
    override fun get(): LeaderboardRankingAnalytics =
        createAnalytics(baseAnalyticsManager.get())

    companion object {

        @JvmStatic
        fun create(baseAnalyticsManager: InstanceProvider<AnalyticsDispatcher>): LeaderboardAnalyticsProvider {
            return LeaderboardAnalyticsProvider(baseAnalyticsManager)
        }

        // Builds the analytics directly from a dispatcher already at hand, without going through a
        // provider.
        fun createAnalytics(baseAnalyticsManager: AnalyticsDispatcher): LeaderboardRankingAnalytics {
            return LeaderboardRankingAnalytics(baseAnalyticsManager)
        }
    }
}
