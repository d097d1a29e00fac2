/*
 * Implements the presenter's assisted factory. It forwards each create call, with its saved state
 * handle and ZenvazaViewModel, to a PeriodSelectionPresenterProvider.
 */
package com.jaldavex.feature.zenvaza.ui.periodselection

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class PeriodSelectionViewModelFactory(private val delegateFactory: PeriodSelectionPresenterProvider)
    : PeriodSelectionPresenter.PeriodSelectionPresenterAssistedFactory {
    override fun create(
        savedStateHandle: SavedStateHandle,
        zenvazaViewModel: ZenvazaViewModel
    ): PeriodSelectionPresenter = delegateFactory.get(savedStateHandle, zenvazaViewModel)

    companion object {
        // Wraps a single factory in an InstanceFactory, so every get on the returned provider
        // yields that same factory object.
        @JvmStatic
        fun create(
            delegateFactory: PeriodSelectionPresenterProvider
        ): Provider<PeriodSelectionPresenter.PeriodSelectionPresenterAssistedFactory> =
            InstanceFactory.create(PeriodSelectionViewModelFactory(delegateFactory))
    }
}
