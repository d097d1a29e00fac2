/*
 * Adapts the injected NotSupportedViewModelFactory to the view model's ViewModelFactory interface.
 * Each create call forwards the SavedStateHandle to the delegate unchanged. The companion wraps
 * one adapter in a Dagger InstanceFactory, so every get on that provider returns the same adapter.
 */
package com.jaldavex.feature.splash.ui.notsupported

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import splash.NotSupportedViewModelFactory

internal class NotSupportedViewModelFactoryImpl(
    private val delegateFactory: NotSupportedViewModelFactory
) : NotSupportedViewModel.ViewModelFactory {
    override fun create(savedStateHandle: SavedStateHandle): NotSupportedViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: NotSupportedViewModelFactory): Provider<NotSupportedViewModel.ViewModelFactory> {
            return InstanceFactory.create(NotSupportedViewModelFactoryImpl(delegateFactory))
        }
    }
}
