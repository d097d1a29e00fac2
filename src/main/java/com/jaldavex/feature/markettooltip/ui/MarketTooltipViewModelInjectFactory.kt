package com.jaldavex.feature.markettooltip.ui

import androidx.lifecycle.SavedStateHandle

/**
 * Implements MarketTooltipViewModel.Factory by forwarding create unchanged to the delegate
 * factory.
 */
internal class MarketTooltipViewModelInjectFactory(
    private val delegateFactory: MarketTooltipViewModelFactory
) : MarketTooltipViewModel.Factory {

    override fun create(savedStateHandle: SavedStateHandle): MarketTooltipViewModel =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {

        // Every call wraps the given delegate in a new adapter.
        @JvmStatic
        fun provideFactory(delegateFactory: MarketTooltipViewModelFactory): mo0.f_2<MarketTooltipViewModel.Factory> =
            mo0.d_2.a(MarketTooltipViewModelInjectFactory(delegateFactory))
    }
}
