package activitydashboard

/**
 * Implemented by the Application, which hands out its app component as the activity dashboard component.
 */
interface ActivityDashboardComponentProvider {
    fun activityDashboardComponent(): ActivityDashboardComponent
}
