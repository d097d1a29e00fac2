package com.jaldavex.compose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.jaldavex.architecture.BaseViewModel
import com.jaldavex.architecture.ScopedViewModel
import kotlinx.coroutines.launch

/**
 * Observes view effects from the ViewModel within the composition.
 * Automatically handles lifecycle awareness.
 *
 * @param onViewEffect Callback invoked when the ViewModel emits an effect
 */
@Composable
fun <T : Any> ScopedViewModel<*, T>.observeViewEffects(
    onViewEffect: (T) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The running collector always calls the latest callback without restarting the effect.
    val currentOnViewEffect by rememberUpdatedState(onViewEffect)

    // Keyed on the owner, so a new lifecycle owner restarts collection.
    LaunchedEffect(lifecycleOwner) {
        // Collection is cancelled below CREATED and restarted when the lifecycle returns to it.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            effectFlow.collect { effect ->
                currentOnViewEffect(effect)
            }
        }
    }
}

/**
 * Observes view effects from a fragment or an activity: [onViewEffect] gets each effect while [owner] is at
 * least STARTED.
 */
fun <T : Any> BaseViewModel<*, T>.observeViewEffects(owner: LifecycleOwner, onViewEffect: (T) -> Unit) {
    owner.lifecycleScope.launch {
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            effectFlow.collect { onViewEffect(it) }
        }
    }
}
