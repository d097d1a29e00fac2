/*
 * Adapts MarketTooltipViewModelFactory to the assisted MarketTooltipViewModel.Factory interface by
 * forwarding each create call to createViewModel.
 */
package com.jaldavex.feature.markettooltip.ui

import androidx.lifecycle.SavedStateHandle

internal class MarketTooltipViewModelInjectFactory(
    private val delegateFactory: MarketTooltipViewModelFactory
) : MarketTooltipViewModel.Factory {

    override fun create(savedStateHandle: SavedStateHandle): MarketTooltipViewModel =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {

        // A single adapter is wrapped in an InstanceFactory, so every get on the provider returns
        // that same instance.
        @JvmStatic
        fun provideFactory(delegateFactory: MarketTooltipViewModelFactory): dagger.internal.Provider<MarketTooltipViewModel.Factory> =
            dagger.internal.InstanceFactory.create(MarketTooltipViewModelInjectFactory(delegateFactory))
    }
}
