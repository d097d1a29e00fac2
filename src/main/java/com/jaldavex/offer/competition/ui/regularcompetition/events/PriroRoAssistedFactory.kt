/*
 * Adapts PriroRoViewModelFactory to the PriroRoViewModel.Factory interface, and provideFactory
 * exposes that adapter as a Dagger Provider.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.events

import androidx.lifecycle.SavedStateHandle
import dagger.internal.Provider

class PriroRoAssistedFactory(private val delegateFactory: PriroRoViewModelFactory) : PriroRoViewModel.Factory {
    companion object {
        /**
         * Each call wraps a new PriroRoAssistedFactory around the given delegate.
         */
        @JvmStatic
        fun provideFactory(delegateFactory: PriroRoViewModelFactory): Provider<PriroRoViewModel.Factory> = dagger.internal.InstanceFactory.create(
            PriroRoAssistedFactory(delegateFactory))
    }

    /**
     * Does no work of its own: the handle goes straight to the delegate, which resolves every
     * other dependency.
     */
    override fun create(savedStateHandle: SavedStateHandle): PriroRoViewModel = delegateFactory.createViewModel(savedStateHandle)
}
