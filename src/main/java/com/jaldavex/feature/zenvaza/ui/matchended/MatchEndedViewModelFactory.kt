package com.jaldavex.feature.zenvaza.ui.matchended

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * Meets MatchEndedViewModel.MatchEndedViewModelFactory by forwarding to the delegate, which supplies the injected
 * dependencies.
 */
class MatchEndedViewModelFactory(private val delegateFactory: MatchEndedViewModelDelegateFactory) : MatchEndedViewModel.MatchEndedViewModelFactory {
    public override fun create(savedStateHandle: SavedStateHandle, zenvazaViewModel: ZenvazaViewModel): MatchEndedViewModel {
        return delegateFactory.createViewModel(savedStateHandle, zenvazaViewModel)
    }

    public companion object {
        @JvmStatic
        public fun create(delegateFactory: MatchEndedViewModelDelegateFactory): Provider<MatchEndedViewModel.MatchEndedViewModelFactory> {
            // Wraps this factory so it can be handed out as a Provider<MatchEndedViewModel.MatchEndedViewModelFactory>.
            return InstanceFactory.create(MatchEndedViewModelFactory(delegateFactory))
        }
    }
}
