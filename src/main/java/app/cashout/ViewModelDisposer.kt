/*
 * Runs on effect disposal, releasing the view model's destroy-scoped resources through
 * clearDestroyResources.
 */
package app.cashout

import androidx.compose.runtime.DisposableEffectResult

import com.jaldavex.architecture.ScopedViewModel

class ViewModelDisposer(
    private val viewModel: ScopedViewModel<*, *>,
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.clearDestroyResources()
    }
}
