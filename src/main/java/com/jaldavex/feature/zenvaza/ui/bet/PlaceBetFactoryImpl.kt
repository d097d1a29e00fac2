/*
 * Adapts PlaceBetDelegateFactory to the BetPlacementPresenter.Factory interface, so callers only
 * pass a view model.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class PlaceBetFactoryImpl(
    private val delegateFactory: PlaceBetDelegateFactory,
) : BetPlacementPresenter.Factory {
    /**
     * Each call forwards the view model unchanged, and the delegate then builds a new presenter.
     */
    override fun create(zenvazaViewModel: ZenvazaViewModel): BetPlacementPresenter {
        return delegateFactory.createPresenter(zenvazaViewModel = zenvazaViewModel)
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: PlaceBetDelegateFactory): Provider<BetPlacementPresenter.Factory> {
            // Callers receive the factory wrapped by InstanceFactory.create as a Provider, not
            // the bare implementation.
            return InstanceFactory.create(PlaceBetFactoryImpl(delegateFactory))
        }
    }
}
