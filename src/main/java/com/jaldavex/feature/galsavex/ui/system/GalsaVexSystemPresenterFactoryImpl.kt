package com.jaldavex.feature.galsavex.ui.system

import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import mo0.d_2
import mo0.f_2

/**
 * Holds no state of its own; every request goes to the delegate factory, which resolves the
 * dependencies.
 */
class GalsaVexSystemPresenterFactoryImpl(private val delegateFactory: GalsaVexSystemPresenterDelegateFactory) :
    GalsaVexSystemViewModel.Factory {

    override fun createPresenter(galsaVexViewModel: GalsaVexViewModel): GalsaVexSystemViewModel {
        return delegateFactory.createPresenter(galsaVexViewModel)
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: GalsaVexSystemPresenterDelegateFactory): f_2<GalsaVexSystemViewModel.Factory> {
            // Each create call builds one new forwarding instance around the given delegate
            // factory.
            return d_2.a(GalsaVexSystemPresenterFactoryImpl(delegateFactory))
        }
    }
}
