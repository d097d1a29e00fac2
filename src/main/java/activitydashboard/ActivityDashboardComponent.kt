package activitydashboard

/**
 * The activity dashboard part of the app's Dagger graph; the app component implements it.
 */
interface ActivityDashboardComponent {
    fun inject(activity: com.jaldavex.feature.activitydashboard.ui.ActivityDashboardActivity)
}
