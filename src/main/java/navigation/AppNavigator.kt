package navigation

import android.app.Activity

/** The app-level destinations the debug settings screen opens. */
interface AppNavigator {
    fun openFirstBetTutorial(activity: Activity)
}
