package app.module.mission

import android.app.Activity

/** Where the older missions' rules dialog sends the user: the page of the mission it shows. */
interface MissionNavigator {
    fun goToMission(activity: Activity, missionId: String)
}
