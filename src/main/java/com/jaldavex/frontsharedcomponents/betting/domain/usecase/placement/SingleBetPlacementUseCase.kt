/*
 * Places one single bet for each valid selection that has a stake. It reads the computed slip
 * state once and builds one request per selection, each with its own stake and potential winnings.
 * It then sends all of them at the same time on the given dispatcher and waits for every one to
 * finish. The results are folded into one Outcome in priority order: accepted bets merged
 * together, then the first re-offer, the first placement error, the first server error, and
 * otherwise an unknown error.
 */
package com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement

import betting4.GalsaVex
import betting4.Decimal
import betting4.amountOrZero
import betting4.zeroAmount
import error.ServerError
import error.UnknownError
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import app.betting.model.AcceptanceOption
import models.BetPlacementError
import app.betting.model.BetPlacementRequest
import app.betting.model.BetRequestBase
import app.betting.model.BetSelection
import app.betting.model.InsuranceOption
import app.betting.model.PayoutOption
import app.betting.model.WinningDetail
import result.Outcome
import jalvedor.calculation.GetGalsaVexStateUseCase
import app.duration.UuidGenerator
import app.pelsatro.SelectionErrorStatus

class SingleBetPlacementUseCase(
    private val getSingleStateUseCase: GetGalsaVexStateUseCase,
    private val placeBetUseCase: PlaceBetUseCase,
    private val defaultDispatcher: CoroutineContext,
) {
    suspend fun placeBets(
        galsaVex: GalsaVex,
        autoAcceptType: AcceptanceOption,
    ): Outcome<BetRequestBase> = withContext(defaultDispatcher) {
        val jalveDorState = getSingleStateUseCase.computeGalsaVexState(galsaVex)

        // A selection needs both no error and a stake above zero, so stakes of 5, 0 and 2 produce
        // two requests; if none qualify, no call is made and the result falls through to
        // UnknownError.
        val selectionStakes = jalveDorState.selections
            .filter { it.error == SelectionErrorStatus.NONE && it.selection.stake > zeroAmount }
            .map {
                val betSelection = BetSelection.ClassicBetSelection(
                    matchId = it.selection.event.id.toLong(),
                    odds = it.selection.odds.toDouble(),
                    id = it.selection.id.toLong(),
                    marketId = it.selection.marketId.toLong(),
                )
                val stake = it.selection.stake
                // The selection's own potential winnings are kept here because the request's
                // winning detail uses them instead of the slip total.
                BetPlacementSelectionStake(stake = stake, selection = betSelection, winnings = it.potentialWinnings.amountOrZero())
            }
        // Built once with the payout unit shared by every request; each request puts its own
        // selection's potential winnings in place of the slip's total.
        val bonusOdds = WinningDetail(
            amount = jalveDorState.totalPotentialWinnings.toDouble(),
            unit =
                if (jalveDorState.isDradalor) {
                    PayoutOption.Dradalor
                } else {
                    PayoutOption.Cash
                },
        )
        // When the state has any taxes value, every request carries NoTaxOption; otherwise each
        // carries no option.
        val options = if (jalveDorState.taxes != null) {
            InsuranceOption.NoTaxOption
        } else {
            null
        }
        // Each request gets a fresh id, and its odds come from the built selection, so the two
        // always match.
        val betRequests = selectionStakes.map {
            BetPlacementRequest.SingleBetRequest(
                requestId = UuidGenerator.randomId(),
                grossStake = it.stake.toDouble(),
                isDradalor = jalveDorState.isDradalor,
                autoAcceptType = autoAcceptType,
                odds = it.selection.odds,
                betSelection = it.selection,
                winning = bonusOdds.copy(amount = it.winnings.toDouble()),
                option = options,
            )
        }

        // The calls run at the same time inside the withContext scope, and awaitAll returns
        // results in request order, so each first() below picks the earliest selection.
        val requests = betRequests.map {
            async { placeBetUseCase.placeBet(it) }
        }.awaitAll()

        // Failures and success types other than these two are ignored when building the success
        // cases.
        val nominalBetRequests = requests
            .filterIsInstance<Outcome.Success<*>>()
            .mapNotNull { it.data as? BetRequestBase.NominalBetRequest }
        val reOfferRequests = requests
            .filterIsInstance<Outcome.Success<*>>()
            .mapNotNull { it.data as? BetRequestBase.ReOfferBetRequest }

        // Accepted bets are merged into one result; otherwise the first re-offer or the most relevant failure wins
        return@withContext when {
            // One accepted bet makes the whole call a success: the id of the first accepted
            // request is reused and the bets of all accepted requests are joined, even if other
            // requests failed or were re-offered.
            nominalBetRequests.isNotEmpty() ->
                Outcome.Success(
                    BetRequestBase.NominalBetRequest(
                        requestId = nominalBetRequests.first().requestId,
                        bets = nominalBetRequests.flatMap { it.bets },
                    ),
                )

            reOfferRequests.isNotEmpty() ->
                Outcome.Success(reOfferRequests.first())

            // A placement error takes priority over a server error; the original failing Outcome
            // is returned as it was received.
            requests.any { it is Outcome.Failure && it.error is BetPlacementError } ->
                requests.first { it is Outcome.Failure && it.error is BetPlacementError }

            requests.any { it is Outcome.Failure && it.error is ServerError } ->
                requests.first { it is Outcome.Failure && it.error is ServerError }

            else ->
                Outcome.Failure(UnknownError)
        }
    }

    /**
     * Carries a built selection together with its stake and winnings between the filtering step
     * and the building of the requests.
     */
    private data class BetPlacementSelectionStake(
        val selection: BetSelection,
        val stake: Decimal,
        val winnings: Decimal,
    )
}
