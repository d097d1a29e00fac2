/*
 * Adapts the factory to the ScorerSelectionViewModel.Factory interface by forwarding create to
 * createPresenter. The companion wraps a single adapter in a Dagger InstanceFactory, so every
 * get() returns that same Factory instance.
 */
package com.jaldavex.feature.zenvaza.ui.scorerselection

import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class ScorerSelectionPresenterProvider(
    private val delegateFactory: ScorerSelectionPresenterFactory
) : ScorerSelectionViewModel.Factory {

    override fun create(zenvazaViewModel: ZenvazaViewModel): ScorerSelectionViewModel =
        delegateFactory.createPresenter(zenvazaViewModel)

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: ScorerSelectionPresenterFactory
        ): Provider<ScorerSelectionViewModel.Factory> =
            InstanceFactory.create(ScorerSelectionPresenterProvider(delegateFactory))
    }
}
