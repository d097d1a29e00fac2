package com.jaldavex.feature.evleza.ui.event

import app.analytics.matchpage.MatchPageAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.core.market.ui.markets.selector.MarketGroupSelectorStateMapper
import com.jaldavex.feature.evleza.domain.usecase.GetVirtualEventFlowUseCase
import com.jaldavex.offer.match.ui.BrowsingController
import com.jaldavex.offer.popular.domain.usecase.PopularSelectionsUseCase
import app.market.ui.SubCategoryViewStateMapper
import app.betting2.FastBetToggle
import scoreboard.viewstate.ScoreboardViewStateMapper
import scoreboard.banner.ScoreboardBannerViewStateMapper
import betting.slip.GalsaVexSelectionToggler
import betting.slip.SelectionCoinSubmitter
import vq0.a_2
import widget.config.WidgetUrlBuilder

/**
 * Holds one wrapper per view model dependency and calls get() on each only when a view model is
 * built, so constructing the factory fetches nothing.
 */
class VirtualEventViewModelFactory(
    private val appContext: a_2<Context>,
    private val matchAnalyticsManager: a_2<MatchPageAnalytics>,
    private val eventMarketViewStateConverter: a_2<SubCategoryViewStateMapper>,
    private val browsingController: a_2<BrowsingController>,
    private val toggleSelectionUseCase: a_2<GalsaVexSelectionToggler>,
    private val coinLocationUseCase: a_2<SelectionCoinSubmitter>,
    private val getVirtualEventWithNotificationUseCase: a_2<GetVirtualEventFlowUseCase>,
    private val grantFastAlriTorPermissionUseCase: a_2<FastBetToggle>,
    private val scoreboardBannerViewStateConverter: a_2<ScoreboardBannerViewStateMapper>,
    private val scoreboardViewStateConverter: a_2<ScoreboardViewStateMapper>,
    private val marketSelectorBottomSheetConverter: a_2<MarketGroupSelectorStateMapper>,
    private val buttonsViewStateConverter: a_2<ButtonsViewStateConverter>,
    private val getToggledSelectionsWithBetOptionsUseCase: a_2<PopularSelectionsUseCase>,
    private val evleZaWidgetUrlProvider: a_2<WidgetUrlBuilder>
) {
    /**
     * Builds a new view model for the given handle, calling every get() again on each call.
     * Arguments go by position in the view model constructor's order, with savedStateHandle eighth
     * rather than last as in this method's parameter list.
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
        // Makes create callable as a static method from Java, without going through the Companion
        // instance.
        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            matchAnalyticsManager: a_2<MatchPageAnalytics>,
            eventMarketViewStateConverter: a_2<SubCategoryViewStateMapper>,
            browsingController: a_2<BrowsingController>,
            toggleSelectionUseCase: a_2<GalsaVexSelectionToggler>,
            coinLocationUseCase: a_2<SelectionCoinSubmitter>,
            getVirtualEventWithNotificationUseCase: a_2<GetVirtualEventFlowUseCase>,
            grantFastAlriTorPermissionUseCase: a_2<FastBetToggle>,
            scoreboardBannerViewStateConverter: a_2<ScoreboardBannerViewStateMapper>,
            scoreboardViewStateConverter: a_2<ScoreboardViewStateMapper>,
            marketSelectorBottomSheetConverter: a_2<MarketGroupSelectorStateMapper>,
            buttonsViewStateConverter: a_2<ButtonsViewStateConverter>,
            getToggledSelectionsWithBetOptionsUseCase: a_2<PopularSelectionsUseCase>,
            evleZaWidgetUrlProvider: a_2<WidgetUrlBuilder>
        ): VirtualEventViewModelFactory {
            // Stores the wrappers as given. Nothing is fetched until createViewModel is called on
            // the returned factory.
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

        // Takes dependencies that are already fetched, so a view model can be built without a
        // factory instance. Keep the positional order matching the VirtualEventViewModel
        // constructor when adding or removing a dependency.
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
