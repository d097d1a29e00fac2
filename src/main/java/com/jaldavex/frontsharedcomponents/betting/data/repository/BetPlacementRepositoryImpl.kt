package com.jaldavex.frontsharedcomponents.betting.data.repository

import com.jaldavex.frontsharedcomponents.betting.data.api.BetPlacementDataSource
import com.jaldavex.frontsharedcomponents.network.domain.exception.UnauthorizedException
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.runCatching
import errors.GenericError
import app.error.AppError
import app.error.UnauthorizedError
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.mapping2.BetPlacementMapper
import app.mapping2.ReOfferErrorMapper
import app.betting.model.BetPlacementRequest as AppBetPlacementRequest
import app.betting.model.BetRequestBase as AppBetPlacementResponse
import models.BetPlacementError
import betting.error.BetErrorCode
import betting.error.BetPlacementRequestDto as BetPlacementRequest
import betting.error.BetPlacementResponseDto as BetPlacementResponse
import betting.error.LiveDelayBetPlacementResponseDto as LiveDelayBetPlacementResponse
import betting.error.ReOfferBetPlacementDto as ReOfferBetPlacement
import repository.BetPlacementRepository

/**
 * Handle all bet-placement and re-offer logic
 * Apply [placeBet], the flow is the following process:
 * 1- Call the WS
 * 2- If back return "Selection odds changed", return the re-offer mapped as a response.
 */
class BetPlacementRepositoryImpl(
    private val betPlacementRemoteDataSource: BetPlacementDataSource,
    private val betPlacementMapper: BetPlacementMapper,
    private val betPlacementErrorMapper: ReOfferErrorMapper,
    private val defaultDispatcher: CoroutineContext
) : BetPlacementRepository {

    override suspend fun placeBet(betPlacementRequest: AppBetPlacementRequest): Result<AppBetPlacementResponse, AppError> =
        withContext(defaultDispatcher) {
            // Mapping to the request object and the whole call, including any live-delay waits,
            // run on defaultDispatcher.
            placeBetWithReOffer(betPlacementMapper.toBetPlacementRequest(betPlacementRequest))
        }

    /**
     * Apply API call with a reoffer logic
     * A re-offer with error code SELECTION_ODDS_CHANGED is mapped to a response, any other
     * re-offer is mapped to an error.
     * A live delay response is resent with its expected request after the indicated
     * amount of time.
     */
    private suspend fun placeBetWithReOffer(betPlacementRequest: BetPlacementRequest): Result<AppBetPlacementResponse, AppError> =
        runCatching {
            betPlacementRemoteDataSource.placeBet(betPlacementRequest)
        }
            .onFailure {
                // runCatching also catches coroutine cancellation, so it is rethrown here;
                // otherwise a cancelled call would come back as a GenericError.
                if (it is CancellationException) {
                    throw it
                }
            }
            .mapError {
                // Unauthorized failures stay distinct so callers can tell them apart; every other
                // failure becomes a GenericError carrying the exception message.
                when (it) {
                    is UnauthorizedException -> UnauthorizedError.instance
                    else -> GenericError(it.message ?: "")
                }
            }
            .andThen {
                when (it) {
                    is ReOfferBetPlacement -> {
                        // Only an odds-changed re-offer counts as success, as a response the user
                        // can accept. Any other re-offer code is an error.
                        if (it.errorCode == BetErrorCode.SELECTION_ODDS_CHANGED.errorCode) {
                            // Bet placement is not valid because of odds change
                            Ok(betPlacementMapper.toReOfferResponse(it))
                        } else {
                            // mapError returns null for a code it does not know, which falls back
                            // to a generic error.
                            betPlacementErrorMapper.mapError(it)?.let { err ->
                                Err(BetPlacementError(err))
                            } ?: Err(GenericError("Cannot find the error in the BetPlacementErrorCode enum class."))
                        }
                    }
                    is BetPlacementResponse -> {
                        // Bet is valid
                        Ok(betPlacementMapper.toBetPlacementResponse(it))
                    }
                    is LiveDelayBetPlacementResponse -> {
                        // we should wait for the indicated delay and then resend the call in order to get a BetPlacementResponse or ReOfferBetPlacement
                        delay(it.delay.seconds)
                        // Each further live-delay response waits and calls again, and the result
                        // of the last call is returned.
                        placeBetWithReOffer(it.expectedRequest)
                    }
                    else -> {
                        // Any other response type is treated as an error rather than a success.
                        Err(GenericError("Status code not handled"))
                    }
                }
            }
}
