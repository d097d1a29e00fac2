/*
 * Disposal half of the lifecycle effect: when the effect leaves composition or its keys change, it
 * detaches the observer so the view model stops receiving events.
 */
package app.cashout

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposer(
    private val lifecycleOwner: LifecycleOwner,
    private val lifecycleObserver: LifecycleEventObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }
}
