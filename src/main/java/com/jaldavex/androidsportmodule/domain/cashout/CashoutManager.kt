/*
 * Keeps a polled stream of open cashouts and runs a two-step flow to place a cashout. A pollable
 * built from apiClient.cashouts() re-queries every 10 seconds, and each subscription to
 * cashoutObservable triggers an immediate fetch. Placing first checks the stake and copies the
 * returned encryptedDate into the request. It then waits the server-given delay in seconds and
 * posts the request. On success it refreshes the balance and the cashout poll.
 */
package com.jaldavex.androidsportmodule.domain.cashout

import com.jaldavex.androidsportmodule.domain.cashout.model.Cashout
import com.jaldavex.androidsportmodule.domain.cashout.model.CashoutResult
import com.jaldavex.androidsportmodule.domain.cashout.model.PlaceCashout
import error.logging.ExceptionLogger
import app.base.common.polling.PollableFactory
import balance.BalanceManager
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CashoutManager @Inject constructor(
    private val apiClient: CashoutApiClient,
    private val balanceManager: BalanceManager,
    exceptionLogger: ExceptionLogger
) {

    private val pollingManager =
        PollableFactory.create(apiClient.cashouts(), CASHOUT_POLLING_TIME_IN_SECONDS, exceptionLogger)

    val cashoutObservable: Observable<List<Cashout>>
        get() = pollingManager.observable.doOnSubscribe { pollingManager.fetch(true) }

    fun dispose() = pollingManager.dispose()

    fun forceRefreshPolling() = pollingManager.fetch(true)

    fun placeCashout(placeCashout: PlaceCashout): Single<CashoutResult> =
        apiClient.checkCashout(placeCashout.stakeId, placeCashout.isLive)
            .flatMap {
                // This mutates the caller's PlaceCashout, so the object that is posted carries the
                // encryptedDate from the check.
                placeCashout.encryptedDate = it.encryptedDate
                Single.just(placeCashout)
                    .delay(it.delay.toLong(), TimeUnit.SECONDS)
                    .flatMap { placeCashout -> apiClient.placeCashout(placeCashout) }
                    .map { result ->
                        balanceManager.subscribeRefresh(true)
                        // This runs only after a successful place response; an error from the
                        // check or the place call skips both refreshes.
                        forceRefreshPolling()
                        result
                    }
            }

    companion object {
        private const val CASHOUT_POLLING_TIME_IN_SECONDS = 10L
    }

}
