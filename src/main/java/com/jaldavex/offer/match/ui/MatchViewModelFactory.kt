package com.jaldavex.offer.match.ui

import androidx.lifecycle.SavedStateHandle
import mo0.d_2
import mo0.f_2

class MatchViewModelFactory(
    private val delegateFactory: MatchViewModelDelegateFactory
) : MatchViewModel.Factory {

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
        fun createFactoryProvider(delegateFactory: MatchViewModelDelegateFactory): f_2<MatchViewModel.Factory> {
            return d_2.a(MatchViewModelFactory(delegateFactory))
        }
    }
}
