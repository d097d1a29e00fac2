/*
 * Disposal half of ViewModelEffect: it calls clearDestroyResources when the effect leaves
 * composition.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import androidx.compose.runtime.DisposableEffectResult
import com.jaldavex.architecture.ScopedViewModel

class ViewModelDisposer(private val viewModel: ScopedViewModel<*, *>) : DisposableEffectResult {
    override fun dispose() {
        viewModel.clearDestroyResources()
    }
}
