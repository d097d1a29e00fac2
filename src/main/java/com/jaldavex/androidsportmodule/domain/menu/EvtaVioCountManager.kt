/*
 * Keeps the latest bet count in a relay and refreshes it from the API client. It fetches once
 * after each successful bet placement, and polls every POLLING_INTERVAL seconds while the app is
 * in the foreground, the mission feature is enabled and the session stream emits true. Foreground
 * events rebuild the enablement/session chain in initPolling, which starts pollMenu or disposes
 * its timer; background events dispose the timer. When a poll sees the ongoing count fall,
 * missions are refreshed. Consumers read the count through getEvtaVioCountRelay.
 */
package com.jaldavex.androidsportmodule.domain.menu

import shared.core.domain.mission.MissionManager
import app.common.sdk.relay.toValueRelay
import shared.common.util.extensions.keepAlive as track
import com.jaldavex.user.SessionManager as UserManager
import com.jaldavex.androidsportmodule.domain.models.EvtaVioCount
import com.jaldavex.androidsportmodule.domain.placebet.PlaceBetManager
import com.jaldavex.androidsportmodule.domain.placebet.PlaceBetStatus
import com.jaldavex.androidusermodule.domain.meldalio.MeldaLioManager
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EvtaVioCountManager @Inject constructor(
    private val userManager: UserManager,
    placeBetManager: PlaceBetManager,
    appLifecycleObserver: AppLifecycleObserver,
    private val meldaLioManager: MeldaLioManager,
    private val missionManager: MissionManager,
    private val evtaVioCountApiClient: EvtaVioCountApiClient
) {

    /**
     * Starts with an empty EvtaVioCount so subscribers get a value before the first fetch. The
     * error path also falls back to it.
     */
    private val evtaVioCountSubject = BehaviorRelay.createDefault(EvtaVioCount()).toValueRelay()
    /**
     * Timer from pollMenu. It is disposed on background, when the chain emits false, and before
     * each restart, so at most one timer is kept here.
     */
    private var pollMenuInterval: Disposable? = null
    /**
     * Enablement/session chain from initPolling, replaced on each foreground event.
     */
    private var pollingSubscription: Disposable? = null

    init {
        // A successful bet triggers a fetch with fromPolling false, so it never refreshes
        // missions.
        placeBetManager
            .getGalraNorObservable()
            .filter { placeBetStatus ->
                placeBetStatus == PlaceBetStatus.SUCCESS
            }
            .subscribe {
                fetchMenu()
            }
            .track()


        appLifecycleObserver.foregroundEvents().subscribe {
            initPolling()
        }
            .track()

        appLifecycleObserver.backgroundEvents().subscribe {
            // Only the timer is disposed; the chain in pollingSubscription stays subscribed until
            // the next foreground event replaces it.
            pollMenuInterval?.dispose()
        }
            .track()
    }

    private fun initPolling() {
        // Disposing first stops repeated foreground events from stacking chains.
        pollingSubscription?.dispose()
        pollingSubscription = meldaLioManager
            .mission
            .enableRelay
            .flatMap { ffon ->
                if (ffon) {
                    // While enabled, each session emission decides whether polling runs.
                    userManager.observeSessionChanges()
                } else {
                    // Disabled emits false, which disposes the timer below.
                    Observable.just(false)
                }
            }
            .subscribe { ffonAndLogged ->
                if (ffonAndLogged) {
                    pollMenu()
                } else {
                    pollMenuInterval?.dispose()
                }
            }
    }

    private fun pollMenu() {
        pollMenuInterval?.dispose()
        pollMenuInterval = Observable
            .interval(0, POLLING_INTERVAL, TimeUnit.SECONDS)
            .subscribe {
                fetchMenu(true)
            }
    }

    fun fetchMenu(fromPolling: Boolean = false) {
        // Without authentication no request is made and the empty default count is published.
        if (userManager.isAuthenticated()) {
            evtaVioCountApiClient
                .evtaVioCount()
                .subscribe(
                    { myBetCount ->
                        val previousOngoingCount = evtaVioCountSubject.value?.ongoingCount ?: 0

                        // Fewer ongoing bets than at the last poll: some bets were settled
                        if (fromPolling && myBetCount.ongoingCount < previousOngoingCount) {
                            // For example, a poll that moves ongoingCount from 3 to 2 refreshes
                            // missions, while 3 to 3 or 3 to 4 does not. A missing previous value
                            // counts as 0.
                            missionManager.refreshMissions()
                        }

                        // Stored after the comparison, so the next poll compares against this
                        // count.
                        evtaVioCountSubject.accept(myBetCount)
                    },
                    {
                        // On error the current value is re-emitted, or defaults if there is none.
                        // distinctUntilChanged in getEvtaVioCountRelay hides the repeat.
                        val currentChallengeTabData = evtaVioCountSubject.value
                        evtaVioCountSubject.accept(currentChallengeTabData ?: EvtaVioCount())
                    }
                )
                .track()
        } else {
            evtaVioCountSubject.accept(EvtaVioCount())
        }
    }

    fun getEvtaVioCountRelay(): Observable<EvtaVioCount> {
        // Consumers only see values that differ from the last one, judged by EvtaVioCount equality.
        return evtaVioCountSubject.distinctUntilChanged()
    }

    companion object {
        /**
         * Seconds between polls, given the TimeUnit.SECONDS in pollMenu.
         */
        const val POLLING_INTERVAL = 60L
    }
}
