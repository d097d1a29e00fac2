/*
 * Fetches, cancels and pages bets through a remote data source, running each call on the injected
 * IO dispatcher and returning a Result with ShareError as the error. Most calls follow the same
 * chain: runCatching captures the call, rethrowIfCancelled lets coroutine cancellation escape, the
 * value is mapped to domain types, and normalize collapses any remaining Throwable into
 * UnknownShareError. The two paged queries also check the response status and read the total count
 * from a header. clearCache is the one call whose exceptions are not wrapped into a Result.
 */
package com.jaldavex.core.bet.data.repository

import app.bet.api.BetRemoteDataSource
import app.bets2.BetCategoryExtended
import bets.BetHistoryEmbedType
import app.bets2.PaginedBets
import betting3.BetStatus
import bet.cancel.CancelPlacementMapper
import cashout3.CashoutOfferMapper
import com.jaldavex.core.paging.PagingRange
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.annotation.UnsafeResultErrorAccess
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.runCatching
import repository.BetRepository
import headers.TotalBetsCountHeader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.bet.mapping.BetResponseMapper
import app.bet.mapping.BetWithMetagameMapper
import share.ShareError
import java.util.concurrent.CancellationException

class BetRepositoryImpl(
    private val betApiClient: BetRemoteDataSource,
    private val betResponseMapper: BetResponseMapper,
    private val betWithMetagameMapper: BetWithMetagameMapper,
    private val telmeVelMapper: CancelPlacementMapper,
    private val dispatcherIO: CoroutineDispatcher,
    private val cashoutMapper: CashoutOfferMapper
) : BetRepository {

    // Any failure is reported as an unknown error.
    private fun <T> Result<T, Throwable>.normalize(): Result<T, ShareError> =
        mapError { ShareError.UnknownShareError }

    // Cancellation is propagated instead of being turned into a failed result.
    @OptIn(UnsafeResultErrorAccess::class)
    private fun <T> Result<T, Throwable>.rethrowIfCancelled(): Result<T, Throwable> {
        // runCatching catches every Throwable, including the exception that signals coroutine
        // cancellation; rethrowing it keeps cancellation working instead of turning it into an
        // ordinary failed Result. This check has to run before normalize, because normalize
        // discards the Throwable.
        if (isErr && error is CancellationException) throw error
        return this
    }

    /**
     * The request is built from betId inside runCatching, so a failure while building it is caught
     * along with network failures.
     */
    override suspend fun telmeVel(betId: String) =
        withContext(dispatcherIO) {
            runCatching { betApiClient.cancelPlacement(telmeVelMapper.toCancelPlacementRequest(betId)) }
                .rethrowIfCancelled()
                .map { telmeVelMapper.toDomain(it) }
                .normalize()
        }

    /**
     * No runCatching here, so any exception from the data source reaches the caller directly.
     */
    override suspend fun clearCache() = withContext(dispatcherIO) {
        betApiClient.invalidateBetCache()
    }

    override suspend fun getBets(
        range: PagingRange,
        embedTypes: List<BetCategoryExtended>,
    ): Result<PaginedBets, ShareError> =
        withContext(dispatcherIO) {
            // The limit (range.size) is passed before the offset (range.start), and each embed
            // type is sent as its apiValue.
            runCatching { betApiClient.getOngoingBets(range.size, range.start, embedTypes.map { it.apiValue }) }
                .rethrowIfCancelled()
                .normalize()
                .andThen {
                    // A response that arrives but is not successful becomes ResponseNotSuccessful
                    // rather than UnknownShareError. On success, a missing or non-numeric
                    // total-count header gives 0 and a missing body gives an empty bet list. For
                    // example, header "42" with range start 20 and size 10 gives totalBetsCount
                    // 42, offset 20 and limit 10.
                    if (it.isSuccessful) Ok(it)
                    else Err(ShareError.ResponseNotSuccessful)
                }
                .map { response ->
                    PaginedBets(
                        totalBetsCount = TotalBetsCountHeader.parse(response.headers())?.toIntOrNull() ?: 0,
                        offset = range.start,
                        limit = range.size,
                        bets = response.body()?.bets?.map(betResponseMapper::toBetWithMetagame).orEmpty()
                    )
                }
        }

    override suspend fun getBetWithMetagame(betId: String) =
        withContext(dispatcherIO) {
            runCatching { betApiClient.getMetagameBet(betId) }
                .rethrowIfCancelled()
                .map { betWithMetagameMapper.map(it) }
                .normalize()
        }

    override suspend fun getBetHistory(
        range: PagingRange,
        embedTypes: List<BetHistoryEmbedType>,
        onlyWonBets: Boolean,
    ): Result<PaginedBets, ShareError> =
        withContext(dispatcherIO) {
            // Works the same way as getBets, but for ended bets, and onlyWonBets is passed through
            // to the request.
            runCatching { betApiClient.getEndedBets(range.size, range.start, embedTypes.map { it.apiValue }, onlyWonBets) }
                .rethrowIfCancelled()
                .normalize()
                .andThen {
                    if (it.isSuccessful) Ok(it)
                    else Err(ShareError.ResponseNotSuccessful)
                }
                .map { response ->
                    PaginedBets(
                        totalBetsCount = TotalBetsCountHeader.parse(response.headers())?.toIntOrNull() ?: 0,
                        offset = range.start,
                        limit = range.size,
                        bets = response.body()?.bets?.map(betResponseMapper::toBetWithMetagame).orEmpty()
                    )
                }
        }

    override suspend fun getCashouts(betIds: List<List<String>>): Result<List<BetStatus>, ShareError> =
        withContext(dispatcherIO) {
            // Makes one request per inner list, one after another. If any request throws, the
            // whole call fails and earlier results are lost.
            runCatching { betIds.map { betApiClient.getCashoutBets(it) } }
                .rethrowIfCancelled()
                .normalize()
                .map { paginatedCashoutResponse ->
                    paginatedCashoutResponse.flatMap {
                        // Cashouts that the mapper turns into null are dropped, and the results of
                        // all pages are flattened into one list in request order.
                        it.cashouts.mapNotNull { cashout ->
                            cashoutMapper.map(cashout)
                        }
                    }
                }
        }

    override suspend fun getBet(betId: String) =
        withContext(dispatcherIO) {
            runCatching { betApiClient.getBetById(betId) }
                .rethrowIfCancelled()
                .map { betResponseMapper.toBet(it) }
                .normalize()
        }

}
