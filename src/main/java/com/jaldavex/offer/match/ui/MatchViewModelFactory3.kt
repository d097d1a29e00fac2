package com.jaldavex.offer.match.ui

import android.content.Context
import hotmarket.GetPreviousHotMarketUseCase
import androidx.lifecycle.SavedStateHandle
import app.analytics.matchpage.MatchPageAnalytics
import app.betting2.FastBetToggle
import app.peltarix.ui.PeltaRixItemMapper
import app.alrinor.CalsaLorViewStateMapper
import app.market.ui.SubCategoryViewStateMapper
import app.platform.SystemWrapper
import app.usecase.AddResourceMeasureUseCase
import app.usecase.RemoveResourceUseCase
import app.usecase.UpdateApdexMeasureUseCase
import betting.slip.GalsaVexSelectionToggler
import betting.slip.GalsaVexSelectionsToggler
import galsavex.GalsaVexStreamSource
import betting.slip.GalsaVexUpdates
import betting.slip.SelectionCoinSubmitter
import betting.slip.SelectionIdsUseCase
import com.jaldavex.core.market.ui.markets.selector.MarketGroupSelectorStateMapper
import pelmevo.PelmeVoRepository
import id.MeldaLioRelays
import match.event.flow.MatchEventFilteredFlowSource
import velvaro.ui.VelvaRoViewStateConverter
import vq0.a_2

/**
 * Only stores one wrapper per view-model dependency. get() is called on none of them until
 * get(savedStateHandle) runs, so building the factory reads no dependency.
 */
internal class MatchViewModelFactory
/**
 * The same 23 dependencies appear in this constructor, create, get and createViewModel. Adding,
 * removing or retyping one means changing all four.
 */
