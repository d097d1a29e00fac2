/*
 * Adapts DigestViewModelFactory to the DigestViewModel.Factory interface by forwarding both
 * creation arguments unchanged.
 */
package com.jaldavex.feature.login.ui.digest

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.toolbar.ToolbarViewModel
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class DigestViewModelProvider(
    private val delegateFactory: DigestViewModelFactory
) : DigestViewModel.Factory {

    companion object {
        @JvmStatic
        fun create(delegateFactory: DigestViewModelFactory): Provider<DigestViewModel.Factory> {
            // InstanceFactory hands back this one adapter on every get(), while each create call
            // still builds a new view model.
            return InstanceFactory.create<DigestViewModel.Factory>(DigestViewModelProvider(delegateFactory))
        }
    }

    override fun create(
        savedStateHandle: SavedStateHandle,
        logoHeaderViewModel: ToolbarViewModel
    ): DigestViewModel = delegateFactory.createViewModel(savedStateHandle, logoHeaderViewModel)
}
