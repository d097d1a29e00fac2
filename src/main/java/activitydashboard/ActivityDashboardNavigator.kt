package activitydashboard

import android.content.Context

/**
 * Opens the self-assessment quiz from the activity dashboard; the app implements it in SettingsNavigator.
 */
interface ActivityDashboardNavigator {
    fun openIcje(context: Context)
}
