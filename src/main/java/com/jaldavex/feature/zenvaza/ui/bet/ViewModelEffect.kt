/*
 * Calls onCreateHook as the effect starts and returns a ViewModelDisposer bound to the same view
 * model for teardown.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.jaldavex.architecture.ScopedViewModel

class ViewModelEffect(private val viewModel: ScopedViewModel<*, *>) {
    fun createEffect(scope: DisposableEffectScope): DisposableEffectResult {
        viewModel.onCreateHook()
        return ViewModelDisposer(viewModel)
    }
}
