/*
 * Adapts a LegacyMarketTooltipViewModelFactory to the LegacyMarketTooltipFactory interface by
 * forwarding create to createViewModel with the same SavedStateHandle.
 */
package com.jaldavex.feature.markettooltip.ui

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class MarketTooltipViewModelFactoryProvider(
    private val delegateFactory: LegacyMarketTooltipViewModelFactory,
) : LegacyMarketTooltipViewModel.LegacyMarketTooltipFactory {
    override fun create(savedStateHandle: SavedStateHandle): LegacyMarketTooltipViewModel =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {
        @JvmStatic
        fun create(delegateFactory: LegacyMarketTooltipViewModelFactory): Provider<LegacyMarketTooltipViewModel.LegacyMarketTooltipFactory> =
            InstanceFactory.create(MarketTooltipViewModelFactoryProvider(delegateFactory))
    }
}
