/*
 * Places cashouts and updates the cashout confirmation setting through the cashout API, running
 * each call on the IO dispatcher. Any thrown exception becomes an Err, and every error is then
 * replaced by GenericError, so callers never see the cause. A live placement makes two API calls
 * in order: it fetches the delay, waits, then places the cashout.
 */
package com.jaldavex.feature.cashout.data.repository

import cashout.api.CashoutApi
import cashouterror.GenericError
import cashout.CashoutPlacementMapper
import cashout2.CashoutPlacement
import cashout2.CashoutPlacementResult
import com.jaldavex.feature.cashout.data.model.CashoutConfirmationRequestDto
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.runSuspendCatching
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CashoutRepositoryImpl(
    private val cashoutApiClient: CashoutApi,
    private val cashoutMapper: CashoutPlacementMapper,
    private val dispatcherIO: CoroutineDispatcher,
) : cashoutdomain.CashoutRepository {

    override suspend fun placeCashout(
        cashoutPlacement: CashoutPlacement,
    ): Result<CashoutPlacementResult, Throwable> =
        withContext(dispatcherIO) {
            runSuspendCatching {
                // Live bets wait for the delay given by the server before the cashout is placed.
                if (cashoutPlacement.isLive) {
                    // A null delay from the server falls back to 3 seconds. A failed delay request
                    // stops the placement before anything is sent.
                    val delaySeconds =
                        cashoutApiClient.getCashoutDelay(cashoutPlacement.betId)
                            .delay
                            ?: DEFAULT_CASHOUT_DELAY

                    delay(delaySeconds.toDuration(DurationUnit.SECONDS))
                }

                cashoutApiClient.placeCashout(
                    dto = cashoutMapper.toDto(
                        placement = cashoutPlacement,
                        skipPrefix = true,
                    ),
                )
            }
                .replaceWithGenericError()
                .map(cashoutMapper::toDomain)
        }

    override suspend fun requestConfirmation(
        showConfirmation: Boolean,
    ): Result<Unit, Throwable> =
        withContext(dispatcherIO) {
            runSuspendCatching {
                cashoutApiClient.updateCashoutConfirmation(
                    CashoutConfirmationRequestDto(cashoutConfirmation = showConfirmation),
                )

                // Returning Unit drops whatever the API call returns, so the result only signals
                // success or failure.
                Unit
            }
                .replaceWithGenericError()
        }

    /**
     * Keeps the success value and replaces any error, whatever its type, with the single
     * GenericError object.
     */
    private fun <T> Result<T, *>.replaceWithGenericError(): Result<T, Throwable> =
        mapError { GenericError }

    private companion object {
        private const val DEFAULT_CASHOUT_DELAY = 3
    }
}
