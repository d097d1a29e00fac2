/*
 * Sends a bet request to the repository and converts the repository's result into an Outcome,
 * which the single, multiple and system placement use cases all go through.
 */
package com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement

import app.betting.model.BetPlacementRequest
import app.betting.model.BetRequestBase
import repository.BetPlacementRepository
import result.Outcome
import result.ResultConverter

class PlaceBetUseCase(
    private val betPlacementRepository: BetPlacementRepository,
) {
    suspend fun placeBet(request: BetPlacementRequest): Outcome<BetRequestBase> =
        ResultConverter.toOutcome(betPlacementRepository.placeBet(request))
}
