/*
 * Places bets through the API client, resubmits bets the server marks as pending for delay after
 * waiting, and merges all placed and failed responses into one summary. Each placement publishes
 * its progress on a subject that replays the last status. The manager listens to that subject
 * itself to bump the rating counter on success, and zalnoVikClosed pushes ACKNOWLEDGED. A
 * shared-preference flag separately records that a bet has been placed.
 */
package com.jaldavex.androidsportmodule.domain.placebet

import com.jaldavex.androidsportmodule.domain.placebet.models.PlaceBetsRequest
import com.jaldavex.androidsportmodule.domain.placebet.models.PlaceBetsResponse
import com.jaldavex.androidsportmodule.domain.placebet.models.PlaceBetsResponse.BetsResponseStatus
import com.jaldavex.androidsportmodule.domain.placebet.models.PlaceBetsResponseSummary
import shared.core.inapp.InAppCommunicationManager
import shared.core.domain.mission.MissionManager
import shared.core.rating.RatingAppPreferences
import app.common.utils.preferences.AppSharedPreferences
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.ReplaySubject
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PlaceBetManager @Inject constructor(private val placeBetApiClient: PlaceBetApiClient,
                                          private val inAppCommunicationManager: InAppCommunicationManager,
                                          private val missionManager: MissionManager,
                                          private val jaldavexSharedPreferences: AppSharedPreferences,
                                          private val ratingAppPreferences: RatingAppPreferences) {

    /**
     * Only the latest status is replayed, so a late subscriber immediately learns the current
     * placement state.
     */
    private val placedBetSubject: ReplaySubject<PlaceBetStatus> = ReplaySubject.createWithSize<PlaceBetStatus>(1)

    init {
        // distinctUntilChanged collapses repeated statuses. A delayed retry emits ONGOING,
        // ONGOING, SUCCESS, SUCCESS, so the counter rises by one, not two.
        getGalraNorObservable()
                .distinctUntilChanged()
                .filter { it == PlaceBetStatus.SUCCESS }
                .subscribe {
                    ratingAppPreferences.count = ratingAppPreferences.count + 1
                }
    }

    fun placeBets(placeBetsRequests: List<PlaceBetsRequest>): Single<PlaceBetsResponseSummary> {
        // This is emitted when placeBets is called, not when the returned Single is subscribed.
        placedBetSubject.onNext(PlaceBetStatus.ONGOING)
        return placeBetApiClient
                .placeBets(placeBetsRequests)
                .flatMap { placeBetsResponseList ->
                    val betsPlacedList = mutableListOf<PlaceBetsResponse>()
                    val betsErrorList = mutableListOf<PlaceBetsResponse>()
                    val newBetsToPlace = mutableListOf<PlaceBetsRequest>()
                    var longestDelay = 0L
                    // Each response is sorted by status: placed, pending for delay, or any other
                    // status, which is treated as an error.
                    placeBetsResponseList.forEach { placeBetsResponse ->
                        when (placeBetsResponse.responseStatus) {
                            BetsResponseStatus.STATUS_PLACED -> betsPlacedList.add(placeBetsResponse)
                            BetsResponseStatus.STATUS_PENDINGFORDELAY -> {
                                for (placeBetsRequest in placeBetsRequests) {
                                    // Requests are matched on the first selection's identifier.
                                    // The first matching request gets the response's delay token,
                                    // and the break keeps that request from being added twice for
                                    // one response.
                                    if (placeBetsResponse.betSelections[0].identifier == placeBetsRequest.betSelections[0].identifier) {
                                        placeBetsRequest.tokenDelay = placeBetsResponse.tokenDelay
                                        newBetsToPlace.add(placeBetsRequest)
                                        break
                                    }
                                }
                                // Keeps the maximum delay, so with pending delays of 3 and 7 all
                                // resubmitted bets wait 7 seconds together.
                                if (longestDelay < placeBetsResponse.placementDelay) {
                                    longestDelay = placeBetsResponse.placementDelay
                                }
                            }
                            else -> {
                                betsErrorList.add(placeBetsResponse)
                                Timber.d("Response with error status : %s", placeBetsResponse.responseStatus)
                            }
                        }
                    }
                    // Delayed bets are placed again once the longest placement delay has elapsed
                    if (newBetsToPlace.isNotEmpty()) {
                        // The retry calls placeBets recursively, so it publishes its own statuses
                        // and may itself wait and retry again. Its successes and errors are
                        // appended to this round's lists.
                        Completable.timer(longestDelay, TimeUnit.SECONDS)
                                .andThen(placeBets(newBetsToPlace))
                                .map { liveBetsResponses ->
                                    betsPlacedList.addAll(liveBetsResponses.success)
                                    betsErrorList.addAll(liveBetsResponses.errors)
                                    return@map PlaceBetsResponseSummary(betsPlacedList, betsErrorList)
                                }
                    } else {
                        return@flatMap Single.just(PlaceBetsResponseSummary(betsPlacedList, betsErrorList))
                    }
                }
                .doOnEvent { _, throwable ->
                    placedBetSubject.onNext(if (throwable == null) PlaceBetStatus.SUCCESS else PlaceBetStatus.ERROR)
                }
    }

    fun betPlaced() {
        // This persisted flag is read by hasBetPlaced and is never cleared in this class.
        jaldavexSharedPreferences.putBoolean(HAS_PLACED_BET_KEY, true)
    }

    fun zalnoVikClosed() {
        // ACKNOWLEDGED is replayed to later subscribers until the next placement starts.
        placedBetSubject.onNext(PlaceBetStatus.ACKNOWLEDGED)
        inAppCommunicationManager.dismiss()
        missionManager.refreshMissions()
    }

    fun getGalraNorObservable(): Observable<PlaceBetStatus> {
        return placedBetSubject
    }

    fun hasBetPlaced(): Boolean = jaldavexSharedPreferences.getBoolean(HAS_PLACED_BET_KEY, false)

    companion object {
        private const val HAS_PLACED_BET_KEY = "hasPlacedBet"
    }
}
