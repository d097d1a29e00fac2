package com.jaldavex.offer.competition.ui.regularcompetition.events

import androidx.lifecycle.SavedStateHandle
import mo0.f_2

/**
 * Adds no state of its own. Every create call is forwarded to the shared delegate.
 */
class PriroRoAssistedFactory(private val delegateFactory: PriroRoViewModelFactory) : PriroRoViewModel.Factory {
    companion object {
        /**
         * Each call wraps a new PriroRoAssistedFactory around the given delegate.
         */
        @JvmStatic
        fun provideFactory(delegateFactory: PriroRoViewModelFactory): f_2<PriroRoViewModel.Factory> = mo0.d_2.a(
            PriroRoAssistedFactory(delegateFactory))
    }

    /**
     * The handle passes straight through, so each view model keeps the handle it was created with.
     */
    override fun create(savedStateHandle: SavedStateHandle): PriroRoViewModel = delegateFactory.createViewModel(savedStateHandle)
}
