/*
 * Adapts RegisterGenderViewModelFactory to the RegisterGenderViewModel.Factory interface by
 * forwarding each call, and create wraps one adapter in a Dagger InstanceFactory, which returns
 * that same adapter every time.
 */
package com.jaldavex.feature.register.ui.gender

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class RegisterGenderFactoryImpl(
    private val delegateFactory: RegisterGenderViewModelFactory
) : RegisterGenderViewModel.Factory {

    override fun createViewModel(): RegisterGenderViewModel {
        return delegateFactory.createViewModel()
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: RegisterGenderViewModelFactory
        ): Provider<RegisterGenderViewModel.Factory> {
            return InstanceFactory.create(RegisterGenderFactoryImpl(delegateFactory))
        }
    }
}
