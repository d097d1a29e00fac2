/*
 * Builds ServerStateViewModel instances from three injected Providers. The instance method
 * resolves the providers and passes the results to the companion's createViewModel, which calls
 * the constructor. That companion function can also be called directly with ready-made
 * dependencies, and create builds the provider object itself.
 */
package app.ui.state

import android.content.Context
import app.maintenance.MaintenanceStateManager
import com.jaldavex.serverstate.ui.ServerStateViewModel
import javax.inject.Provider
import push.PushManager

class ServerStateViewModelProvider(
    private val appContext: Provider<Context>,
    private val pushManager: Provider<PushManager>,
    private val serverStateManager: Provider<MaintenanceStateManager>,
) {

    /**
     * Each call reads all three providers again, so every view model gets what they supply at that
     * moment.
     */
    fun createViewModel(): ServerStateViewModel {
        return createViewModel(
            appContext = appContext.get(),
            pushManager = pushManager.get(),
            serverStateManager = serverStateManager.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            pushManager: Provider<PushManager>,
            serverStateManager: Provider<MaintenanceStateManager>,
        ): ServerStateViewModelProvider {
            return ServerStateViewModelProvider(
                appContext = appContext,
                pushManager = pushManager,
                serverStateManager = serverStateManager
            )
        }

        fun createViewModel(
            appContext: Context,
            pushManager: PushManager,
            serverStateManager: MaintenanceStateManager,
        ): ServerStateViewModel {
            return ServerStateViewModel(
                appContext = appContext,
                pushManager = pushManager,
                serverStateManager = serverStateManager,
            )
        }
    }
}
