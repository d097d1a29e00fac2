/*
 * Builds MarketTooltipViewModel instances from providers of the Context and the use case plus a
 * SavedStateHandle given by the caller. The static create wraps the two providers in a factory.
 * createViewModel resolves both providers on each call and hands the values, with the handle, to
 * newViewModel, which calls the constructor.
 */
package com.jaldavex.feature.markettooltip.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import domain.GetMarketTooltipDescriptionUseCase

internal class MarketTooltipViewModelFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val getMarketTooltipDescriptionUseCase: javax.inject.Provider<GetMarketTooltipDescriptionUseCase>
) {

    /**
     * Providers are resolved per call, so each view model gets whatever instance the provider
     * yields at that moment.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): MarketTooltipViewModel {
        return newViewModel(
            appContext.get(),
            savedStateHandle,
            getMarketTooltipDescriptionUseCase.get()
        )
    }

    companion object {

        /**
         * JvmStatic exposes create as a static method to Java callers.
         */
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            getMarketTooltipDescriptionUseCase: javax.inject.Provider<GetMarketTooltipDescriptionUseCase>
        ) = MarketTooltipViewModelFactory(
            appContext = appContext,
            getMarketTooltipDescriptionUseCase = getMarketTooltipDescriptionUseCase
        )

        fun newViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            getMarketTooltipDescriptionUseCase: GetMarketTooltipDescriptionUseCase
        ) = MarketTooltipViewModel(
            appContext = appContext,
            savedStateHandle = savedStateHandle,
            getMarketTooltipDescriptionUseCase = getMarketTooltipDescriptionUseCase
        )
    }
}
