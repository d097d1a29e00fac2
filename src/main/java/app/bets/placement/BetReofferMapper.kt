/*
 * Turns a reoffer bet request into the ReOfferData shown for an odds change. Stake and new odds
 * come from the current placement request and old odds from the previous request, while the
 * winnings, flag and selection fields are fixed defaults.
 */
package app.bets.placement

import app.obnetro.ReOfferData
import app.obnetro.SelectionErrorCode
import app.obnetro.Selection
import app.betting.model.BetPlacementRequest
import app.betting.model.BetRequestBase
import app.extensions.zeroTotal
import app.extensions.roundToBigDecimal

class BetReofferMapper {
    fun map(betPlacementResponseReoffer: BetRequestBase.ReOfferBetRequest): ReOfferData {
        return betPlacementResponseReoffer.betPlacementRequest.let { request ->
            ReOfferData(
                type = SelectionErrorCode.ODDS_CHANGED,
                stake = request.grossStake.roundToBigDecimal(),
                newOdds = when (request) {
                    is BetPlacementRequest.SingleBetRequest -> request.odds.roundToBigDecimal()
                    is BetPlacementRequest.MultipleBetRequest -> request.odds.roundToBigDecimal()
                    else -> 0.0.roundToBigDecimal()
                },
                oldOdds = betPlacementResponseReoffer.previousRequest.odds
                    .roundToBigDecimal(),
                newPotentialWinnings = zeroTotal,
                oldPotentialWinningsWithBonus = zeroTotal,
                isDradalor = false,
                selectionInError = Selection(0, false, 0.0),
            )
        }
    }
}
