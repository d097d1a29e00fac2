/*
 * Defines a closed set of dashboard screens as single objects, each exposing a fixed eventName
 * that matches a DashboardEvent name.
 */
package analytics.event

sealed class DashboardScreen {
    abstract val eventName: String

    object Active: DashboardScreen() {
        override val eventName = "Dashboard/Active"
    }

    object Won: DashboardScreen() {
        override val eventName = "Dashboard/Won"
    }

    object Logout: DashboardScreen() {
        override val eventName = "Dashboard/Logout"
    }

    object Ended: DashboardScreen() {
        override val eventName = "Dashboard/Ended"
    }

    companion object
}
