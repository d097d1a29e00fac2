/*
 * Adapts ForgotPasswordRequestViewModelFactory to the ViewModelCreator interface. createViewModel
 * hands the SavedStateHandle straight to the factory's get, and create wraps one adapter in a
 * Provider so it can be injected where a Provider of the creator is expected.
 */
package com.jaldavex.feature.forgotpassword.ui.request

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class DelegatingViewModelCreator(
    private val delegateFactory: ForgotPasswordRequestViewModelFactory,
) : ForgotPasswordRequestViewModel.ViewModelCreator {

    override fun createViewModel(savedStateHandle: SavedStateHandle): ForgotPasswordRequestViewModel {
        // Each call builds a new view model through the factory.
        return delegateFactory.get(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: ForgotPasswordRequestViewModelFactory,
        ): Provider<ForgotPasswordRequestViewModel.ViewModelCreator> {
            // Wrapped so it can be supplied as a Provider.
            return InstanceFactory.create(DelegatingViewModelCreator(delegateFactory))
        }
    }
}
