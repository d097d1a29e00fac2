/*
 * Effect body for DisposableEffect that attaches a fresh view model observer to the owner's
 * lifecycle and returns a disposer that removes that exact observer.
 */
package app.cashout

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

import com.jaldavex.architecture.ScopedViewModel

class LifecycleDisposableEffect(
    private val owner: LifecycleOwner,
    private val viewModel: ScopedViewModel<*, *>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleObserver(viewModel)
        // Catches up at once: if the owner is already resumed, ON_START then ON_RESUME arrive
        // here.
        owner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposer(
            lifecycleOwner = owner,
            lifecycleObserver = observer,
        )
    }
}
