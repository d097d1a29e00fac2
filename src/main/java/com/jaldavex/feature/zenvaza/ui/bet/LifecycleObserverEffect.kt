/*
 * Adds a ViewModelLifecycleObserver to the owner's lifecycle when the effect starts. It returns a
 * remover holding that same instance, so disposal detaches exactly the observer that was added.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import com.jaldavex.architecture.ScopedViewModel

class LifecycleObserverEffect(private val lifecycleOwner: LifecycleOwner, private val viewModel: ScopedViewModel<*, *>) {
    fun createEffect(scope: DisposableEffectScope): DisposableEffectResult {
        val lifecycleObserver = ViewModelLifecycleObserver(viewModel)
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        return LifecycleObserverRemover(lifecycleOwner, lifecycleObserver)
    }
}
