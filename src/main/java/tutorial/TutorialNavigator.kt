package tutorial

import android.app.Activity

/**
 * Opens the first-bet tutorial screens; the app implements it in ActivityNavigator.
 */
interface TutorialNavigator {
    fun openTutorialFirstBetPopIn(activity: Activity)
}
