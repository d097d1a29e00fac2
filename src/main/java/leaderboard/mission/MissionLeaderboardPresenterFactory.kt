/*
 * Dagger-style provider that builds MissionLeaderboardPresenter instances from five injected
 * javax.inject providers. get() resolves every dependency provider again on each call and passes
 * the results to createMissionPresenter. As a result, each get() returns a new presenter, and
 * nothing is cached by this factory.
 */
package leaderboard.mission

import app.format.Clock
import com.jaldavex.mission.manager.MissionLeaderboardCache
import com.jaldavex.user.SessionManager
import dagger.internal.Provider
import app.platform.ResourceProvider
import app.challenge.rewards.RewardListMapper

class MissionLeaderboardPresenterFactory(
    private val lastKnownPositionManager: javax.inject.Provider<MissionLeaderboardCache>,
    private val userManager: javax.inject.Provider<SessionManager>,
    private val resourceProvider: javax.inject.Provider<ResourceProvider>,
    private val nowProvider: javax.inject.Provider<Clock>,
    private val rewardsConverter: javax.inject.Provider<RewardListMapper>,
) : Provider<MissionLeaderboardPresenter> {
    /**
     * Dependencies are fetched in constructor order. Whether they are shared or fresh instances
     * depends on how those providers are bound.
     */
    override fun get(): MissionLeaderboardPresenter {
        return createMissionPresenter(
            lastKnownPositionManager.get(),
            userManager.get(),
            resourceProvider.get(),
            nowProvider.get(),
            rewardsConverter.get(),
        )
    }

    companion object {
        /**
         * JvmStatic exposes create as a static method for Java callers. It only wraps the
         * providers and resolves none of them until get() runs.
         */
        @JvmStatic
        fun create(
            lastKnownPositionManager: javax.inject.Provider<MissionLeaderboardCache>,
            userManager: javax.inject.Provider<SessionManager>,
            resourceProvider: javax.inject.Provider<ResourceProvider>,
            nowProvider: javax.inject.Provider<Clock>,
            rewardsConverter: javax.inject.Provider<RewardListMapper>,
        ): MissionLeaderboardPresenterFactory = MissionLeaderboardPresenterFactory(
                lastKnownPositionManager,
                userManager,
                resourceProvider,
                nowProvider,
                rewardsConverter,
            )

        /**
         * Builds a presenter directly from dependencies that are already resolved, bypassing the
         * providers. get() delegates here after resolving each one.
         */
        fun createMissionPresenter(
            lastKnownPositionManager: MissionLeaderboardCache,
            userManager: SessionManager,
            resourceProvider: ResourceProvider,
            nowProvider: Clock,
            rewardsConverter: RewardListMapper,
        ): MissionLeaderboardPresenter = MissionLeaderboardPresenter(
                lastKnownPositionManager,
                userManager,
                resourceProvider,
                nowProvider,
                rewardsConverter,
            )
    }
}
