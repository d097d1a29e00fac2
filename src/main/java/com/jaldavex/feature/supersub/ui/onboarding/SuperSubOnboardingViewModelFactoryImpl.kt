/*
 * Adapts the provider class to the ViewModelFactory interface by forwarding each create call, with
 * its SavedStateHandle, to createViewModel. The static create wraps one adapter in a Dagger
 * InstanceFactory, so every get returns that same adapter.
 */
package com.jaldavex.feature.supersub.ui.onboarding

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

internal class SuperSubOnboardingViewModelFactoryImpl(
    private val delegateFactory: SuperSubOnboardingViewModelFactoryProvider,
) : SuperSubOnboardingViewModel.ViewModelFactory {

    override fun create(savedStateHandle: SavedStateHandle): SuperSubOnboardingViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: SuperSubOnboardingViewModelFactoryProvider,
        ): Provider<SuperSubOnboardingViewModel.ViewModelFactory> =
            InstanceFactory.create(SuperSubOnboardingViewModelFactoryImpl(delegateFactory))
    }
}
