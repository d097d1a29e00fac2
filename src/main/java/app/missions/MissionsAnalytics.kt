/*
 * Sends mission analytics through the base tracker: a screen view for the spin wheel and a
 * mission_claim event, whose name matches the transform registered in MissionEventProvider.
 */
package app.missions

import analytics7.AnalyticsDispatcher
import analytics7.AnalyticsTracker
import analytics7.Event
import app.missions.contract.MissionsAnalyticsContract

class MissionsAnalytics(baseAnalyticsManager: AnalyticsDispatcher) : AnalyticsTracker(baseAnalyticsManager), MissionsAnalyticsContract {
    override fun openSpinWheel() {
        trackOpenScreen("Missions/SpinWheel")
    }

    override fun claimMission(missionId: String?) {
        // A null mission id is sent as an empty string; the feature name and display format are
        // fixed values.
        trackEvent(
            Event("mission_claim",
                mapOf(
                    "message_concrete_mission_id" to (missionId ?: ""),
                    "feature_name" to "challenge",
                    "display_format" to "fullscreen"
                ))
        )
    }

    companion object
}
