package com.jaldavex.feature.register.ui.gender

import factory.Factories
import factory.FactoryProvider

/**
 * Adapts RegisterGenderViewModelFactory to RegisterGenderViewModel.Factory by delegating.
 */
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
        ): FactoryProvider<RegisterGenderViewModel.Factory> {
            // Each call wraps a new adapter around the same delegate.
            return Factories.create(RegisterGenderFactoryImpl(delegateFactory))
        }
    }
}
