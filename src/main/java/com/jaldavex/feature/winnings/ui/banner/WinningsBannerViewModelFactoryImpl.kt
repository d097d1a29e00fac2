/*
 * Implements the view model's nested factory interface by passing createViewModel straight to the
 * delegate factory. Its companion wraps one fixed instance in a Dagger InstanceFactory, so the
 * factory can be injected as a Provider.
 */
package com.jaldavex.feature.winnings.ui.banner

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

internal class WinningsBannerViewModelFactoryImpl(
    private val delegateFactory: WinningsBannerViewModelDelegateFactory,
) : WinningsBannerViewModel.WinningsBannerViewModelFactory {

    companion object {
        @JvmStatic
        fun provideFactory(
            delegateFactory: WinningsBannerViewModelDelegateFactory
        ): Provider<WinningsBannerViewModel.WinningsBannerViewModelFactory> = InstanceFactory.create(
            WinningsBannerViewModelFactoryImpl(delegateFactory)
        )
    }

    override fun createViewModel(
        savedStateHandle: SavedStateHandle
    ): WinningsBannerViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }
}
