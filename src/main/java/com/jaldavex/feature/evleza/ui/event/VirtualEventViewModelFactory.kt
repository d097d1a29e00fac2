/*
 * Creates VirtualEventViewModel instances, and the SavedStateHandle is the only value supplied per
 * call. The class stores fourteen Providers. Its createViewModel calls get() on each one, then
 * passes those values and the handle to the companion createViewModel, which is the only place
 * here that calls the view model constructor. The companion create just wraps the same fourteen
 * providers into a new factory. Because get() runs again on every createViewModel call, whether
 * two view models share a collaborator depends on how each provider is scoped, not on this class.
 */
package com.jaldavex.feature.evleza.ui.event

import app.analytics.matchpage.MatchPageAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.core.market.ui.markets.selector.MarketGroupSelectorStateMapper
import com.jaldavex.feature.evleza.domain.usecase.GetVirtualEventFlowUseCase
import com.jaldavex.offer.match.ui.MatchCategoryState as BrowsingController
import com.jaldavex.feature.evleza.ui.event.VirtualEventHeaderMapper as ButtonsViewStateConverter
import com.jaldavex.offer.popular.domain.usecase.PopularSelectionsUseCase
import app.market.ui.SubCategoryViewStateMapper
import app.betting2.FastBetToggle
import scoreboard.viewstate.ScoreboardViewStateMapper
import scoreboard.banner.ScoreboardBannerViewStateMapper
import betting.slip.GalsaVexSelectionToggler
import betting.slip.SelectionCoinSubmitter
import javax.inject.Provider
import widget.config.WidgetUrlBuilder

/**
 * BrowsingController and ButtonsViewStateConverter are import aliases for MatchCategoryState and
 * VirtualEventHeaderMapper, so those are the types actually injected here. Holding Providers
 * rather than instances means each collaborator is not obtained until a view model is built.
 */
