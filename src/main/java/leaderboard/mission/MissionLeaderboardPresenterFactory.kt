package leaderboard.mission

import app.format.Clock
import com.jaldavex.mission.manager.MissionLeaderboardCache
import com.jaldavex.user.SessionManager
import galsavex.ui.banner.Provider
import app.platform.ResourceProvider
import app.challenge.rewards.RewardListMapper

/**
 * Holds injection providers rather than instances, so dependencies are resolved only when a
 * presenter is requested.
 */
class MissionLeaderboardPresenterFactory(
    private val lastKnownPositionManager: inject.Provider<MissionLeaderboardCache>,
    private val userManager: inject.Provider<SessionManager>,
    private val resourceProvider: inject.Provider<ResourceProvider>,
    private val nowProvider: inject.Provider<Clock>,
    private val rewardsConverter: inject.Provider<RewardListMapper>,
) : Provider<MissionLeaderboardPresenter> {
    /**
     * Each call builds a new presenter with dependencies fetched at that moment. Nothing is cached
     * here.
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
         * Lets Java callers use create as a static method on the factory class.
         */
        @JvmStatic
        fun create(
            lastKnownPositionManager: inject.Provider<MissionLeaderboardCache>,
            userManager: inject.Provider<SessionManager>,
            resourceProvider: inject.Provider<ResourceProvider>,
            nowProvider: inject.Provider<Clock>,
            rewardsConverter: inject.Provider<RewardListMapper>,
        ): MissionLeaderboardPresenterFactory = MissionLeaderboardPresenterFactory(
                lastKnownPositionManager,
                userManager,
                resourceProvider,
                nowProvider,
                rewardsConverter,
            )

        /**
         * Builds a presenter straight from resolved instances, bypassing the providers. get()
         * delegates here.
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
