package analyticscontract

/**
 * Tracks the user's answer to the "bet faster" offer (placing without the slip's confirmation).
 */
interface BetFasterAnalytics {

    fun trackBetFasterAccepted(origin: BetFasterScreen)

    fun trackBetFasterRefused(origin: BetFasterScreen)

    /** The screen the answer was given on, as the events' display format. */
    enum class BetFasterScreen(val value: String) {
        SETTINGS("settings"),
    }
}
