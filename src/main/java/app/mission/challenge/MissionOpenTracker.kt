/*
 * Handles a mission selection by closing its banner in the mission manager, then reporting a
 * banner dismissal to analytics with the mission's identifier and its possibly null display type.
 */
package app.mission.challenge

import app.navigation.ChallengeTabAnalytics
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.mission.manager.MissionCoreManager

class MissionOpenTracker(
    private val manager: MissionCoreManager,
    private val analyticsManager: ChallengeTabAnalytics,
) {

    fun trackSelection(mission: Mission) {
        manager.closeBanner(mission.identifier)
        analyticsManager.trackBannerDismissed(
            mission.identifier,
            mission.display?.type,
        )
    }
}
