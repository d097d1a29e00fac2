/*
 * Disposal half of LifecycleObserverEffect: it detaches the registered observer, so lifecycle
 * events stop reaching the view model once the effect leaves composition.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverRemover(private val lifecycleOwner: LifecycleOwner, private val observer: LifecycleEventObserver) :
    DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
