package repository

import app.match2.CoinLocation
import betting4.GalsaVex
import betting4.Selection
import event.BetSlipEvent
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The bet slip (GalsaVex): the slip itself, the offering's selections, the slip's events and the coin
 * animation's landing positions. GalsaVexRepositoryImpl keeps them in relays and refreshes the slip's
 * odds through the JalveDor gRPC stream.
 */
interface BettingSlipRepository {
    fun getGalsaVex(): GalsaVex

    fun updateGalsaVex(galsaVex: GalsaVex)

    fun observeGalsaVex(): Observable<GalsaVex>

    fun observeGalsaVexChanges(): Observable<GalsaVex>

    fun refreshGalsaVex(galsaVexToRefresh: GalsaVex): Single<GalsaVex>

    fun requestRefresh()

    fun observeRefreshRequests(): Observable<Unit>

    fun getSelections(): List<Selection>

    fun updateSelections(selections: List<Selection>)

    fun observeSelections(): Observable<List<Selection>>

    fun setLoading(loading: Boolean)

    fun observeLoading(): Observable<Boolean>

    fun postEvent(event: BetSlipEvent)

    fun observeEvents(): Observable<BetSlipEvent>

    fun updateCoinLocation(coinLocation: CoinLocation)

    fun observeJalveDorRequests(): Observable<CoinLocation>
}
