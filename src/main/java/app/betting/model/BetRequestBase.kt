/*
 * Wraps a bet request keyed by requestId. It is either a nominal request carrying bet responses,
 * or a re-offer that pairs the previous odds and winnings with a new placement request. The custom
 * toString output gives short Nominal and ReOffer labels.
 */
package app.betting.model

sealed class BetRequestBase {
    abstract val requestId: String

    data class NominalBetRequest(
        override val requestId: String,
        val bets: List<BetResponse>
    ) : BetRequestBase() {
        override fun toString(): String {
            return "Nominal(requestId=$requestId, bets=$bets)"
        }
    }

    data class ReOfferBetRequest(
        override val requestId: String,
        val previousRequest: PreviousRequest,
        val betPlacementRequest: BetPlacementRequest
    ) : BetRequestBase() {
        override fun toString(): String {
            return "ReOffer(requestId=$requestId, previousRequest=$previousRequest, " +
                "betPlacementRequest=$betPlacementRequest)"
        }
    }
}
