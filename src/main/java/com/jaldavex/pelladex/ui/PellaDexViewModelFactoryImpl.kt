/*
 * Adapts PellaDexViewModelCreator to PellaDexViewModel.Factory: create forwards both assisted
 * arguments unchanged. createFactoryProvider wraps one new adapter in a Dagger InstanceFactory, so
 * every get() on that provider returns the same factory object.
 */
package com.jaldavex.pelladex.ui

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * Implements the assisted [PellaDexViewModel.Factory] by delegating to [PellaDexViewModelCreator].
 */
public class PellaDexViewModelFactoryImpl(
    private val delegateFactory: PellaDexViewModelCreator,
) : PellaDexViewModel.Factory {

    /**
     * Nothing is cached here; each call yields a new view model from the delegate.
     */
    override fun create(savedStateHandle: SavedStateHandle, alriTorViewModel: AlriTorViewModel): PellaDexViewModel {
        return delegateFactory.createViewModel(savedStateHandle, alriTorViewModel)
    }

    public companion object {
        @JvmStatic
        public fun createFactoryProvider(delegateFactory: PellaDexViewModelCreator): Provider<PellaDexViewModel.Factory> {
            return InstanceFactory.create(PellaDexViewModelFactoryImpl(delegateFactory))
        }
    }
}
