package com.jaldavex.offer.competition.ui.regularcompetition.outrights

import androidx.lifecycle.SavedStateHandle
import mo0.d_2
import mo0.f_2

/**
 * Adapts the factory to OutrightsEvents, so callers only need to supply a SavedStateHandle.
 */
class CompetitionOutrightViewModelFactoryProvider(
    private val delegateFactory: CompetitionOutrightViewModelFactory
) : CompetitionOutrightViewModel.OutrightsEvents {

    companion object {
        @JvmStatic
        fun createProvider(
            delegateFactory: CompetitionOutrightViewModelFactory
        ): f_2<CompetitionOutrightViewModel.OutrightsEvents> = d_2.a(
            CompetitionOutrightViewModelFactoryProvider(delegateFactory)
        )
    }

    /**
     * All dependency resolution is delegated to the factory.
     */
    override fun create(savedStateHandle: SavedStateHandle): CompetitionOutrightViewModel =
        delegateFactory.createViewModel(savedStateHandle)
}
