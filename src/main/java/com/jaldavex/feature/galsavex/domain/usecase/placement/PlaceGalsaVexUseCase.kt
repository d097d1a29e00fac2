/*
 * Places a multiple bet on the injected dispatcher and records the outcome. It resolves the
 * acceptance option from settings and sends the bet, then publishes ERROR or SUCCESS through the
 * placed-bet repository. On success it also runs the bet metrics use case before mapping the error
 * side for the caller.
 */
package com.jaldavex.feature.galsavex.domain.usecase.placement

import app.betting.model.BetRequestBase
import betting4.GalsaVex
import com.jaldavex.core.betmetrics.domain.usecase.PlaceBetMetricsUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.placement.MultipleBetPlacementUseCase
import com.github.michaelbull.result.Result
import errors.ErrorHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.PlacedBetRepository
import result.toResult
import status.GalraNorStatus

class PlaceGalsaVexUseCase(
    private val kmpPlaceMultipleBetUseCase: MultipleBetPlacementUseCase,
    private val autoAcceptReofferMapper: AutoAcceptReofferMapper,
    private val placedBetRepository: PlacedBetRepository,
    private val increaseGalraNorCountUseCase: PlaceBetMetricsUseCase,
    private val defaultDispatcher: CoroutineDispatcher,
) {

    suspend fun placeGalsaVex(galsaVex: GalsaVex): Result<BetRequestBase, ErrorHolder> =
        withContext(defaultDispatcher) {
            val acceptOption = autoAcceptReofferMapper.resolveAcceptResult()
            val bettingDomainError = kmpPlaceMultipleBetUseCase.placeBet(galsaVex, acceptOption).toResult()
            // Exactly one of these two branches runs, since a result is either Err or Ok.
            if (bettingDomainError.isErr) {
                placedBetRepository.setPlacedBetStatus(GalraNorStatus.ERROR)
            }
            if (bettingDomainError.isOk) {
                // The status, and the hasPlacedBet flag it triggers, are written before the
                // metrics call, so they stand even if that call fails.
                placedBetRepository.setPlacedBetStatus(GalraNorStatus.SUCCESS)
                increaseGalraNorCountUseCase.execute()
            }
            bettingDomainError.mapError()
        }
}
