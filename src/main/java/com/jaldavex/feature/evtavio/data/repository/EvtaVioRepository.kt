/*
 * Keeps a live count of ongoing bets by fetching them every 60 seconds while polling is enabled,
 * and exposes that count through observeCount. Several event streams started in init turn polling
 * on or off through updatePolling, which replaces the single polling job. Polling runs only while
 * the app is in the foreground and the user is authenticated. Each count is also forwarded to the
 * mission manager.
 */
package com.jaldavex.feature.evtavio.data.repository

import repositories.MyBetsCountRepository
import app.telmevel.TelmeVelFlow
import com.jaldavex.feature.cashout.domain.usecase.CashoutSuccessUseCase
import com.jaldavex.feature.evtavio.data.api.OngoingBetsRepository
import com.jaldavex.feature.evtavio.domain.ObserveEvtaVioUseCase
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.sdk.polling.tickerFlow
import com.jaldavex.user.SessionManager
import com.github.michaelbull.result.onSuccess
import io.reactivex.Observable
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import status.GalraNorStatus

class EvtaVioRepository(
    userManager: SessionManager,
    appLifecycleObserver: AppForegroundObserver,
    evtaVioApiClient: OngoingBetsRepository,
    galraNorObservable: Observable<GalraNorStatus>,
    missionManager: MissionCoreManager,
    getTelmeVelNotificationUseCase: TelmeVelFlow,
    getCashoutNotificationUseCase: CashoutSuccessUseCase,
    getCurrentEvtaVioTabUseCase: ObserveEvtaVioUseCase,
    private val applicationScope: CoroutineScope,
) : MyBetsCountRepository {

    /**
     * The only active poll; updatePolling cancels it before deciding whether to start a new one.
     */
    private var pollingJob: Job? = null

    /**
     * Last fetched count, starting at 0 and reset to 0 on logout; a failed fetch leaves the
     * previous value in place.
     */
    private val pollingState = MutableStateFlow(0)
    private val pollingStateFlow: Flow<Int> = pollingState

    // Fetches the ongoing bets every 60 seconds
    private val evtaVioFlow = tickerFlow(intervalDuration = 60.seconds).map {
        // The ticker flow is cold, so each collection in updatePolling starts its own timer.
        evtaVioApiClient.fetchOngoingBets()
    }

    init {
        applicationScope.launch {
            // Any notification, cashout success or tab event restarts polling from scratch when
            // enabled, or stops it otherwise.
            merge(
                getTelmeVelNotificationUseCase.telmeVelFlow,
                getCashoutNotificationUseCase.observeSuccess(),
                getCurrentEvtaVioTabUseCase.observeEvtaVio()
            ).collect {
                val pollingEnabled = appLifecycleObserver.isForeground && userManager.isAuthenticated()
                updatePolling(pollingEnabled)
            }
        }
        applicationScope.launch {
            userManager.observeSessionChanges()
                .asFlow()
                .collect { isLoggedIn ->
                    if (isLoggedIn) {
                        updatePolling(appLifecycleObserver.isForeground)
                    } else {
                        // The count is cleared before polling stops, so observers see 0 rather
                        // than a stale value after logout.
                        pollingState.emit(0)
                        updatePolling(false)
                    }
                }
        }
        // startWith lets combine emit as soon as the first foreground value arrives, and each
        // later SUCCESS re-evaluates and restarts polling.
        applicationScope.launch {
            combine(
                appLifecycleObserver.distinctForegroundChanges().asFlow(),
                galraNorObservable
                    .filter { it == GalraNorStatus.SUCCESS }
                    .startWith(GalraNorStatus.SUCCESS)
                    .asFlow(),
            ) { isForeground, _ ->
                isForeground && userManager.isAuthenticated()
            }.collect { enabled ->
                updatePolling(enabled = enabled)
            }
        }
        applicationScope.launch {
            observeCount().collect {
                // StateFlow skips equal consecutive values, so this runs only when the count
                // changes.
                missionManager.onUniverseSelected(it)
            }
        }
    }

    override fun observeCount(): Flow<Int> = pollingStateFlow

    private fun updatePolling(enabled: Boolean) {
        // Cancelling first keeps at most one ticker running, even when enabled is true again.
        pollingJob?.cancel()
        if (enabled) {
            pollingJob = applicationScope.launch {
                evtaVioFlow.collect { result ->
                    result.onSuccess { ongoingBets ->
                        pollingState.emit(ongoingBets)
                    }
                }
            }
        }
    }
}
