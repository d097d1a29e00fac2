package analytics.event

/** A my-bets event reported by its name, as ShareBetEvent does. */
sealed class MyBetEvent {
    abstract val eventName: String
}
