package com.jaldavex.feature.zenvaza.ui.scorerdetails

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import mo0.d_2
import mo0.f_2

class ScorerDetailsDelegateProvider(
    private val delegateFactory: ScorerDetailsPresenterProvider,
) : ScorerDetailsViewModel.ScorerDetailsViewModelFactory {

    /**
     * Forwards both arguments unchanged. Every other dependency comes from the wrapped
     * ScorerDetailsPresenterProvider.
     */
    override fun create(savedStateHandle: SavedStateHandle, zenvazaViewModel: ZenvazaViewModel): ScorerDetailsViewModel {
        return delegateFactory.get(savedStateHandle, zenvazaViewModel)
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: ScorerDetailsPresenterProvider): f_2<ScorerDetailsViewModel.ScorerDetailsViewModelFactory> {
            return d_2.a(ScorerDetailsDelegateProvider(delegateFactory))
        }
    }
}
