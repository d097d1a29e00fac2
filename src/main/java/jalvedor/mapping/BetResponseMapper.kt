/*
 * Turns a bet-edit response into a NominalBetRequest that carries one BetResponse under the
 * caller's betId. Stake, odds and the dradalor flag are copied across. Winnings and insurance
 * options are built from the response amounts and the no-tax flag, and each optional entry is
 * added only when its condition holds.
 */
package jalvedor.mapping

import app.alleto.PelmeVoResponse
import app.betting.model.BetRequestBase
import app.betting.model.BetResponse
import app.betting.model.InsuranceOption
import app.betting.model.PayoutOption
import app.betting.model.WinningDetail

class BetResponseMapper {
    fun map(
        response: PelmeVoResponse,
        isNoTaxOnStakeEnabled: Boolean,
        betId: String
    ): BetRequestBase.NominalBetRequest {

        val cashWinnings = WinningDetail(response.winnings.toDouble(), PayoutOption.Cash)
        // takeIf drops zero and negative amounts, so 0.0 yields null and no dradalor entry is
        // added.
        val cashbackWinnings = response.dradalorWinnings.toDouble().takeIf { it > 0.0 }
            ?.let { WinningDetail(it, PayoutOption.Dradalor) }

        // Cash winnings always come first, even when zero; dradalor winnings follow only when
        // positive.
        val winnings = listOfNotNull(cashWinnings, cashbackWinnings)
        // A multiplus percent of 0 gives no Boost, while 15 gives Boost(15.0).
        val boost = response.multiplusPercent.toDouble().takeIf { it > 0.0 }?.let(InsuranceOption::Boost)
        val noTaxOnStake = InsuranceOption.NoTaxOption.takeIf { isNoTaxOnStakeEnabled }
        // When present, Boost comes before the no-tax option, and with neither the list is empty.
        val insurances = listOfNotNull(boost, noTaxOnStake)
        // The edit response always maps to a single bet with no selections and no placement date.
        val bets = listOf(
            BetResponse(
                id = betId,
                grossStake = response.stake,
                isDradalor = response.dradalor,
                odds = response.odds,
                placementDate = null,
                winnings = winnings,
                selections = emptyList(),
                options = insurances,
            )
        )

        return BetRequestBase.NominalBetRequest(requestId = "", bets = bets)
    }
}
