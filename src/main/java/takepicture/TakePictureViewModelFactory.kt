/*
 * Builds TakePictureViewModel instances by combining two injected Providers with a
 * SavedStateHandle supplied on each create call; createFactory and newInstance are static entry
 * points that build the factory or the view model directly.
 */
package takepicture

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.analytics4.AnalyticsManager
import com.jaldavex.camera.takepicture.TakePictureViewModel
import javax.inject.Provider

class TakePictureViewModelFactory(
    private val appContext: Provider<Context>,
    private val analyticsManager: Provider<AnalyticsManager>
) {
    /**
     * Both Providers are read on every call and a new view model is returned each time; nothing is
     * cached here.
     */
    fun create(savedStateHandle: SavedStateHandle) = newInstance(
        appContext.get(),
        savedStateHandle,
        analyticsManager.get()
    )

    companion object {
        @JvmStatic
        fun createFactory(
            appContext: Provider<Context>,
            analyticsManager: Provider<AnalyticsManager>
        ): TakePictureViewModelFactory = TakePictureViewModelFactory(appContext, analyticsManager)

        fun newInstance(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            analyticsManager: AnalyticsManager
        ): TakePictureViewModel = TakePictureViewModel(
            appContext,
            savedStateHandle,
            analyticsManager
        )
    }
}
