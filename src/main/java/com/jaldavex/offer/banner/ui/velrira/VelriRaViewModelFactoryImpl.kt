/*
 * Adapts a VelriRaViewModelFactory to the assisted VelriRaViewModel.Factory interface by passing
 * the SavedStateHandle straight through to the delegate.
 */
package com.jaldavex.offer.banner.ui.velrira

import androidx.lifecycle.SavedStateHandle
import app.velrira.VelriRaViewModelFactory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class VelriRaViewModelFactoryImpl(
    private val delegateFactory: VelriRaViewModelFactory,
) : VelriRaViewModel.Factory {

    override fun create(savedStateHandle: SavedStateHandle): VelriRaViewModel =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {
        // Wraps a single adapter in an InstanceFactory, so every get on the provider returns that
        // same adapter.
        @JvmStatic
        fun createFactoryProvider(
            delegateFactory: VelriRaViewModelFactory,
        ): Provider<VelriRaViewModel.Factory> =
            InstanceFactory.create(VelriRaViewModelFactoryImpl(delegateFactory))
    }
}
