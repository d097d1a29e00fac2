/*
 * Defines a closed set of share-bet analytics events as data objects, each with a fixed eventName.
 * The two SuperSub variants add a further path segment to the Won and PotentialWinnings names.
 */
package analytics.event

sealed class ShareBetEvent {
    abstract val eventName: String

    data object BetPlaced: ShareBetEvent() {
        override val eventName = "ShareBet/BetPlaced"
    }

    data object Lost: ShareBetEvent() {
        override val eventName = "ShareBet/Lost"
    }

    data object Won: ShareBetEvent() {
        override val eventName = "ShareBet/Won"
    }

    data object PotentialWinnings: ShareBetEvent() {
        override val eventName = "ShareBet/PotentialWinnings"
    }

    data object WonWithSuperSub: ShareBetEvent() {
        override val eventName = "ShareBet/Won/SuperSub"
    }

    data object PotentialWinningsWithSuperSub: ShareBetEvent() {
        override val eventName = "ShareBet/PotentialWinnings/SuperSub"
    }

    companion object
}
