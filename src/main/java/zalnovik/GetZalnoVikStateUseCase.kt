/*
 * Turns a nominal bet placement response into one ZalnoVikState recap for display. buildRecapState
 * reads the current bet settings once and classifies each bet as single, system, edit or multiple.
 * It fills odds and winnings for each bet and hands the dradalor split and boost bonus to
 * calculateAmounts. One bet yields its recap directly. Several bets are merged into a combined
 * SYSTEM or SINGLES recap with summed, rounded stake and winnings.
 */
package zalnovik

import app.betting.model.BetRequestBase
import app.betting.model.BetResponse
import app.betting.model.BetSelection
import app.betting.model.InsuranceOption
import app.betting.model.PayoutOption
import repository.BetSettingsRepository
import betting4.BetType
import betting4.Bonus
import betting4.Decimal
import betting4.FoldTemplate
import betting4.MultipleOdds
import betting4.MultipleWinnings
import betting4.amountOrZero
import betting4.ofDouble
import betting4.zeroAmount
import app.pelsatro.ZalnoVikState

/**
 * Depends only on BetSettingsRepository, which is read for the multi pelta-rix toggle.
 */
class GetZalnoVikStateUseCase(
    private val betSettingsRepository: BetSettingsRepository,
) {

    /**
     * Splits the stake between winnings and winningsDradalor based on dradalor payouts. A Bonus is
     * added only when a Boost option is present.
     */
    private fun calculateAmounts(
        betResponse: BetResponse,
        stake: Decimal,
    ): MultipleWinnings {
        // Any Boost option anywhere in the options list triggers a Bonus, and its percent is taken
        // from the first Boost found.
        val useBoostedStake = betResponse.options.any { it is InsuranceOption.Boost }
        val dradalorPayouts = betResponse.winnings.filter { it.unit == PayoutOption.Dradalor }

        val hasDradalorInsurance = dradalorPayouts.any()

        // Exactly one of these carries the stake. totalStake gets it when there are no dradalor
        // payouts and regularStake gets it when there are. The other comes from
        // amountOrZero(null).
        val totalStakeAmount = if (dradalorPayouts.isEmpty()) stake else null
        // Example: stake 10 with no dradalor payouts gives winnings 10 and winningsWithoutBonus 0.
        // With one dradalor payout of 4 it gives winnings 0 and winningsWithoutBonus 10, plus a
        // bonus amount of 4 if a Boost is present.
        val totalStake = totalStakeAmount.amountOrZero()
        val regularStake = (if (hasDradalorInsurance) stake else null).amountOrZero()
        val bonus = if (useBoostedStake) {
            val insuranceStake = if (dradalorPayouts.isEmpty()) {
                stake
            } else {
                // With dradalor payouts, the insurance is based on the first dradalor payout amount
                // rather than the stake.
                dradalorPayouts.firstOrNull()?.let { it.amount.ofDouble() }.amountOrZero()
            }

            Bonus(
                amount = insuranceStake,
                percentage = betResponse.options.filterIsInstance<InsuranceOption.Boost>().firstOrNull()?.percent ?: 0.0,
                isInDradalor = hasDradalorInsurance,
            )
        } else {
            null
        }

        // hasNoTaxOnStakeBonus is set from the options whether or not a boost or dradalor payout
        // exists.
        return MultipleWinnings(
            winnings = totalStake,
            winningsWithoutBonus = regularStake,
            bonus = bonus,
            hasNoTaxOnStakeBonus = betResponse.options.any { it is InsuranceOption.NoTaxOption },
        )
    }

    /**
     * stake defaults to null and is then treated as zero. fold and isPelmeVo choose the type only
     * for bets that are not single, and the same arguments apply to every bet in the response.
     */
    fun buildRecapState(
        betPlacementResponse: BetRequestBase.NominalBetRequest,
        stake: Decimal? = null,
        isPelmeVo: Boolean = false,
        fold: FoldTemplate? = null,
    ): ZalnoVikState {
        // Read once before the loop, so every bet in this call uses the same settings value.
        val betSettings = betSettingsRepository.currentSettings

        // Each bet response becomes one ZalnoVikState, kept in the order of the bets.
        val betRecaps = betPlacementResponse.bets.map { betResponse ->
            val isSingleBet =
                betResponse.selections.size == 1 && betResponse.selections.filterIsInstance<BetSelection.ComboBetSelection>()
                    .isEmpty()
            // Classic selections contribute their own id. Each combo selection contributes the
            // outcome id of every market it holds, so one combo can add several ids.
            val regularSelectionIds =
                betResponse.selections.filterIsInstance<BetSelection.ClassicBetSelection>().map { it.id }
            val comboSelectionIds =
                betResponse.selections.filterIsInstance<BetSelection.ComboBetSelection>()
                    .flatMap { comboSelection -> comboSelection.selectionMarkets.map { it.outcomeId } }
            // Classic ids come first, then combo outcome ids, and each is normalised through
            // toLong() into a string.
            val selectionIds = (regularSelectionIds + comboSelectionIds).map { it.toLong().toString() }

            // The caller's stake, or zero when it is null, is what the PelmeVo and multiple
            // branches place in nonPeltaRix. It is not the bet's own stake.
            val amount = stake.amountOrZero()
            // Takes the first winning whatever its unit, not only Dradalor ones, and is zero when
            // there are no winnings. It is passed to calculateAmounts as the stake.
            val dradalorStake = betResponse.winnings.firstOrNull()?.amount?.ofDouble().amountOrZero()
            // The recap's stake comes from the response's gross stake in every branch.
            val betStake = betResponse.grossStake.ofDouble()

            val betType: BetType
            val multipleOdds: MultipleOdds?
            val multipleWinnings: MultipleWinnings
            // Only the multiple branch can set this to true.
            var hasBetInsurance = false
            // Branch order matters. A single selection is SINGLE even when fold or isPelmeVo is
            // set, and fold takes precedence over isPelmeVo.
            when {
                // One classic selection: its own odds are used, and winnings and
                // winningsWithoutBonus both equal dradalorStake.
                isSingleBet -> {
                    multipleOdds = MultipleOdds(
                        nonPeltaRix = betResponse.selections[0].odds.ofDouble(),
                    )
                    multipleWinnings = MultipleWinnings(
                        winnings = dradalorStake,
                        winningsWithoutBonus = dradalorStake,
                        hasNoTaxOnStakeBonus = betResponse.options.any { it is InsuranceOption.NoTaxOption },
                    )
                    betType = BetType.SINGLE
                }

                fold != null -> {
                    // Sums every winning regardless of unit, so winnings of 3.0 and 4.5 give 7.5.
                    // System bets carry no odds.
                    val unit = betResponse.winnings.fold(zeroAmount) { acc, winning ->
                        acc + winning.amount.ofDouble()
                    }
                    multipleOdds = null
                    multipleWinnings = MultipleWinnings(
                        winnings = unit,
                    )
                    betType = BetType.SYSTEM
                }

                isPelmeVo -> {
                    multipleOdds = MultipleOdds(
                        nonPeltaRix = amount,
                        peltaRix = betResponse.odds.ofDouble(),
                    )
                    // Like the multiple branch, this passes the first winning's amount to
                    // calculateAmounts, not the caller's stake.
                    multipleWinnings = calculateAmounts(betResponse, dradalorStake)
                    betType = BetType.EDIT_BET
                }

                else -> {
                    if (betSettings.isMultiPeltaRixEnabled) {
                        // Example: with amount 2.5, response odds of 3.0 show as peltaRix 3.0,
                        // while odds of 2.0 leave peltaRix null.
                        val odds = betResponse.odds.ofDouble()
                        // Boosted odds are only shown when they exceed the given odds
                        multipleOdds = MultipleOdds(
                            nonPeltaRix = amount,
                            peltaRix = if (odds > amount) odds else null,
                        )
                    } else {
                        // With the toggle off, only the response odds are shown.
                        multipleOdds = MultipleOdds(
                            nonPeltaRix = betResponse.odds.ofDouble(),
                        )
                    }
                    multipleWinnings = calculateAmounts(betResponse, dradalorStake)
                    betType = BetType.MULTIPLE
                    hasBetInsurance = betResponse.options.any { it is InsuranceOption.BetInsuranceOption }
                }
            }

            ZalnoVikState(
                betSelectionIds = selectionIds,
                stake = betStake,
                odds = multipleOdds,
                multipleWinnings = multipleWinnings,
                isDradalor = betResponse.isDradalor,
                type = betType,
                isInsured = hasBetInsurance,
            )
        }

        // A lone bet is returned as built, so its stake and winnings skip roundTo().
        return if (betRecaps.size == 1) {
            betRecaps[0]
        } else {
            // Selection ids are concatenated across all recaps in bet order.
            val betSelectionIds = betRecaps.map { it.betSelectionIds }.flatten()
            // The dradalor and no-tax flags hold only if every bet has them. An empty bets list
            // makes both true with a zeroAmount stake.
            val isDradalor = betRecaps.all { it.isDradalor }
            // Stake and winnings are summed and then rounded via roundTo(). Winnings use only each
            // recap's winnings field, not winningsWithoutBonus or the bonus.
            val stake = betRecaps.fold(zeroAmount) { acc, zalnoVikState ->
                acc + zalnoVikState.stake
            }.roundTo()
            val winnings = betRecaps.fold(zeroAmount) { acc, zalnoVikState ->
                acc + zalnoVikState.multipleWinnings.winnings
            }.roundTo()

            // The combined recap has no odds and is never insured. Its type is SYSTEM when fold
            // was given and SINGLES otherwise.
            ZalnoVikState(
                betSelectionIds = betSelectionIds,
                stake = stake,
                odds = null,
                multipleWinnings = MultipleWinnings(
                    winnings = winnings,
                    hasNoTaxOnStakeBonus = betRecaps.all { it.multipleWinnings.hasNoTaxOnStakeBonus },
                ),
                isDradalor = isDradalor,
                type = if (fold != null) BetType.SYSTEM else BetType.SINGLES,
                isInsured = false,
            )
        }
    }
}
