/*
 * Adapts CompetitionOutrightViewModelFactory to the OutrightsEvents interface, so code holding
 * that interface gets a view model for each SavedStateHandle. createProvider wraps one adapter in
 * a Dagger InstanceFactory, so every get() returns that same adapter.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.outrights

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class CompetitionOutrightViewModelFactoryProvider(
    private val delegateFactory: CompetitionOutrightViewModelFactory
) : CompetitionOutrightViewModel.OutrightsEvents {

    companion object {
        @JvmStatic
        fun createProvider(
            delegateFactory: CompetitionOutrightViewModelFactory
        ): Provider<CompetitionOutrightViewModel.OutrightsEvents> = InstanceFactory.create(
            CompetitionOutrightViewModelFactoryProvider(delegateFactory)
        )
    }

    /**
     * Delegates without caching; each call yields a new view model.
     */
    override fun create(savedStateHandle: SavedStateHandle): CompetitionOutrightViewModel =
        delegateFactory.createViewModel(savedStateHandle)
}
