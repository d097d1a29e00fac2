/*
 * Dagger factory for MissionOpenTracker. get() resolves the MissionCoreManager and
 * ChallengeTabAnalytics providers on each call and passes the instances to newMissionOpenTracker,
 * which constructs a new tracker every time. create only stores the two providers; nothing is
 * resolved until get() runs.
 */
package app.mission.challenge

import app.navigation.ChallengeTabAnalytics
import com.jaldavex.mission.manager.MissionCoreManager
import dagger.internal.Factory
import javax.inject.Provider

class MissionOpenTrackerFactory(
    private val manager: Provider<MissionCoreManager>,
    private val analyticsManager: Provider<ChallengeTabAnalytics>,
) : Factory<MissionOpenTracker> {

    override fun get(): MissionOpenTracker {
        return newMissionOpenTracker(
            manager.get(),
            analyticsManager.get(),
        )
    }

    companion object Creator {
        fun newMissionOpenTracker(
            manager: MissionCoreManager,
            analyticsManager: ChallengeTabAnalytics,
        ): MissionOpenTracker {
            return MissionOpenTracker(manager, analyticsManager)
        }

        @JvmStatic
        fun create(
            manager: Provider<MissionCoreManager>,
            analyticsManager: Provider<ChallengeTabAnalytics>,
        ): MissionOpenTrackerFactory {
            return MissionOpenTrackerFactory(manager, analyticsManager)
        }
    }
}
