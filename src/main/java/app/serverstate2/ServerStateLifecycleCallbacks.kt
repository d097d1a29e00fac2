/*
 * Sends the user to the server-state screen when a maintenance state applies to what they are
 * viewing. While an activity other than ServerStateActivity is resumed, it combines the
 * maintenance display state with the current sub-universe and opens the screen via the navigator;
 * pausing disposes the subscription.
 */
package app.serverstate2

import android.app.Activity
import app.maintenance.AppMaintenanceDisplay
import app.maintenance.CasinoMaintenanceDisplay
import app.maintenance.MaintenanceStateManager
import app.maintenance.NoMaintenanceState
import app.maintenance.PokerMaintenanceDisplay
import app.maintenance.SportMaintenanceDisplay
import app.serverstate.ServerStateNavigator
import app.sport.SubUniverse
import com.jaldavex.sdk.lifecycle.ActivityLifecycleListener
import com.jaldavex.serverstate.ui.ServerStateActivity
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class ServerStateLifecycleCallbacks(
    private val serverStateManager: MaintenanceStateManager,
    private val navigator: ServerStateNavigator,
    private val subUniverseRelay: Observable<SubUniverse>
) : ActivityLifecycleListener {
    private var subscription: Disposable? = null

    override fun onActivityPaused(activity: Activity) {
        subscription?.dispose()
        super.onActivityPaused(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        // Skipping ServerStateActivity keeps the screen from reopening itself.
        if (activity is ServerStateActivity) return

        val stateSubscribe = serverStateManager.displayState
        // combineLatest waits for both sources to emit. App maintenance always matches, sport
        // maintenance only while the sub-universe is SPORT, the others never. Because filter runs
        // first, every value reaching distinctUntilChanged is true, so navigation fires at most
        // once per resume.
        subscription = Observable
            .combineLatest(stateSubscribe, subUniverseRelay) { maintenanceState, subUniverseRelay ->
                when (maintenanceState) {
                    is AppMaintenanceDisplay -> true
                    is SportMaintenanceDisplay -> subUniverseRelay == SubUniverse.SPORT
                    is PokerMaintenanceDisplay,
                    is CasinoMaintenanceDisplay,
                    NoMaintenanceState -> false
                }
            }
            .filter { it }
            .distinctUntilChanged()
            .subscribe {
                navigator.openServerState(activity)
            }
    }
}
