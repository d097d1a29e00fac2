package com.jaldavex.offer.match.ui

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class MatchViewModelFactory(
    private val delegateFactory: MatchViewModelDelegateFactory
) : MatchViewModel.ViewModelFactoryProvider {

    /**
     * Construction is left wholly to the delegate factory, which receives the same
     * SavedStateHandle.
     */
    override fun create(savedStateHandle: SavedStateHandle): MatchViewModel {
        return delegateFactory.get(savedStateHandle)
    }

    companion object {
        // Wraps a new instance of this factory so it can be injected as a provider.
        @JvmStatic
        fun createFactoryProvider(delegateFactory: MatchViewModelDelegateFactory): Provider<MatchViewModel.ViewModelFactoryProvider> {
            return InstanceFactory.create(MatchViewModelFactory(delegateFactory))
        }
    }
}
