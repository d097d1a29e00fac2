/*
 * Maps four lifecycle events onto the view model's hooks and ignores the rest. The create and
 * destroy hooks are called from ViewModelEffect instead.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.jaldavex.architecture.ScopedViewModel

class ViewModelLifecycleObserver(private val viewModel: ScopedViewModel<*, *>) : LifecycleEventObserver {
    /**
     * If the observer is added while the owner is already resumed, it receives ON_START and then
     * ON_RESUME right away, so both hooks run on first display.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = when (event) {
        Lifecycle.Event.ON_START -> viewModel.onStartHook()
        Lifecycle.Event.ON_RESUME -> viewModel.onResumeHook()
        Lifecycle.Event.ON_PAUSE -> viewModel.clearPauseResources()
        Lifecycle.Event.ON_STOP -> viewModel.clearStopResources()
        else -> {
            // No action needed
        }
    }
}
