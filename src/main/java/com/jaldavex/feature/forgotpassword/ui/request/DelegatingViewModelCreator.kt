package com.jaldavex.feature.forgotpassword.ui.request

import androidx.lifecycle.SavedStateHandle
import factory.Factories
import factory.FactoryProvider

/**
 * Each createViewModel call builds a new ViewModel for the given handle.
 */
class DelegatingViewModelCreator(
    private val delegateFactory: ForgotPasswordRequestViewModelFactory,
) : ForgotPasswordRequestViewModel.ViewModelCreator {

    override fun createViewModel(savedStateHandle: SavedStateHandle): ForgotPasswordRequestViewModel {
        return delegateFactory.get(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: ForgotPasswordRequestViewModelFactory,
        ): FactoryProvider<ForgotPasswordRequestViewModel.ViewModelCreator> {
            // Wrapped so it can be supplied as a FactoryProvider.
            return Factories.create(DelegatingViewModelCreator(delegateFactory))
        }
    }
}
