/*
 * Refetches server state whenever the app comes to the foreground, either check trigger fires, or
 * the sub-universe changes, and publishes the result as a MaintenanceDisplay on displayState. The
 * subscriptions are made in init, so constructing the manager starts the watching. refresh cancels
 * any fetch still in flight before starting the next, so only the newest request can publish.
 * publishDisplay turns an available state into NoMaintenanceState and a KO state into one display
 * chosen by impacted universe.
 */
package app.maintenance

import android.content.Context
import app.extensions.ignore
import app.serverstate2.ServerStateApiClient
import app.serverstate3.AppUniverse
import app.serverstate3.CasinoUniverse
import app.serverstate3.PokerUniverse
import app.serverstate3.ServerStateResult
import app.serverstate3.SportsUniverse
import app.sport.SubUniverse
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import timber.log.Timber

class MaintenanceStateManager(
    private val appContext: Context,
    appLifecycleObserver: AppForegroundObserver,
    private val serverStateApiClient: ServerStateApiClient,
    private val serverStateCheckRequireRelay: Observable<Unit>,
    private val serverStateCheckRequireGrpcRelay: Observable<Unit>,
    private val subUniverseRelay: Observable<SubUniverse>,
) {
    private var refreshDisposable: Disposable? = null

    /**
     * Replays the latest display to new subscribers and holds nothing until a fetch succeeds.
     * Equal displays are re-emitted, not filtered.
     */
    private val showAppMaintenanceRelay = BehaviorRelay.create<MaintenanceDisplay>()
    val displayState: Observable<MaintenanceDisplay> = showAppMaintenanceRelay

    init {
        appLifecycleObserver.foregroundObservable()
            .subscribe { refresh() }
            .ignore()

        Observable.merge(
            serverStateCheckRequireRelay,
            serverStateCheckRequireGrpcRelay,
        )
            .subscribe { refresh() }
            .ignore()

        // skip(1) drops the first sub-universe emission, so only later changes trigger a fetch.
        subUniverseRelay
            .skip(1L)
            .subscribe { refresh() }
            .ignore()
    }

    private fun refresh() {
        refreshDisposable?.dispose()
        // A failed fetch is only logged, and the relay keeps its previous display.
        refreshDisposable = fetchServerState()
            .subscribe(
                {},
                { Timber.w("Server state refresh failed: ${it.message}") },
            )
    }

    /**
     * Callers may subscribe to this directly. Publishing happens as a side effect of success, and
     * errors reach the caller instead of being logged.
     */
    fun fetchServerState(): Completable =
        serverStateApiClient.getServerState()
            .doOnSuccess { publishDisplay(it) }
            .ignoreElement()

    private fun publishDisplay(serverStateResult: ServerStateResult) {
        when (serverStateResult) {
            is ServerStateResult.AvailableState -> return showAppMaintenanceRelay.accept(NoMaintenanceState)
            is ServerStateResult.KO -> {
                val display = serverStateResult.display

                // Resource fallbacks are only looked up when the server sent no value
                val title = display?.title ?: appContext.getString(ActivationCodeViewState.defaultTitle)

                val text = display?.text ?: appContext.getString(ActivationCodeViewState.defaultText)

                val universes = serverStateResult.impactedUniverses
                val url = display?.url
                val urlTitle = display?.urlTitle

                // Checks run in the order App, Sports, Poker, Casino, and the first match wins, so
                // impacted [CasinoUniverse, SportsUniverse] yields a SportMaintenanceDisplay. If
                // none match, nothing is published and the old display stays.
                when {
                    universes.any { it == AppUniverse } -> showAppMaintenanceRelay.accept(
                        AppMaintenanceDisplay(text = text, title = title, url = url, urlTitle = urlTitle),
                    )

                    universes.any { it == SportsUniverse } -> showAppMaintenanceRelay.accept(
                        SportMaintenanceDisplay(text = text, title = title, url = url, urlTitle = urlTitle),
                    )

                    universes.any { it == PokerUniverse } -> showAppMaintenanceRelay.accept(
                        PokerMaintenanceDisplay(text = text, title = title),
                    )

                    universes.any { it == CasinoUniverse } -> showAppMaintenanceRelay.accept(
                        CasinoMaintenanceDisplay(text = text, title = title, url = url, urlTitle = urlTitle),
                    )
                }
            }
        }
    }
}
