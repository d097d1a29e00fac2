/*
 * Adapts a RegularCompetitionViewModelFactory to the RegularCompetitionViewModelAction interface,
 * so a view model is built from a SavedStateHandle through the factory's get; the companion wraps
 * one adapter in a Dagger provider.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.viewmodel

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class RegularCompetitionViewModelProvider(
    private val delegateFactory: RegularCompetitionViewModelFactory,
) : RegularCompetitionViewModel.RegularCompetitionViewModelAction {

    override fun create(savedStateHandle: SavedStateHandle): RegularCompetitionViewModel {
        return delegateFactory.get(savedStateHandle)
    }

    companion object {

        @JvmStatic
        fun create(
            delegateFactory: RegularCompetitionViewModelFactory,
        ): Provider<RegularCompetitionViewModel.RegularCompetitionViewModelAction> {
            // InstanceFactory returns this same adapter on every get, so all callers of the
            // provider share one instance.
            return InstanceFactory.create(RegularCompetitionViewModelProvider(delegateFactory))
        }
    }
}
