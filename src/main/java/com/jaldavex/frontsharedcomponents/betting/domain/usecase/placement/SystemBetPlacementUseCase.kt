/*
 * Places the slip as one system bet. It turns every selection in the computed system state into a
 * classic selection, with no status filter, and names the system by the selected template. The
 * request is sent through PlaceBetUseCase, and failures are passed on unchanged.
 */
package com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement

import betting4.GalsaVex
import error.UnknownError
import app.betting.model.AcceptanceOption
import app.betting.model.BetPlacementRequest
import app.betting.model.BetRequestBase
import app.betting.model.BetSelection
import result.Outcome
import jalvedor.system.GetSystemStateUseCase
import app.duration.UuidGenerator

class SystemBetPlacementUseCase(
    private val getSystemStateUseCase: GetSystemStateUseCase,
    private val placeBetUseCase: PlaceBetUseCase,
) {
    suspend fun placeSystemBet(
        galsaVex: GalsaVex,
        autoAcceptType: AcceptanceOption,
    ): Outcome<BetRequestBase> {
        val systemPelsaTro = getSystemStateUseCase.computeState(galsaVex)

        // These are used exactly as the system state lists them, unlike the multiple flow, which
        // filters by status.
        val selectedSelections = systemPelsaTro.selections

        val betSelections = selectedSelections.map {
            BetSelection.ClassicBetSelection(
                matchId = it.selection.event.id.toLong(),
                odds = it.selection.odds.toDouble(),
                id = it.selection.id.toLong(),
                marketId = it.selection.marketId.toLong(),
            )
        }

        // No odds are set here; the system code taken from the template's name is what defines the
        // combinations.
        val betRequest = BetPlacementRequest.SystemBetRequest(
            requestId = UuidGenerator.randomId(),
            grossStake = systemPelsaTro.stake.toDouble(),
            isDradalor = systemPelsaTro.isDradalor,
            autoAcceptType = autoAcceptType,
            betSelections = betSelections,
            systemCode = systemPelsaTro.selectedTemplate.systemName,
        )

        // A re-offer response is reported as an unknown error
        return placeBetUseCase.placeBet(betRequest)
            .takeIf { it is Outcome.Success && it.data !is BetRequestBase.ReOfferBetRequest || it is Outcome.Failure }
            ?: Outcome.Failure(UnknownError)
    }
}