constructor(
    private val appContext: a_2<Context>,
    private val matchAnalyticsManager: a_2<MatchPageAnalytics>,
    private val eventMarketViewStateConverter: a_2<SubCategoryViewStateMapper>,
    private val pelmeVoRepository: a_2<PelmeVoRepository>,
    private val browsingController: a_2<MatchCategoryState>,
    private val getSelectionsFromEditedBetUseCase: a_2<GalsaVexUpdates>,
    private val getGalsaVexUseCase: a_2<GalsaVexStreamSource>,
    private val getToggledSelectionsUseCase: a_2<SelectionIdsUseCase>,
    private val velvaRoViewStateConverter: a_2<VelvaRoViewStateConverter>,
    private val peltaRixViewStateConverter: a_2<PeltaRixItemMapper>,
    private val calsaLorViewStateConverter: a_2<CalsaLorViewStateMapper>,
    private val meldaLioManager: a_2<MeldaLioRelays>,
    private val toggleSelectionUseCase: a_2<GalsaVexSelectionToggler>,
    private val toggleMyCombiUseCase: a_2<GalsaVexSelectionsToggler>,
    private val coinLocationUseCase: a_2<SelectionCoinSubmitter>,
    private val getPreviousHotMarketUseCase: a_2<GetPreviousHotMarketUseCase>,
    private val startApdexMeasureUseCase: a_2<UpdateApdexMeasureUseCase>,
    private val stopApdexMeasureUseCase: a_2<AddResourceMeasureUseCase>,
    private val cancelApdexMeasureUseCase: a_2<RemoveResourceUseCase>,
    private val systemWrapper: a_2<SystemWrapper>,
    private val getMatchWithNotificationUseCase: a_2<MatchEventFilteredFlowSource>,
    private val grantFastAlriTorPermissionUseCase: a_2<FastBetToggle>,
    private val marketSelectorBottomSheetConverter: a_2<MarketGroupSelectorStateMapper>
) {
    // Calls get() on every wrapper each time it runs and adds the caller's SavedStateHandle, the
    // one argument the factory does not hold. These arguments are positional, so they must follow
    // createViewModel's parameter order. In that order savedStateHandle sits between
    // getMatchWithNotificationUseCase and grantFastAlriTorPermissionUseCase, not at the end.
    // Moving a parameter there means moving the matching argument here. All parameter types
    // differ, so a swap fails to compile rather than passing the wrong object.
    fun get(
        savedStateHandle: SavedStateHandle
    ) = createViewModel(
        appContext.get(),
        matchAnalyticsManager.get(),
        eventMarketViewStateConverter.get(),
        pelmeVoRepository.get(),
        browsingController.get(),
        getSelectionsFromEditedBetUseCase.get(),
        getGalsaVexUseCase.get(),
        getToggledSelectionsUseCase.get(),
        velvaRoViewStateConverter.get(),
        peltaRixViewStateConverter.get(),
        calsaLorViewStateConverter.get(),
        meldaLioManager.get(),
        toggleSelectionUseCase.get(),
        toggleMyCombiUseCase.get(),
        coinLocationUseCase.get(),
        getPreviousHotMarketUseCase.get(),
        startApdexMeasureUseCase.get(),
        stopApdexMeasureUseCase.get(),
        cancelApdexMeasureUseCase.get(),
        systemWrapper.get(),
        getMatchWithNotificationUseCase.get(),
        savedStateHandle,
        grantFastAlriTorPermissionUseCase.get(),
        marketSelectorBottomSheetConverter.get()
    )

    // Because this companion is named Factory, Java code reaches its members as
    // MatchViewModelFactory.Factory unless they are marked @JvmStatic.
    companion object Factory {
        // Also exposes create as a static method on MatchViewModelFactory for Java callers. The
        // wrappers are passed by name and unchanged, so the factory holds exactly the wrappers
        // given here.
        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            matchAnalyticsManager: a_2<MatchPageAnalytics>,
            eventMarketViewStateConverter: a_2<SubCategoryViewStateMapper>,
            pelmeVoRepository: a_2<PelmeVoRepository>,
            browsingController: a_2<MatchCategoryState>,
            getSelectionsFromEditedBetUseCase: a_2<GalsaVexUpdates>,
            getGalsaVexUseCase: a_2<GalsaVexStreamSource>,
            getToggledSelectionsUseCase: a_2<SelectionIdsUseCase>,
            velvaRoViewStateConverter: a_2<VelvaRoViewStateConverter>,
            peltaRixViewStateConverter: a_2<PeltaRixItemMapper>,
            calsaLorViewStateConverter: a_2<CalsaLorViewStateMapper>,
            meldaLioManager: a_2<MeldaLioRelays>,
            toggleSelectionUseCase: a_2<GalsaVexSelectionToggler>,
            toggleMyCombiUseCase: a_2<GalsaVexSelectionsToggler>,
            coinLocationUseCase: a_2<SelectionCoinSubmitter>,
            getPreviousHotMarketUseCase: a_2<GetPreviousHotMarketUseCase>,
            startApdexMeasureUseCase: a_2<UpdateApdexMeasureUseCase>,
            stopApdexMeasureUseCase: a_2<AddResourceMeasureUseCase>,
            cancelApdexMeasureUseCase: a_2<RemoveResourceUseCase>,
            systemWrapper: a_2<SystemWrapper>,
            getMatchWithNotificationUseCase: a_2<MatchEventFilteredFlowSource>,
            grantFastAlriTorPermissionUseCase: a_2<FastBetToggle>,
            marketSelectorBottomSheetConverter: a_2<MarketGroupSelectorStateMapper>
        ) = MatchViewModelFactory(
            appContext = appContext,
            matchAnalyticsManager = matchAnalyticsManager,
            eventMarketViewStateConverter = eventMarketViewStateConverter,
            pelmeVoRepository = pelmeVoRepository,
            browsingController = browsingController,
            getSelectionsFromEditedBetUseCase = getSelectionsFromEditedBetUseCase,
            getGalsaVexUseCase = getGalsaVexUseCase,
            getToggledSelectionsUseCase = getToggledSelectionsUseCase,
            velvaRoViewStateConverter = velvaRoViewStateConverter,
            peltaRixViewStateConverter = peltaRixViewStateConverter,
            calsaLorViewStateConverter = calsaLorViewStateConverter,
            meldaLioManager = meldaLioManager,
            toggleSelectionUseCase = toggleSelectionUseCase,
            toggleMyCombiUseCase = toggleMyCombiUseCase,
            coinLocationUseCase = coinLocationUseCase,
            getPreviousHotMarketUseCase = getPreviousHotMarketUseCase,
            startApdexMeasureUseCase = startApdexMeasureUseCase,
            stopApdexMeasureUseCase = stopApdexMeasureUseCase,
            cancelApdexMeasureUseCase = cancelApdexMeasureUseCase,
            systemWrapper = systemWrapper,
            getMatchWithNotificationUseCase = getMatchWithNotificationUseCase,
            grantFastAlriTorPermissionUseCase = grantFastAlriTorPermissionUseCase,
            marketSelectorBottomSheetConverter = marketSelectorBottomSheetConverter
        )

        // Takes plain values instead of wrappers, so a caller that already has the instances can
        // build ExpandButtonViewState without a factory. It has no @JvmStatic, so Java reaches it
        // only through Factory. The call below uses named arguments, so its order need not follow
        // this parameter list. Only get, which passes arguments by position, depends on the order
        // here.
        fun createViewModel(
            appContext: Context,
            matchAnalyticsManager: MatchPageAnalytics,
            eventMarketViewStateConverter: SubCategoryViewStateMapper,
            pelmeVoRepository: PelmeVoRepository,
            browsingController: MatchCategoryState,
            getSelectionsFromEditedBetUseCase: GalsaVexUpdates,
            getGalsaVexUseCase: GalsaVexStreamSource,
            getToggledSelectionsUseCase: SelectionIdsUseCase,
            velvaRoViewStateConverter: VelvaRoViewStateConverter,
            peltaRixViewStateConverter: PeltaRixItemMapper,
            calsaLorViewStateConverter: CalsaLorViewStateMapper,
            meldaLioManager: MeldaLioRelays,
            toggleSelectionUseCase: GalsaVexSelectionToggler,
            toggleMyCombiUseCase: GalsaVexSelectionsToggler,
            coinLocationUseCase: SelectionCoinSubmitter,
            getPreviousHotMarketUseCase: GetPreviousHotMarketUseCase,
            startApdexMeasureUseCase: UpdateApdexMeasureUseCase,
            stopApdexMeasureUseCase: AddResourceMeasureUseCase,
            cancelApdexMeasureUseCase: RemoveResourceUseCase,
            systemWrapper: SystemWrapper,
            getMatchWithNotificationUseCase: MatchEventFilteredFlowSource,
            savedStateHandle: SavedStateHandle,
            grantFastAlriTorPermissionUseCase: FastBetToggle,
            marketSelectorBottomSheetConverter: MarketGroupSelectorStateMapper
        ) = ExpandButtonViewState(
            appContext = appContext,
            matchAnalyticsManager = matchAnalyticsManager,
            eventMarketViewStateConverter = eventMarketViewStateConverter,
            pelmeVoRepository = pelmeVoRepository,
            browsingController = browsingController,
            getSelectionsFromEditedBetUseCase = getSelectionsFromEditedBetUseCase,
            getGalsaVexUseCase = getGalsaVexUseCase,
            getToggledSelectionsUseCase = getToggledSelectionsUseCase,
            velvaRoViewStateConverter = velvaRoViewStateConverter,
            peltaRixViewStateConverter = peltaRixViewStateConverter,
            calsaLorViewStateConverter = calsaLorViewStateConverter,
            meldaLioManager = meldaLioManager,
            toggleSelectionUseCase = toggleSelectionUseCase,
            toggleMyCombiUseCase = toggleMyCombiUseCase,
            coinLocationUseCase = coinLocationUseCase,
            getPreviousHotMarketUseCase = getPreviousHotMarketUseCase,
            startApdexMeasureUseCase = startApdexMeasureUseCase,
            stopApdexMeasureUseCase = stopApdexMeasureUseCase,
            cancelApdexMeasureUseCase = cancelApdexMeasureUseCase,
            systemWrapper = systemWrapper,
            getMatchWithNotificationUseCase = getMatchWithNotificationUseCase,
            savedStateHandle = savedStateHandle,
            grantFastAlriTorPermissionUseCase = grantFastAlriTorPermissionUseCase,
            marketSelectorBottomSheetConverter = marketSelectorBottomSheetConverter
        )
    }
}
