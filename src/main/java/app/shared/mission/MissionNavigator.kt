package app.shared.mission

import android.app.Activity
import android.content.Context
import com.jaldavex.mission.model.Mission

/** Where the legacy missions screens send the user: the login, a mission's own page, the missions' terms. */
interface MissionNavigator {
    fun goToLogin(context: Context)

    fun goToMission(activity: Activity, mission: Mission)

    fun goToMissionTnc(activity: Activity)
}
