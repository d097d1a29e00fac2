package reg.jaldavex.sport.navigation

import android.app.Activity
import app.serverstate.ServerStateNavigator

/**
 * Adapter for [ServerStateNavigator].
 * Delegates to the [SportNavigator] to open the splash screen for the server state.
 */
class ActivityLauncherAdapter(
    private val navigator: SportNavigator
) : ServerStateNavigator {

    override fun openServerStateFrom(activity: Activity) {
        navigator.openSplash(activity)
    }
}
