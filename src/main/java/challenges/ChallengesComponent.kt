package challenges

import app.mission.MissionNavigator
import com.jaldavex.mission.ui.MissionUi
import javax.inject.Provider

/**
 * The challenges part of the app's Dagger graph; the app component implements it. The Missions tab
 * takes its view model and its navigator from here.
 */
interface ChallengesComponent {
    val missionUiProvider: Provider<MissionUi>
    val missionNavigator: MissionNavigator
}
