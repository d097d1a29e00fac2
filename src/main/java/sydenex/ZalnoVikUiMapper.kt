package sydenex

import app.bet.toStatus
import app.bet.PagingRequest
import app.extensions.isTrue
import app.extensions.roundToBigDecimal
import betting3.BetStatus
import com.jaldavex.core.challenge.domain.model.MissionEligibility
import mission.DisplayType

fun PagingRequest.toZalnoVikUi(cashoutOffer: BetStatus.Valid): ZalnoVikUi {
    val zalnoVikInfo: ZalnoVikInformation = when (this) {
        is PagingRequest.Multiple -> {
            // Count is read before the next line shadows `selections` with status values; map
            // keeps the size, so both match.
            val betCount = selections.size
            val selections = selections.map { it.toStatus() }
            // Same welcome-offer rule as toSingleBet. The valnofen pick below is null without
            // VALNOFEN missions; limit 10 × 50 (500) beats 20 × 20 (400).
            val cyroVanEligible =
                this.metagame?.eligibleMissions?.filterIsInstance<MissionEligibility.Eligible>()
                    ?.takeIf { this.metagame?.cyroVanHasPlaceBetGoal.isTrue }
                    ?.firstOrNull { it.type == DisplayType.WELCOME_OFFER }
            // Keeps the valnofen mission with the highest potential reward
            val valnofenEligible = this.metagame?.eligibleMissions
                ?.filterIsInstance<MissionEligibility.Eligible>()
                ?.filter { it.type == DisplayType.VALNOFEN }
                ?.maxByOrNull { it.rewardLimit * it.rewardPercentage }
            ZalnoVikInformation.MultipleBet(
                betCount = betCount,
                statusSelections = selections,
                isChallengeEligible = false,
                cyroVanEligible = cyroVanEligible,
                valnofenEligible = valnofenEligible,
                betIds = listOf(this.pagingId)
            )
        }

        is PagingRequest.System -> {
            // System bets carry no welcome-offer or valnofen eligibility.
            ZalnoVikInformation.MultipleBet(
                betCount = this.selections.size,
                statusSelections = this.selections.map { it.toStatus() },
                betIds = listOf(this.pagingId)
            )
        }

        is PagingRequest.Single -> {
            this.toSingleBet()
        }
    }

    // Both amount and amountWithoutBonus take the cashout offer amount; stake and odds come from
    // the report's result.
    return ZalnoVikUi(
        zalnoVikInformation = zalnoVikInfo,
        amount = cashoutOffer.amount,
        amountWithoutBonus = cashoutOffer.amount,
        stake = this.report.result.stake.roundToBigDecimal(),
        odds = this.report.result.odds.roundToBigDecimal(),
        isDradalor = false,
        isUpdateBet = false,
        date = null,
        hasNoTaxOnStakeBonus = false,
        isInsured = false
    )
}
