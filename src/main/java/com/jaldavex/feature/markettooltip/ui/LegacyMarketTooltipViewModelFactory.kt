/*
 * Builds LegacyMarketTooltipViewModel from two injected providers plus a SavedStateHandle that the
 * caller supplies at creation time rather than a provider; create only wraps the providers, and
 * createViewModel resolves them and forwards everything to newInstance.
 */
package com.jaldavex.feature.markettooltip.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import domain.GetMarketTooltipDescriptionUseCase
import javax.inject.Provider

class LegacyMarketTooltipViewModelFactory(
    private val appContext: Provider<Context>,
    private val getMarketTooltipDescriptionUseCase: Provider<GetMarketTooltipDescriptionUseCase>,
) {
    /**
     * Resolves both providers on every call and passes the arguments in the constructor's order:
     * context, handle, then use case.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): LegacyMarketTooltipViewModel =
        LegacyMarketTooltipViewModelFactory.newInstance(
            appContext.get(),
            savedStateHandle,
            getMarketTooltipDescriptionUseCase.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            getMarketTooltipDescriptionUseCase: Provider<GetMarketTooltipDescriptionUseCase>,
        ): LegacyMarketTooltipViewModelFactory =
            LegacyMarketTooltipViewModelFactory(appContext, getMarketTooltipDescriptionUseCase)

        // Takes already resolved dependencies; createViewModel reaches it through the companion.
        fun newInstance(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            getMarketTooltipDescriptionUseCase: GetMarketTooltipDescriptionUseCase,
        ): LegacyMarketTooltipViewModel =
            LegacyMarketTooltipViewModel(appContext, savedStateHandle, getMarketTooltipDescriptionUseCase)
    }
}
