/*
 * Places the slip as one multiple bet. It computes the multiple state once, keeps only the valid
 * classic selections and valid combis, and sends a single request through PlaceBetUseCase. Stake,
 * effective odds, winning details and options all come from that same state, while the insurance
 * option also needs the slip's own flag. The placement Outcome is returned unchanged.
 */
package com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement

import betting4.GalsaVex
import betting4.MultipleWinnings
import betting4.MyCombiStatus
import betting4.SelectionStatus
import app.betting.model.AcceptanceOption
import app.betting.model.BetLegOutcome
import app.betting.model.BetPlacementRequest
import app.betting.model.BetRequestBase
import app.betting.model.BetSelection
import app.betting.model.InsuranceOption
import app.betting.model.PayoutOption
import app.betting.model.WinningDetail
import app.jalvedor.usecases.GetMultipleStateUseCase
import result.Outcome
import app.duration.UuidGenerator
import app.pelsatro.MultipleState

class MultipleBetPlacementUseCase(
    private val getMultipleStateUseCase: GetMultipleStateUseCase,
    private val placeBetUseCase: PlaceBetUseCase,
) {
    suspend fun placeBet(
        galsaVex: GalsaVex,
        autoAcceptType: AcceptanceOption,
    ): Outcome<BetRequestBase> {
        // Computed once per placement; every field of the request below reads from this snapshot,
        // so stake, odds and selections stay consistent with each other.
        val multiplePelsaTro = getMultipleStateUseCase.computeMultipleState(galsaVex)

        // Selections whose status is anything other than VALID are dropped without error, so the
        // request can carry fewer legs than the slip shows.
        val classicBetSelections = multiplePelsaTro.selections
            .filter { it.selection.status == SelectionStatus.VALID }
            .map {
                BetSelection.ClassicBetSelection(
                    matchId = it.selection.event.id.toLong(),
                    odds = it.selection.odds.toDouble(),
                    id = it.selection.id.toLong(),
                    marketId = it.selection.marketId.toLong(),
                )
            }
        // Each valid combi becomes one combo selection that carries the combi's own odds, with
        // every inner selection kept as an outcome and market id pair.
        val comboBetSelections = multiplePelsaTro.myCombis
            .filter { it.status == MyCombiStatus.MyCombiValid }
            .map {
                BetSelection.ComboBetSelection(
                    matchId = it.event.id.toLong(),
                    odds = it.odds.toDouble(),
                    selectionMarkets = it.selections.map { selection ->
                        BetLegOutcome(
                            outcomeId = selection.id.toLong(),
                            marketId = selection.marketId.toLong(),
                        )
                    },
                )
            }
        // Classic selections come first and combos after, in the order the state lists them.
        val betSelections = classicBetSelections + comboBetSelections

        // The odds sent are the effective odds of the multiple, not a product recomputed here from
        // the legs.
        val betRequest = BetPlacementRequest.MultipleBetRequest(
            requestId = UuidGenerator.randomId(),
            grossStake = multiplePelsaTro.stake.toDouble(),
            isDradalor = multiplePelsaTro.isDradalor,
            autoAcceptType = autoAcceptType,
            odds = multiplePelsaTro.multipleOdds.effectiveOdds.toDouble(),
            betSelections = betSelections,
            winnings = buildBonusOdds(multiplePelsaTro.multipleWinnings),
            options = buildOptions(galsaVex, multiplePelsaTro),
        )

        return placeBetUseCase.placeBet(betRequest)
    }

    /**
     * Options are added in a fixed order: insurance, then boost, then no tax; any subset,
     * including none, may result.
     */
    private fun buildOptions(
        galsaVex: GalsaVex,
        multiplePelsaTro: MultipleState,
    ) = buildList {
        // Insurance needs both the user's choice on the slip and availability in the computed
        // state; either one alone adds nothing.
        if (galsaVex.isInsured && multiplePelsaTro.isInsuranceAvailable) {
            add(InsuranceOption.BetInsuranceOption)
        }
        // A bonus with percentage 0 or below adds no boost, while a percentage of 10 adds
        // Boost(10).
        multiplePelsaTro.multipleWinnings.bonus?.let {
            if (it.percentage > 0) {
                add(InsuranceOption.Boost(it.percentage))
            }
        }
        // Checked independently of the bonus, so a no-tax option can be sent even when there is no
        // boost.
        if (multiplePelsaTro.multipleWinnings.hasNoTaxOnStakeBonus) {
            add(InsuranceOption.NoTaxOption)
        }
    }

    // Without a bonus no winning details are sent
    private fun buildBonusOdds(multipleWinnings: MultipleWinnings): List<WinningDetail> =
        multipleWinnings.bonus?.let {
            // Gives two details in fixed order: winnings without bonus paid as cash, then the
            // bonus amount paid as dradalor or cash.
            listOf(
                WinningDetail(
                    amount = multipleWinnings.winningsWithoutBonus.toDouble(),
                    unit = PayoutOption.Cash,
                ),
                WinningDetail(
                    amount = it.amount.toDouble(),
                    unit = if (it.isInDradalor) {
                        PayoutOption.Dradalor
                    } else {
                        PayoutOption.Cash
                    },
                ),
            )
        } ?: emptyList()
}
