package com.jaldavex.feature.zenvaza.ui.bet

import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import galsavex.ui.banner.Factories
import galsavex.ui.banner.FactoryProvider

class PlaceBetFactoryImpl(
    private val delegateFactory: PlaceBetDelegateFactory,
) : BetPlacementPresenter.Factory {
    /**
     * Every call yields a new presenter bound to the given view model, and no presenter is reused.
     */
    override fun create(zenvazaViewModel: ZenvazaViewModel): BetPlacementPresenter {
        return delegateFactory.createPresenter(zenvazaViewModel = zenvazaViewModel)
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: PlaceBetDelegateFactory): FactoryProvider<BetPlacementPresenter.Factory> {
            // Callers receive the factory wrapped by Factories.create as a FactoryProvider, not
            // the bare implementation.
            return Factories.create(PlaceBetFactoryImpl(delegateFactory))
        }
    }
}
