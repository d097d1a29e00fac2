/*
 * Adapts an injected RegisterOutroViewModelProvider to the
 * RegisterOutroViewModel.RegisterOutroViewModelFactory interface. create hands the
 * SavedStateHandle straight to createViewModel. The companion wraps one adapter in a Dagger
 * InstanceFactory, so every provider call returns that same factory.
 */
package com.jaldavex.feature.register.ui.outro

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class RegisterOutroViewModelFactory(
    private val delegateFactory: RegisterOutroViewModelProvider
) : RegisterOutroViewModel.RegisterOutroViewModelFactory {
    override fun create(savedStateHandle: SavedStateHandle): RegisterOutroViewModel =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: RegisterOutroViewModelProvider
        ): Provider<RegisterOutroViewModel.RegisterOutroViewModelFactory> =
            InstanceFactory.create(RegisterOutroViewModelFactory(delegateFactory))
    }
}
