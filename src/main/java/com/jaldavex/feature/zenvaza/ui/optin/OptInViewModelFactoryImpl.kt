/*
 * Adapts the delegate factory to the OptInViewModel.OptInViewModelFactory interface, which the
 * navigation destination uses to create its view model. createProvider wraps one adapter instance
 * for injection.
 */
package com.jaldavex.feature.zenvaza.ui.optin

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel

internal class OptInViewModelFactoryImpl(private val delegateFactory: OptInViewModelDelegateFactory) :
    OptInViewModel.OptInViewModelFactory {
    override fun create(savedStateHandle: SavedStateHandle, zenvazaViewModel: ZenvazaViewModel): OptInViewModel =
        delegateFactory.createViewModel(savedStateHandle, zenvazaViewModel)

    companion object {
        // InstanceFactory returns the same adapter on every get(), so all injection points share
        // one factory.
        @JvmStatic
        fun createProvider(delegateFactory: OptInViewModelDelegateFactory): dagger.internal.Provider<OptInViewModel.OptInViewModelFactory> =
            dagger.internal.InstanceFactory.create(OptInViewModelFactoryImpl(delegateFactory))
    }
}
