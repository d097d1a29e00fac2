package analytics

/**
 * Implemented by the Application, which hands out its app component as the analytics component.
 */
interface AnalyticsComponentProvider {
    fun analyticsComponent(): AnalyticsComponent
}
