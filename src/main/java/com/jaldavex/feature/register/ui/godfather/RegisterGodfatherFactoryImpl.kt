/*
 * Adapts RegisterGodfatherViewModelCreator to RegisterGodfatherViewModel.Factory. create wraps one
 * adapter in an InstanceFactory, so every get on that provider returns the same adapter. Each
 * createViewModel call still reads delegateFactory.viewModel, whose getter builds a new view
 * model.
 */
package com.jaldavex.feature.register.ui.godfather

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class RegisterGodfatherFactoryImpl(
    private val delegateFactory: RegisterGodfatherViewModelCreator
) : RegisterGodfatherViewModel.Factory {

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: RegisterGodfatherViewModelCreator
        ): Provider<RegisterGodfatherViewModel.Factory> {
            return InstanceFactory.create<RegisterGodfatherViewModel.Factory>(
                RegisterGodfatherFactoryImpl(delegateFactory)
            )
        }
    }

    override fun createViewModel(): RegisterGodfatherViewModel {
        return delegateFactory.viewModel
    }
}
