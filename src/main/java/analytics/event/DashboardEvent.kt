/*
 * Defines a closed set of dashboard analytics events as single objects, each exposing one fixed
 * name string through eventName.
 */
package analytics.event

sealed class DashboardEvent {
    abstract val eventName: String

    object Active: DashboardEvent() {
        override val eventName = "Dashboard/Active"
    }
    object Won: DashboardEvent() {
        override val eventName = "Dashboard/Won"
    }
    object Logout: DashboardEvent() {
        override val eventName = "Dashboard/Logout"
    }
    object Ended: DashboardEvent() {
        override val eventName = "Dashboard/Ended"
    }

    companion object
}
