package app.maintenance

import android.content.Context
import app.serverstate2.ServerStateApiClient
import app.sport.SubUniverse
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import io.reactivex.Observable
import mo0.c_2
import vq0.a_2

/**
 * Holds wrappers rather than instances. Their get() is called only inside get() below, so
 * dependencies are resolved at that point.
 */
class ServerStateMonitorFactory(
    private val appContext: a_2<Context>,
    private val appLifecycleObserver: a_2<AppForegroundObserver>,
    private val serverStateApiClient: a_2<ServerStateApiClient>,
    private val serverStateCheckRequireRelay: a_2<Observable<Unit>>,
    private val serverStateCheckRequireGrpcRelay: a_2<Observable<Unit>>,
    private val subUniverseRelay: a_2<Observable<SubUniverse>>,
) : c_2<MaintenanceStateManager> {
    /**
     * Every call constructs a new MaintenanceStateManager. Each one subscribes to its triggers in
     * init, so calling this twice doubles the refreshes.
     */
    override fun get(): MaintenanceStateManager {
        return create(
            appContext.get(),
            appLifecycleObserver.get(),
            serverStateApiClient.get(),
            serverStateCheckRequireRelay.get(),
            serverStateCheckRequireGrpcRelay.get(),
            subUniverseRelay.get(),
        )
    }

    companion object {
        @JvmStatic
        fun createFactory(
            appContext: a_2<Context>,
            appLifecycleObserver: a_2<AppForegroundObserver>,
            serverStateApiClient: a_2<ServerStateApiClient>,
            serverStateCheckRequireRelay: a_2<Observable<Unit>>,
            serverStateCheckRequireGrpcRelay: a_2<Observable<Unit>>,
            subUniverseRelay: a_2<Observable<SubUniverse>>,
        ): ServerStateMonitorFactory = ServerStateMonitorFactory(
            appContext,
            appLifecycleObserver,
            serverStateApiClient,
            serverStateCheckRequireRelay,
            serverStateCheckRequireGrpcRelay,
            subUniverseRelay,
        )

        /**
         * Builds straight from already resolved instances, bypassing the wrappers held by the
         * factory.
         */
        fun create(
            appContext: Context,
            appLifecycleObserver: AppForegroundObserver,
            serverStateApiClient: ServerStateApiClient,
            serverStateCheckRequireRelay: Observable<Unit>,
            serverStateCheckRequireGrpcRelay: Observable<Unit>,
            subUniverseRelay: Observable<SubUniverse>,
        ): MaintenanceStateManager = MaintenanceStateManager(
            appContext,
            appLifecycleObserver,
            serverStateApiClient,
            serverStateCheckRequireRelay,
            serverStateCheckRequireGrpcRelay,
            subUniverseRelay,
        )
    }
}
