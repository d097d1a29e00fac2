/*
 * Dagger Factory that builds a MaintenanceStateManager from providers of its six dependencies. get
 * reads every provider on each call and passes the values to create, so each call yields a new
 * manager whose init subscribes to its triggers at once; nothing is cached. createFactory only
 * wraps the providers, while create calls the constructor directly.
 */
package app.maintenance

import android.content.Context
import app.serverstate2.ServerStateApiClient
import app.sport.SubUniverse
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import io.reactivex.Observable
import dagger.internal.Factory
import javax.inject.Provider

class ServerStateMonitorFactory(
    private val appContext: Provider<Context>,
    private val appLifecycleObserver: Provider<AppForegroundObserver>,
    private val serverStateApiClient: Provider<ServerStateApiClient>,
    private val serverStateCheckRequireRelay: Provider<Observable<Unit>>,
    private val serverStateCheckRequireGrpcRelay: Provider<Observable<Unit>>,
    private val subUniverseRelay: Provider<Observable<SubUniverse>>,
) : Factory<MaintenanceStateManager> {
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
            appContext: Provider<Context>,
            appLifecycleObserver: Provider<AppForegroundObserver>,
            serverStateApiClient: Provider<ServerStateApiClient>,
            serverStateCheckRequireRelay: Provider<Observable<Unit>>,
            serverStateCheckRequireGrpcRelay: Provider<Observable<Unit>>,
            subUniverseRelay: Provider<Observable<SubUniverse>>,
        ): ServerStateMonitorFactory = ServerStateMonitorFactory(
            appContext,
            appLifecycleObserver,
            serverStateApiClient,
            serverStateCheckRequireRelay,
            serverStateCheckRequireGrpcRelay,
            subUniverseRelay,
        )

        /**
         * The two Observable<Unit> parameters share a type, so swapping them still compiles. Their
         * order here and in the constructor call must stay matched.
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
