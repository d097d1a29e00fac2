package takepicture

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.analytics4.AnalyticsManager
import com.jaldavex.camera.takepicture.TakePictureViewModel
import vq0.a_2

/**
 * Holds providers rather than instances, so the context and analytics manager are fetched only
 * when create runs.
 */
class TakePictureViewModelFactory(
    private val appContext: a_2<Context>,
    private val analyticsManager: a_2<AnalyticsManager>
) {
    /**
     * Each call builds a new TakePictureViewModel; only the SavedStateHandle comes from the
     * caller.
     */
    fun create(savedStateHandle: SavedStateHandle) = newInstance(
        appContext.get(),
        savedStateHandle,
        analyticsManager.get()
    )

    companion object {
        @JvmStatic
        fun createFactory(
            appContext: a_2<Context>,
            analyticsManager: a_2<AnalyticsManager>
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
