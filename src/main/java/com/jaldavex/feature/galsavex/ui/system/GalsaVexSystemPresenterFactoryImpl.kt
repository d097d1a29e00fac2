/*
 * Adapts GalsaVexSystemPresenterDelegateFactory to the GalsaVexSystemViewModel.Factory interface
 * by forwarding each create call to the delegate's createPresenter. Its static create wraps one
 * adapter instance in a Dagger provider.
 */
package com.jaldavex.feature.galsavex.ui.system

import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class GalsaVexSystemPresenterFactoryImpl(private val delegateFactory: GalsaVexSystemPresenterDelegateFactory) :
    GalsaVexSystemViewModel.Factory {

    override fun create(galsaVexViewModel: GalsaVexViewModel): GalsaVexSystemViewModel {
        return delegateFactory.createPresenter(galsaVexViewModel)
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: GalsaVexSystemPresenterDelegateFactory): Provider<GalsaVexSystemViewModel.Factory> {
            // InstanceFactory returns this same adapter on every get(), yet each create call on
            // the adapter still builds a new view model with freshly resolved dependencies.
            return InstanceFactory.create(GalsaVexSystemPresenterFactoryImpl(delegateFactory))
        }
    }
}
