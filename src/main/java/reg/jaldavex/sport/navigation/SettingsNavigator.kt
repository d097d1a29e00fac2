package reg.jaldavex.sport.navigation

import activitydashboard.ActivityDashboardNavigator
import android.content.Context

/**
 * Only openIcje is implemented; it is delegated to JaldavexNavigator with a plain Context.
 */
class SettingsNavigator(private val navigator: JaldavexNavigator) : ActivityDashboardNavigator {
    override fun openIcje(context: Context) {
        navigator.openIcje(context)
    }
}
