package analytics.event

/**
 * Whether the bet shown on a my-bets screen is still open or already settled (BetAnalyticsTracker
 * reports it as the screen name of a copy-bet tap).
 */
sealed class BetScreenType {
    abstract val eventName: String

    data object NotSet : BetScreenType() {
        override val eventName = "MyBets/NotSet"
    }

    data object Settled : BetScreenType() {
        override val eventName = "MyBets/Settled"
    }
}
