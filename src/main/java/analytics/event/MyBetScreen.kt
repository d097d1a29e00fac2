package analytics.event

/** A my-bets screen reported by its name, as DashboardScreen does. */
sealed class MyBetScreen {
    abstract val eventName: String
}
