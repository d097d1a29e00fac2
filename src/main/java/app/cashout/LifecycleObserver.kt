/*
 * Maps lifecycle events onto the scoped view model's hooks: start and resume call its start and
 * resume hooks, while pause and stop release the matching resources.
 */
package app.cashout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.jaldavex.architecture.ScopedViewModel

class LifecycleObserver(
    private val viewModel: ScopedViewModel<*, *>,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        // ON_CREATE, ON_DESTROY and ON_ANY are ignored; creation and destruction are handled by
        // the view model effect instead.
        when (event) {
            Lifecycle.Event.ON_START -> viewModel.onStartHook()
            Lifecycle.Event.ON_RESUME -> viewModel.onResumeHook()
            Lifecycle.Event.ON_PAUSE -> viewModel.clearPauseResources()
            Lifecycle.Event.ON_STOP -> viewModel.clearStopResources()
            else -> {
                // No op
            }
        }
    }
}
