/*
 * Bridges the CyroVanPTFullscreenViewModel assisted-factory interface to CyroVanPTViewModelFactory
 * and exposes that adapter as a Dagger provider.
 */
package com.jaldavex.inappmessage.ui.welcomeofferpt

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import norvivio.CyroVanPTViewModelFactory

/**
 * Adapts CyroVanPTViewModelFactory to the assisted-factory interface. Every create call is
 * passed through unchanged.
 */
internal class CyroVanPTFullscreenViewModelFactory(
    private val delegateFactory: CyroVanPTViewModelFactory,
) : CyroVanPTFullscreenViewModel.CyroVanPTFullscreenViewModelAssistedFactory {
    override fun create(savedStateHandle: SavedStateHandle): CyroVanPTFullscreenViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun createFactoryProvider(
            delegateFactory: CyroVanPTViewModelFactory,
        ): Provider<CyroVanPTFullscreenViewModel.CyroVanPTFullscreenViewModelAssistedFactory> {
            // InstanceFactory holds this single adapter, so every get on the provider returns the
            // same object, while each create call still goes to the delegate.
            return InstanceFactory.create(CyroVanPTFullscreenViewModelFactory(delegateFactory))
        }
    }
}
