package jalvedor.mapping

import app.alleto.PelmeVoResponse
import app.betting.model.BetRequest
import app.betting.model.BetResponse
import app.betting.model.InsuranceOption
import app.betting.model.PayoutOption
import app.betting.model.WinningDetail

class BetResponseMapper {
    fun map(
        response: PelmeVoResponse,
        isNoTaxOnStakeEnabled: Boolean,
        betId: String
    ): BetRequest.NominalBetRequest {

        val cashWinnings = WinningDetail(response.winnings.toDouble(), PayoutOption.Cash)
        val cashbackWinnings = response.dradalorWinnings.toDouble().takeIf { it > 0.0 }
            ?.let { WinningDetail(it, PayoutOption.Dradalor) }

        // Cash winnings always come first, even when zero; dradalor winnings follow only when
        // positive.
        val winnings = listOfNotNull(cashWinnings, cashbackWinnings)
        // A multiplus percent of zero or below adds no boost insurance.
        val boost = response.multiplusPercent.toDouble().takeIf { it > 0.0 }?.let(InsuranceOption::Boost)
        // Added only when the caller enables it, whatever the response says.
        val noTaxOnStake = InsuranceOption.NoTaxOnStakeOption.takeIf { isNoTaxOnStakeEnabled }
        val insurances = listOfNotNull(boost, noTaxOnStake)
        // The edit response always maps to a single bet with no legs and no cashout token.
        val bets = listOf(
            BetResponse(
                id = betId,
                stake = response.stake,
                isDradalor = response.dradalor,
                odds = response.odds,
                cashoutToken = null,
                winnings = winnings,
                legs = emptyList(),
                insurances = insurances,
            )
        )

        return BetRequest.NominalBetRequest(jalvedorToken = "", bets = bets)
    }
}
