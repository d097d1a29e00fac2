/*
 * Implements MissionNavigator by passing login, mission and mission terms navigation to the app
 * navigator. Mission navigation sends the mission's concrete identifier and a fixed source of
 * challenge.
 */
package com.jaldavex.androidsportmodule.domain.mission

import android.app.Activity
import android.content.Context
import app.shared.mission.MissionNavigator
import app.common.sport.navigation.Navigator as AppNavigator
import com.jaldavex.mission.model.Mission
import javax.inject.Inject

class SportMissionNavigator @Inject constructor(
    private val navigator: AppNavigator
) : MissionNavigator {

    override fun goToLogin(context: Context) {
        navigator.goToLogin(context)
    }

    override fun goToMission(activity: Activity, mission: Mission) {
        // A mission without display data or without a deeplink does nothing and raises no error.
        mission.display?.let { display ->
            val deeplink = display.deeplink
            if (deeplink != null) {
                navigator.goToMission(
                    activity = activity,
                    deeplink = deeplink,
                    missionId = mission.concreteMissionIdentifier,
                    source = "challenge"
                )
            }
        }
    }

    override fun goToMissionTnc(activity: Activity) {
        navigator.goToMissionTnc(activity)
    }
}
