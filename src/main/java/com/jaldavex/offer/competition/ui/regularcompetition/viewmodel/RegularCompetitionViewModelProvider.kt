package com.jaldavex.offer.competition.ui.regularcompetition.viewmodel

import androidx.lifecycle.SavedStateHandle
import mo0.d_2
import mo0.f_2

/**
 * Wraps a RegularCompetitionViewModelFactory so it can be supplied as the view model's action
 * interface.
 */
class RegularCompetitionViewModelProvider(
    private val delegateFactory: RegularCompetitionViewModelFactory,
) : RegularCompetitionViewModel.RegularCompetitionViewModelAction {

    /**
     * Hands the SavedStateHandle straight to the delegate factory and adds no logic of its own.
     */
    override fun create(savedStateHandle: SavedStateHandle): RegularCompetitionViewModel {
        return delegateFactory.get(savedStateHandle)
    }

    companion object {

        @JvmStatic
        fun create(
            delegateFactory: RegularCompetitionViewModelFactory,
        ): f_2<RegularCompetitionViewModel.RegularCompetitionViewModelAction> {
            return d_2.a(RegularCompetitionViewModelProvider(delegateFactory))
        }
    }
}
