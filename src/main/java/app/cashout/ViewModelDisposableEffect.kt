/*
 * Effect body that calls the view model's create hook once when the effect enters composition and
 * returns a disposer that later releases its destroy resources.
 */
package app.cashout

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.jaldavex.architecture.ScopedViewModel

class ViewModelDisposableEffect(
    private val viewModel: ScopedViewModel<*, *>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        viewModel.onCreateHook()
        return ViewModelDisposer(viewModel)
    }
}
