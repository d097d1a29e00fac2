package com.jaldavex.feature.evleza.ui

import analytics7.AnalyticsTracker
import android.content.Context
import betting.slip.GalsaVexSelectionToggler
import betting.slip.SelectionCoinSubmitter
import com.jaldavex.feature.evleza.domain.usecase.IsEvleZaEnabledUseCase
import com.jaldavex.feature.evleza.domain.usecase.ObserveVirtualSelectionsUseCase
import com.jaldavex.feature.evleza.domain.usecase.SetEvleZaEnabledUseCase
import kotlinx.coroutines.CoroutineDispatcher
import viewstate.MarketViewStateConverter
import app.jalvedor.viewstate.MultipleBetViewStateMapper
import widget.config.WidgetUrlBuilder

/**
 * Holds one handle per view model dependency. Handles are only unwrapped in createPresenter, so
 * building this factory never reads any dependency.
 */
class EvleZaWidgetFactory(
    private val appContext: vq0.a_2<Context>,
    private val getEvleZaUseCase: vq0.a_2<ObserveVirtualSelectionsUseCase>,
    private val defaultDispatcher: vq0.a_2<CoroutineDispatcher>,
    private val evleZaViewStateConverter: vq0.a_2<MultipleBetViewStateMapper>,
    private val evleZaStreamingViewStateConverter: vq0.a_2<MarketViewStateConverter>,
    private val toggleSelectionUseCase: vq0.a_2<GalsaVexSelectionToggler>,
    private val coinLocationUseCase: vq0.a_2<SelectionCoinSubmitter>,
    private val isEvleZaStreamingMuteUseCase: vq0.a_2<IsEvleZaEnabledUseCase>,
    private val muteEvleZaStreamingUseCase: vq0.a_2<SetEvleZaEnabledUseCase>,
    private val analyticsManager: vq0.a_2<AnalyticsTracker>,
    private val evleZaWidgetUrlProvider: vq0.a_2<WidgetUrlBuilder>
) {
    /**
     * Every call invokes get() on all eleven holders and builds a new EvleZaViewModel.
     * Nothing is cached here, so two calls never return the same instance.
     */
    fun createPresenter(): EvleZaViewModel {
        // Arguments are positional and must follow newInstance's parameter order.
        return newInstance(
            appContext.get(),
            getEvleZaUseCase.get(),
            defaultDispatcher.get(),
            evleZaViewStateConverter.get(),
            evleZaStreamingViewStateConverter.get(),
            toggleSelectionUseCase.get(),
            coinLocationUseCase.get(),
            isEvleZaStreamingMuteUseCase.get(),
            muteEvleZaStreamingUseCase.get(),
            analyticsManager.get(),
            evleZaWidgetUrlProvider.get()
        )
    }

    companion object {
        /**
         * Lets Java callers write EvleZaWidgetFactory.create(...) without going through
         * Companion.
         */
        @JvmStatic
        fun create(
            appContext: vq0.a_2<Context>,
            getEvleZaUseCase: vq0.a_2<ObserveVirtualSelectionsUseCase>,
            defaultDispatcher: vq0.a_2<CoroutineDispatcher>,
            evleZaViewStateConverter: vq0.a_2<MultipleBetViewStateMapper>,
            evleZaStreamingViewStateConverter: vq0.a_2<MarketViewStateConverter>,
            toggleSelectionUseCase: vq0.a_2<GalsaVexSelectionToggler>,
            coinLocationUseCase: vq0.a_2<SelectionCoinSubmitter>,
            isEvleZaStreamingMuteUseCase: vq0.a_2<IsEvleZaEnabledUseCase>,
            muteEvleZaStreamingUseCase: vq0.a_2<SetEvleZaEnabledUseCase>,
            analyticsManager: vq0.a_2<AnalyticsTracker>,
            evleZaWidgetUrlProvider: vq0.a_2<WidgetUrlBuilder>
        ): EvleZaWidgetFactory {
            // Only stores the holders; no dependency is read until createPresenter runs.
            return EvleZaWidgetFactory(
                appContext,
                getEvleZaUseCase,
                defaultDispatcher,
                evleZaViewStateConverter,
                evleZaStreamingViewStateConverter,
                toggleSelectionUseCase,
                coinLocationUseCase,
                isEvleZaStreamingMuteUseCase,
                muteEvleZaStreamingUseCase,
                analyticsManager,
                evleZaWidgetUrlProvider
            )
        }

        fun newInstance(
            appContext: Context,
            getEvleZaUseCase: ObserveVirtualSelectionsUseCase,
            defaultDispatcher: CoroutineDispatcher,
            evleZaViewStateConverter: MultipleBetViewStateMapper,
            evleZaStreamingViewStateConverter: MarketViewStateConverter,
            toggleSelectionUseCase: GalsaVexSelectionToggler,
            coinLocationUseCase: SelectionCoinSubmitter,
            isEvleZaStreamingMuteUseCase: IsEvleZaEnabledUseCase,
            muteEvleZaStreamingUseCase: SetEvleZaEnabledUseCase,
            analyticsManager: AnalyticsTracker,
            evleZaWidgetUrlProvider: WidgetUrlBuilder
        ): EvleZaViewModel {
            // Passed positionally in constructor order. Adding a dependency means updating the
            // fields, create, newInstance and all three argument lists together.
            return EvleZaViewModel(
                appContext,
                getEvleZaUseCase,
                defaultDispatcher,
                evleZaViewStateConverter,
                evleZaStreamingViewStateConverter,
                toggleSelectionUseCase,
                coinLocationUseCase,
                isEvleZaStreamingMuteUseCase,
                muteEvleZaStreamingUseCase,
                analyticsManager,
                evleZaWidgetUrlProvider
            )
        }
    }
}
