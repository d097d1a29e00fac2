package reg.jaldavex.sport.navigation

import android.app.Activity
import app.serverstate.ServerStateNavigator

/**
 * Adapter for [ServerStateNavigator].
 * Delegates to the [JaldavexNavigator] to open the splash screen for the server state.
 */
class ActivityLauncherAdapter(
    private val navigator: JaldavexNavigator
) : ServerStateNavigator {

    override fun openServerStateFrom(activity: Activity) {
        navigator.openSplash(activity)
    }
}
