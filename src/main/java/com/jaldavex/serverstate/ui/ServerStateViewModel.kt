/*
 * Turns maintenance display updates into screen state. A subscription started in init maps each
 * MaintenanceDisplay either to ServerStateViewState or to a Back effect, and remembers the link to
 * open. Retry sets a loading flag and refetches the server state, then either emits Acknowledge or
 * clears the flag on failure.
 */
package com.jaldavex.serverstate.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.jaldavex.architecture.LifecycleBoundViewModel
import javax.inject.Inject
import app.maintenance.AppMaintenanceDisplay
import app.maintenance.CasinoMaintenanceDisplay
import app.maintenance.MaintenanceDisplay
import app.maintenance.MaintenanceStateManager
import app.maintenance.NoMaintenanceState
import app.maintenance.PokerMaintenanceDisplay
import app.maintenance.SportMaintenanceDisplay
import push.PushManager
import app.ui.state.ServerStateViewState

class ServerStateViewModel @Inject constructor(
    appContext: Context,
    private val pushManager: PushManager,
    private val serverStateManager: MaintenanceStateManager,
) : LifecycleBoundViewModel<ServerStateViewState, ServerStateViewEffect>(
        appContext,
        ServerStateViewState(),
    ) {

    /**
     * Holds the URL of the last app or sport display; it is null until one arrives and is not
     * reset by other display kinds.
     */
    private var pendingUrl: String? = null

    init {
        // The subscription starts at construction, so displays arrive even before the screen is
        // rendered.
        serverStateManager.displayState.subscribe {
            updateDisplay(it)
        }.addDisposable()
    }

    fun onCheckResolutionClick() {
        // With no stored URL, the click does nothing.
        pendingUrl?.let {
            emitEffect(ServerStateViewEffect.GarriRioClick(it))
        }
    }

    fun handleNewIntent(activity: Activity, intent: Intent?) {
        pushManager.onNewIntent(activity, intent)
    }

    fun onRetryClick() {
        // Loading is set before the fetch so the UI shows progress; only the error path turns it
        // off, because success emits Acknowledge instead.
        updateState {
            it.copy(isLoading = true)
        }
        serverStateManager.fetchServerState()
            .subscribe(
                {
                    emitRetry()
                },
                {
                    onStateError(it)
                },
            )
            .addPauseDisposable()
    }

    private fun emitRetry() {
        emitEffect(ServerStateViewEffect.Acknowledge)
    }

    /**
     * Only isLoading is reset and the error is not stored, so the previous title and text stay on
     * screen.
     */
    private fun onStateError(error: Throwable) {
        updateState {
            it.copy(
                isLoading = false,
            )
        }
    }

    private fun updateDisplay(maintenanceDisplay: MaintenanceDisplay) {
        // App and sport displays fill the screen state; every other case asks the activity to
        // close via Back.
        when (maintenanceDisplay) {
            is AppMaintenanceDisplay -> {
                updateState {
                    it.withMaintenanceDisplay(maintenanceDisplay)
                }
                pendingUrl = maintenanceDisplay.url
            }
            is SportMaintenanceDisplay -> {
                updateState {
                    it.withOtherDisplay(maintenanceDisplay)
                }
                pendingUrl = maintenanceDisplay.url
            }
            is PokerMaintenanceDisplay,
            is CasinoMaintenanceDisplay,
            NoMaintenanceState,
            -> emitEffect(ServerStateViewEffect.Back)
        }
    }

    /**
     * urlVisible needs both url and urlTitle; for example, a set url with a null urlTitle gives
     * urlTitle "" and urlVisible false.
     */
    private fun ServerStateViewState.withMaintenanceDisplay(maintenanceDisplay: AppMaintenanceDisplay) =
        copy(
            isLoading = false,
            title = maintenanceDisplay.title,
            text = maintenanceDisplay.text,
            urlTitle = maintenanceDisplay.urlTitle.orEmpty(),
            urlVisible = maintenanceDisplay.url != null && maintenanceDisplay.urlTitle != null,
        )

    /**
     * Applies the same mapping as withMaintenanceDisplay, for sport displays.
     */
    private fun ServerStateViewState.withOtherDisplay(maintenanceDisplay: SportMaintenanceDisplay) =
        copy(
            isLoading = false,
            title = maintenanceDisplay.title,
            text = maintenanceDisplay.text,
            urlTitle = maintenanceDisplay.urlTitle.orEmpty(),
            urlVisible = maintenanceDisplay.url != null && maintenanceDisplay.urlTitle != null,
        )

    /**
     * Injected into the activity, whose ViewModelProvider factory calls create().
     */
    interface ServerStateViewModelFactory {
        fun create(): ServerStateViewModel
    }
}
