package app.bets.placement

import app.obnetro.BetPlacementStatus
import app.obnetro.ReOfferData
import app.obnetro.Selection
import app.betting.model.BetPlacementRequest
import app.betting.model.BetRequestBase
import app.extensions.BigDecimalUtils
import app.extensions.roundToBigDecimal

class BetReofferMapper {
    /**
     * This always reports ODDS_CHANGED, with zero gross and net winnings and a zeroed Selection.
     * Only the stake and the odds come from the request.
     */
    fun map(betPlacementResponseReoffer: BetRequestBase.ReOfferBetRequest): ReOfferData {
        // Only single and multiple requests carry odds, so any other request type gets 0.0 as its
        // gross odds. previousOdds always comes from previousRequest.
        return betPlacementResponseReoffer.betPlacementRequest.let { request ->
            ReOfferData(
                status = BetPlacementStatus.ODDS_CHANGED,
                stake = request.grossStake.roundToBigDecimal(),
                grossOdds = when (request) {
                    is BetPlacementRequest.SingleBetRequest -> request.odds.roundToBigDecimal()
                    is BetPlacementRequest.MultipleBetRequest -> request.odds.roundToBigDecimal()
                    else -> 0.0.roundToBigDecimal()
                },
                previousOdds = betPlacementResponseReoffer.previousRequest.odds
                    .roundToBigDecimal(),
                grossWinnings = BigDecimalUtils.zeroTotal,
                netWinnings = BigDecimalUtils.zeroTotal,
                metrixOffer = false,
                selection = Selection(0, false, 0.0),
                null,
            )
        }
    }
}
