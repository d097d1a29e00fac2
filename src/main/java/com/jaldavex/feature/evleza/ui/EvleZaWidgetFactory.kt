/*
 * Builds EvleZaViewModel instances from eleven dependencies held as javax.inject.Provider objects.
 * The static create stores the providers in a new factory without resolving any of them. Each
 * createPresenter call then resolves every provider and passes the results to newInstance, which
 * forwards them to the EvleZaViewModel constructor. The factory's only state is the eleven
 * provider references, fixed at construction and read on every call. create must run first, and a
 * view model exists only after createPresenter or a direct newInstance call.
 */
package com.jaldavex.feature.evleza.ui

import analytics7.AnalyticsTracker
import android.content.Context
import betting.slip.GalsaVexSelectionToggler
import betting.slip.SelectionCoinSubmitter
import com.jaldavex.feature.evleza.domain.usecase.IsEvleZaEnabledUseCase
import com.jaldavex.feature.evleza.domain.usecase.ObserveVirtualSelectionsUseCase
import com.jaldavex.feature.evleza.domain.usecase.SetEvleZaEnabledUseCase
import kotlinx.coroutines.CoroutineDispatcher
import app.jalvedor.viewstate.MarketViewStateConverter
import app.jalvedor.viewstate.MultipleBetViewStateMapper
import widget.config.WidgetUrlBuilder

/**
 * Storing providers instead of values defers resolution until createPresenter. Whether a given
 * get() returns a new or a shared object depends on how that provider is bound, not on this class.
 */
class EvleZaWidgetFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val getEvleZaUseCase: javax.inject.Provider<ObserveVirtualSelectionsUseCase>,
    private val defaultDispatcher: javax.inject.Provider<CoroutineDispatcher>,
    private val evleZaViewStateConverter: javax.inject.Provider<MultipleBetViewStateMapper>,
    private val evleZaStreamingViewStateConverter: javax.inject.Provider<MarketViewStateConverter>,
    private val toggleSelectionUseCase: javax.inject.Provider<GalsaVexSelectionToggler>,
    private val coinLocationUseCase: javax.inject.Provider<SelectionCoinSubmitter>,
    private val isEvleZaStreamingMuteUseCase: javax.inject.Provider<IsEvleZaEnabledUseCase>,
    private val muteEvleZaStreamingUseCase: javax.inject.Provider<SetEvleZaEnabledUseCase>,
    private val analyticsManager: javax.inject.Provider<AnalyticsTracker>,
    private val evleZaWidgetUrlProvider: javax.inject.Provider<WidgetUrlBuilder>
) {
    /**
     * Every call invokes get() on all eleven holders and builds a new EvleZaViewModel.
     * Nothing is cached here, so two calls never return the same instance.
     */
    fun createPresenter(): EvleZaViewModel {
        // Kotlin evaluates the arguments left to right, so the providers are resolved in the order
        // listed. If any get() throws, the later providers are not resolved, no view model is
        // built and the exception reaches the caller.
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

    /**
     * The two entry points split the work: create takes providers and returns a factory, while
     * newInstance takes already resolved values and returns a view model.
     */
    companion object {
        /**
         * Lets Java callers write EvleZaWidgetFactory.create(...) without going through
         * Companion.
         */
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            getEvleZaUseCase: javax.inject.Provider<ObserveVirtualSelectionsUseCase>,
            defaultDispatcher: javax.inject.Provider<CoroutineDispatcher>,
            evleZaViewStateConverter: javax.inject.Provider<MultipleBetViewStateMapper>,
            evleZaStreamingViewStateConverter: javax.inject.Provider<MarketViewStateConverter>,
            toggleSelectionUseCase: javax.inject.Provider<GalsaVexSelectionToggler>,
            coinLocationUseCase: javax.inject.Provider<SelectionCoinSubmitter>,
            isEvleZaStreamingMuteUseCase: javax.inject.Provider<IsEvleZaEnabledUseCase>,
            muteEvleZaStreamingUseCase: javax.inject.Provider<SetEvleZaEnabledUseCase>,
            analyticsManager: javax.inject.Provider<AnalyticsTracker>,
            evleZaWidgetUrlProvider: javax.inject.Provider<WidgetUrlBuilder>
        ): EvleZaWidgetFactory {
            // No get() is called here, so building the factory resolves no dependencies; a
            // provider that fails surfaces only on the first createPresenter call.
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
            // The arguments pass through positionally in the order received. Any change to the
            // EvleZaViewModel constructor's parameter list needs the same change here, in
            // newInstance's parameters and in createPresenter's call.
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