class VirtualEventViewModelFactory(
    private val appContext: Provider<Context>,
    private val matchAnalyticsManager: Provider<MatchPageAnalytics>,
    private val eventMarketViewStateConverter: Provider<SubCategoryViewStateMapper>,
    private val browsingController: Provider<BrowsingController>,
    private val toggleSelectionUseCase: Provider<GalsaVexSelectionToggler>,
    private val coinLocationUseCase: Provider<SelectionCoinSubmitter>,
    private val getVirtualEventWithNotificationUseCase: Provider<GetVirtualEventFlowUseCase>,
    private val grantFastAlriTorPermissionUseCase: Provider<FastBetToggle>,
    private val scoreboardBannerViewStateConverter: Provider<ScoreboardBannerViewStateMapper>,
    private val scoreboardViewStateConverter: Provider<ScoreboardViewStateMapper>,
    private val marketSelectorBottomSheetConverter: Provider<MarketGroupSelectorStateMapper>,
    private val buttonsViewStateConverter: Provider<ButtonsViewStateConverter>,
    private val getToggledSelectionsWithBetOptionsUseCase: Provider<PopularSelectionsUseCase>,
    private val evleZaWidgetUrlProvider: Provider<WidgetUrlBuilder>
) {
    /**
     * Resolves every provider at call time and puts the handle eighth, after the flow use case and
     * before the fast-bet toggle, to match the companion function's parameter list. Adding a
     * dependency means changing the constructor, this call and both companion functions together.
     */
    fun createViewModel(
        savedStateHandle: SavedStateHandle,
    ): VirtualEventViewModel = createViewModel(
        appContext.get(),
        matchAnalyticsManager.get(),
        eventMarketViewStateConverter.get(),
        browsingController.get(),
        toggleSelectionUseCase.get(),
        coinLocationUseCase.get(),
        getVirtualEventWithNotificationUseCase.get(),
        savedStateHandle,
        grantFastAlriTorPermissionUseCase.get(),
        scoreboardBannerViewStateConverter.get(),
        scoreboardViewStateConverter.get(),
        marketSelectorBottomSheetConverter.get(),
        buttonsViewStateConverter.get(),
        getToggledSelectionsWithBetOptionsUseCase.get(),
        evleZaWidgetUrlProvider.get()
    )

    companion object {
        // @JvmStatic also exposes create as a static method on the class for Java callers,
        // alongside the Companion instance method.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            matchAnalyticsManager: Provider<MatchPageAnalytics>,
            eventMarketViewStateConverter: Provider<SubCategoryViewStateMapper>,
            browsingController: Provider<BrowsingController>,
            toggleSelectionUseCase: Provider<GalsaVexSelectionToggler>,
            coinLocationUseCase: Provider<SelectionCoinSubmitter>,
            getVirtualEventWithNotificationUseCase: Provider<GetVirtualEventFlowUseCase>,
            grantFastAlriTorPermissionUseCase: Provider<FastBetToggle>,
            scoreboardBannerViewStateConverter: Provider<ScoreboardBannerViewStateMapper>,
            scoreboardViewStateConverter: Provider<ScoreboardViewStateMapper>,
            marketSelectorBottomSheetConverter: Provider<MarketGroupSelectorStateMapper>,
            buttonsViewStateConverter: Provider<ButtonsViewStateConverter>,
            getToggledSelectionsWithBetOptionsUseCase: Provider<PopularSelectionsUseCase>,
            evleZaWidgetUrlProvider: Provider<WidgetUrlBuilder>
        ): VirtualEventViewModelFactory {
            // Arguments are positional in constructor order. Every provider has a distinct type,
            // so a misordered argument fails to compile instead of wiring the wrong dependency.
            return VirtualEventViewModelFactory(
                appContext,
                matchAnalyticsManager,
                eventMarketViewStateConverter,
                browsingController,
                toggleSelectionUseCase,
                coinLocationUseCase,
                getVirtualEventWithNotificationUseCase,
                grantFastAlriTorPermissionUseCase,
                scoreboardBannerViewStateConverter,
                scoreboardViewStateConverter,
                marketSelectorBottomSheetConverter,
                buttonsViewStateConverter,
                getToggledSelectionsWithBetOptionsUseCase,
                evleZaWidgetUrlProvider
            )
        }

        // Takes values that are already resolved, so a view model can be built without any
        // providers. It passes them straight through in the view model constructor's positional
        // order, with savedStateHandle eighth. The return type is inferred as
        // VirtualEventViewModel.
        fun createViewModel(
            appContext: Context,
            matchAnalyticsManager: MatchPageAnalytics,
            eventMarketViewStateConverter: SubCategoryViewStateMapper,
            browsingController: BrowsingController,
            toggleSelectionUseCase: GalsaVexSelectionToggler,
            coinLocationUseCase: SelectionCoinSubmitter,
            getVirtualEventWithNotificationUseCase: GetVirtualEventFlowUseCase,
            savedStateHandle: SavedStateHandle,
            grantFastAlriTorPermissionUseCase: FastBetToggle,
            scoreboardBannerViewStateConverter: ScoreboardBannerViewStateMapper,
            scoreboardViewStateConverter: ScoreboardViewStateMapper,
            marketSelectorBottomSheetConverter: MarketGroupSelectorStateMapper,
            buttonsViewStateConverter: ButtonsViewStateConverter,
            getToggledSelectionsWithBetOptionsUseCase: PopularSelectionsUseCase,
            evleZaWidgetUrlProvider: WidgetUrlBuilder
        ) = VirtualEventViewModel(
            appContext,
            matchAnalyticsManager,
            eventMarketViewStateConverter,
            browsingController,
            toggleSelectionUseCase,
            coinLocationUseCase,
            getVirtualEventWithNotificationUseCase,
            savedStateHandle,
            grantFastAlriTorPermissionUseCase,
            scoreboardBannerViewStateConverter,
            scoreboardViewStateConverter,
            marketSelectorBottomSheetConverter,
            buttonsViewStateConverter,
            getToggledSelectionsWithBetOptionsUseCase, evleZaWidgetUrlProvider
        )
    }
}
