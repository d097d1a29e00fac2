/*
 * Builds permission view models from injected providers: the class keeps the context and
 * feature-cache providers and resolves both on each request, then passes the resolved values to
 * the companion factory, which callers holding plain instances can also use directly.
 */
package camera2

import android.content.Context
import com.jaldavex.camera.ui.permissions.PermissionsViewModel
import javax.inject.Provider
import app.systemfeature.SystemFeatureCache

class CameraPermissionsProvider(
    private val appContext: Provider<Context>,
    private val hardwareCapabilities: Provider<SystemFeatureCache>,
) {
    /**
     * Calls get() on both providers on every call, so each call builds a fresh view model from the
     * current provider values.
     */
    fun createPermissionsController() =
        createPermissionsController(
            appContext = appContext.get(),
            hardwareCapabilities = hardwareCapabilities.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            hardwareCapabilities: Provider<SystemFeatureCache>,
        ) = CameraPermissionsProvider(
            appContext = appContext,
            hardwareCapabilities = hardwareCapabilities,
        )

        fun createPermissionsController(
            appContext: Context,
            hardwareCapabilities: SystemFeatureCache,
        ) = PermissionsViewModel(
            appContext = appContext,
            hardwareCapabilities = hardwareCapabilities,
        )
    }
}
