/*
 * Fetches all ongoing bets on the injected IO dispatcher, with both the cashout-only and live-only
 * filters off, and turns the HTTP status into a result code. Exceptions other than coroutine
 * cancellation come back as a failed Result instead of being thrown.
 */
package com.jaldavex.feature.evtavio.data.api

import com.github.michaelbull.result.Result
import com.github.michaelbull.result.coroutines.runSuspendCatching
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import responsecode.toResponseCode
import resultcode.toResultCode
import retrofit2.Retrofit

class OngoingBetsRepository(
    retrofitBetting: Retrofit,
    private val dispatcherIO: CoroutineDispatcher,
) {
    /**
     * Created once per repository instance from the betting Retrofit.
     */
    private val ongoingBetsApi: OngoingBetsApi = retrofitBetting.create(OngoingBetsApi::class.java)

    suspend fun fetchOngoingBets(): Result<Int, Throwable> = withContext(dispatcherIO) {
        runSuspendCatching {
            val response = ongoingBetsApi.getOngoingBets(
                onlyCashoutable = false,
                onlyLiveBets = false,
            )
            // Only the status code is used; it passes through toResponseCode and then
            // toResultCode.
            response.code().toResponseCode().toResultCode()
        }
    }
}
