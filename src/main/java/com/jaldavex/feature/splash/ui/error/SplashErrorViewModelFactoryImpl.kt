/*
 * Implements the view model's factory interface by forwarding each create call to a
 * SplashErrorViewModelCreator, and exposes a helper that hands this factory out as a Provider.
 */
package com.jaldavex.feature.splash.ui.error

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class SplashErrorViewModelFactoryImpl(
    private val delegateFactory: SplashErrorViewModelCreator,
) : SplashErrorViewModel.SplashErrorViewModelFactory {
    /**
     * Each call builds a new view model bound to the given handle.
     */
    override fun create(savedStateHandle: SavedStateHandle): SplashErrorViewModel =
        delegateFactory.createViewModel(savedStateHandle = savedStateHandle)

    companion object {
        // Wraps this factory instance in a Provider through InstanceFactory.create.
        @JvmStatic
        fun createFactoryProvider(
            delegateFactory: SplashErrorViewModelCreator,
        ): Provider<SplashErrorViewModel.SplashErrorViewModelFactory> =
            InstanceFactory.create(SplashErrorViewModelFactoryImpl(delegateFactory))
    }
}
