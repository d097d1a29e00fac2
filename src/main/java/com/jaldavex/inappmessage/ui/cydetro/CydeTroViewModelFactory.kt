/*
 * Adapts the cydetro factory to CydeTroFullscreenViewModel.ViewModelFactory by passing each
 * SavedStateHandle straight to its createViewModel. createFactory exposes the adapter through a
 * Dagger Provider that returns the same adapter instance on every get().
 */
package com.jaldavex.inappmessage.ui.cydetro

import cydetro.CydeTroViewModelFactory as CydeTroDelegateFactory
import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class CydeTroViewModelFactory(
    private val delegateFactory: CydeTroDelegateFactory
) : CydeTroFullscreenViewModel.ViewModelFactory {

    override fun create(savedStateHandle: SavedStateHandle): CydeTroFullscreenViewModel {
        // Nothing is added or cached here.
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun createFactory(
            delegateFactory: CydeTroDelegateFactory
        ): Provider<CydeTroFullscreenViewModel.ViewModelFactory> {
            // Wraps a fresh adapter for callers that expect a Provider.
            return InstanceFactory.create(CydeTroViewModelFactory(delegateFactory))
        }
    }
}
