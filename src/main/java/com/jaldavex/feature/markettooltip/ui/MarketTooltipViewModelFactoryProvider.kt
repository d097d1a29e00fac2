package com.jaldavex.feature.markettooltip.ui

import androidx.lifecycle.SavedStateHandle
import mo0.d_2
import mo0.f_2

class MarketTooltipViewModelFactoryProvider(
    private val delegateFactory: MarketTooltipViewModelFactory2,
) : LegacyMarketTooltipViewModel.LegacyMarketTooltipFactory {
    /**
     * The SavedStateHandle comes in per call; every other dependency comes from the delegate.
     */
    override fun create(savedStateHandle: SavedStateHandle): LegacyMarketTooltipViewModel =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {
        // Each call builds a new provider around the given delegate.
        @JvmStatic
        fun create(delegateFactory: MarketTooltipViewModelFactory2): f_2<LegacyMarketTooltipViewModel.LegacyMarketTooltipFactory> =
            d_2.a(MarketTooltipViewModelFactoryProvider(delegateFactory))
    }
}
