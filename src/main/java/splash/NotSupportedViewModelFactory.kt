/*
 * Creates NotSupportedViewModel instances from injected Providers. The context, sport base URL and
 * UpdateCoordinator are resolved only when a view model is requested, so each creation uses
 * whatever the providers return at that moment.
 */
package splash

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.splash.ui.notsupported.NotSupportedViewModel
import com.jaldavex.update.manager.UpdateCoordinator
import javax.inject.Provider

class NotSupportedViewModelFactory(
    private val appContext: Provider<Context>,
    private val baseUrlSport: Provider<String>,
    private val updateManager: Provider<UpdateCoordinator>,
) {
    /**
     * The SavedStateHandle is supplied on each call, while the other dependencies come from the
     * providers; the static createViewModel builds the instance.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): NotSupportedViewModel {
        return createViewModel(appContext.get(), baseUrlSport.get(), updateManager.get(), savedStateHandle)
    }

    companion object {
        /**
         * JvmStatic exposes create to Java callers as a static method.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            baseUrlSport: Provider<String>,
            updateManager: Provider<UpdateCoordinator>,
        ): NotSupportedViewModelFactory {
            return NotSupportedViewModelFactory(appContext, baseUrlSport, updateManager)
        }

        fun createViewModel(
            appContext: Context,
            baseUrlSport: String,
            updateManager: UpdateCoordinator,
            savedStateHandle: SavedStateHandle,
        ): NotSupportedViewModel {
            return NotSupportedViewModel(appContext, baseUrlSport, updateManager, savedStateHandle)
        }
    }
}
