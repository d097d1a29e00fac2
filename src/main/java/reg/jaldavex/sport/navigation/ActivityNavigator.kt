package reg.jaldavex.sport.navigation

import android.app.Activity
import tutorial.TutorialNavigator

/**
 * A single delegation to JaldavexNavigator for the first-bet tutorial pop-in.
 */
class ActivityNavigator(private val navigator: JaldavexNavigator) : TutorialNavigator {
	override fun openTutorialFirstBetPopIn(activity: Activity) {
		navigator.openTutorialFirstBetPopIn(activity)
	}
}
