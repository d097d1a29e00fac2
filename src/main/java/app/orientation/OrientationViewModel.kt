/*
 * Keeps the orientation view state in line with two flags, whether the lifecycle is resumed and
 * whether landscape was requested. Each lifecycle hook or setLandscape call sets one flag and then
 * rebuilds the state from both.
 */
package app.orientation

import android.content.Context
import com.jaldavex.architecture.LifecycleBoundViewModel

class OrientationViewModel(appContext: Context) :
    LifecycleBoundViewModel<OrientationViewState, Nothing>(appContext, OrientationViewState()) {
    private var resumed = false
    private var landscape = false

    override fun onResumeHook() {
        resumed = true
        updateOrientation()
    }

    override fun onPauseHook() {
        resumed = false
        updateOrientation()
    }

    fun setLandscape(landscape: Boolean) {
        this.landscape = landscape
        updateOrientation()
    }

    private fun updateOrientation() {
        updateState { state ->
            state.copy(
                orientationMode = if (isLandscapeVisible) {
                    OrientationMode.LANDSCAPE
                } else {
                    OrientationMode.PORTRAIT
                },
                isLandscape = isLandscapeVisible
            )
        }
    }

    /**
     * Landscape counts only while resumed. For example, setLandscape(true) while paused still
     * gives PORTRAIT until onResumeHook runs.
     */
    private val isLandscapeVisible get() = resumed && landscape

    interface OrientationViewModelFactory {
        fun create(): OrientationViewModel
    }
}
