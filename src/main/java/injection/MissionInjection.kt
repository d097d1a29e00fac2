package injection

import android.content.Context
import challenges.ChallengesComponent
import challenges.ChallengesComponentProvider

/** The injector of the Missions tab: the app component, as the Application hands it out. */
fun Context.getMissionInjector(): ChallengesComponent =
    (applicationContext as ChallengesComponentProvider).challengesComponent()
