/*
 * Implements the ScorerDetailsViewModel factory interface by handing each create call, with its
 * SavedStateHandle and ZenvazaViewModel, to ScorerDetailsPresenterProvider.get, which builds the
 * view model. The static create wraps one such instance in a Dagger provider.
 */
package com.jaldavex.feature.zenvaza.ui.scorerdetails

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class ScorerDetailsDelegateProvider(
    private val delegateFactory: ScorerDetailsPresenterProvider,
) : ScorerDetailsViewModel.ScorerDetailsViewModelFactory {

    override fun create(savedStateHandle: SavedStateHandle, zenvazaViewModel: ZenvazaViewModel): ScorerDetailsViewModel {
        return delegateFactory.get(savedStateHandle, zenvazaViewModel)
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: ScorerDetailsPresenterProvider): Provider<ScorerDetailsViewModel.ScorerDetailsViewModelFactory> {
            // InstanceFactory hands back this same wrapped instance on every get.
            return InstanceFactory.create(ScorerDetailsDelegateProvider(delegateFactory))
        }
    }
}
