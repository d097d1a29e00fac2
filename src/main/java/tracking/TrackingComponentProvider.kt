package tracking

/**
 * Implemented by the Application, which hands out its app component as the tracking component.
 */
interface TrackingComponentProvider {
    fun trackingComponent(): TrackingComponent
}
