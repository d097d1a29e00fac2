/*
 * Builds the dependencies of the older missions' rules dialog from the objects that the
 * Application exposes. component() takes the mission core manager from the app component and the
 * navigator from the challenges component, then wraps that navigator in an adapter.
 * MissionComponent.inject then sets both on the dialog activity. The adapter turns goToMission
 * into openMissionSelection with the same activity and id.
 */
package app.module.mission.di

import android.app.Activity
import android.content.Context
import app.module.mission.MissionNavigator
import challenges.ChallengesComponentProvider
import injection2.ComponentApplication
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.ui.rules.MissionRulesDialogActivity
import com.jaldavex.mission.ui.rules.MissionRulesViewModel
import reg.jaldavex.sport.di.AppComponent

/** Injects the older missions' screens from the app component that the Application hands out. */
object MissionInjection {
    fun component(context: Context): MissionComponent {
        val application = context.applicationContext
        // Both casts throw ClassCastException unless the Application class implements
        // ComponentApplication and ChallengesComponentProvider.
        val appComponent = (application as ComponentApplication).appComponent as AppComponent
        val challenges = (application as ChallengesComponentProvider).challengesComponent()
        // Each call builds a new component and adapter. Callers that need one shared instance must
        // keep it themselves.
        return MissionComponent(appComponent.missionCoreManager(), AppMissionNavigator(challenges.missionNavigator))
    }
}

class MissionComponent internal constructor(
    private val missionManager: MissionCoreManager,
    private val missionNavigator: MissionNavigator,
) {
    internal fun inject(activity: MissionRulesDialogActivity) {
        // Every inject builds a new MissionRulesViewModel, so no view model is shared between
        // dialog instances.
        activity.viewModel = MissionRulesViewModel(missionManager)
        activity.missionNavigator = missionNavigator
    }
}

/** A mission's page is the master-mission screen that the app's navigator opens for its id. */
private class AppMissionNavigator(private val navigator: app.mission.MissionNavigator) : MissionNavigator {
    override fun goToMission(activity: Activity, missionId: String) {
        navigator.openMissionSelection(activity, missionId)
    }
}
