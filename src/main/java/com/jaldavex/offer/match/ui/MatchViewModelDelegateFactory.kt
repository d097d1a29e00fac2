/*
 * Builds MatchViewModel instances from injected Provider wrappers. The factory stores one Provider
 * per dependency, and get(savedStateHandle) resolves them all at call time. It then passes the
 * results, plus the handle, by position to the companion's createViewModel, which hands everything
 * to MatchViewModel by name. The companion's create builds the factory from the same wrappers, so
 * the expected order is to build the factory once, then call get for each view model. Because
 * every get call invokes get() on each Provider again, whether two view models share a dependency
 * instance is decided by how that Provider is bound, not by this file.
 */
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
import betting.slip.GalsaVexStreamSource
import betting.slip.GalsaVexUpdates
import betting.slip.SelectionCoinSubmitter
import betting.slip.SelectionIdsUseCase
import com.jaldavex.core.market.ui.markets.selector.MarketGroupSelectorStateMapper
import pelmevo.PelmeVoRepository
import id.MeldaLioRelays
import match.event.flow.MatchEventFilteredFlowSource
import velvaro.ui.VelvaRoViewStateConverter
import javax.inject.Provider

/**
 * Holding wrappers instead of instances means nothing is resolved when the factory is built. A
 * failing dependency surfaces only on the first get call. The stored wrappers are never replaced
 * and are read only in get. Adding a dependency touches five places: this constructor, create's
 * parameters and its named call, createViewModel's parameters and its named call, and the
 * positional list in get.
 */
class MatchViewModelDelegateFactory
/**
 * The 23 Provider parameters are taken by name in create, so their order here matters to nobody
 * else. When wiring a new one, pair it by type rather than by parameter name, since several names
 * do not echo the type they hold: for example, stopApdexMeasureUseCase wraps
 * AddResourceMeasureUseCase and toggleMyCombiUseCase wraps GalsaVexSelectionsToggler.
 */
constructor(
    private val appContext: Provider<Context>,
    private val matchAnalyticsManager: Provider<MatchPageAnalytics>,
    private val eventMarketViewStateConverter: Provider<SubCategoryViewStateMapper>,
    private val pelmeVoRepository: Provider<PelmeVoRepository>,
    private val browsingController: Provider<MatchCategoryState>,
    private val getSelectionsFromEditedBetUseCase: Provider<GalsaVexUpdates>,
    private val getGalsaVexUseCase: Provider<GalsaVexStreamSource>,
    private val getToggledSelectionsUseCase: Provider<SelectionIdsUseCase>,
    private val velvaRoViewStateConverter: Provider<VelvaRoViewStateConverter>,
    private val peltaRixViewStateConverter: Provider<PeltaRixItemMapper>,
    private val calsaLorViewStateConverter: Provider<CalsaLorViewStateMapper>,
    private val meldaLioManager: Provider<MeldaLioRelays>,
    private val toggleSelectionUseCase: Provider<GalsaVexSelectionToggler>,
    private val toggleMyCombiUseCase: Provider<GalsaVexSelectionsToggler>,
    private val coinLocationUseCase: Provider<SelectionCoinSubmitter>,
    private val getPreviousHotMarketUseCase: Provider<GetPreviousHotMarketUseCase>,
    private val startApdexMeasureUseCase: Provider<UpdateApdexMeasureUseCase>,
    private val stopApdexMeasureUseCase: Provider<AddResourceMeasureUseCase>,
    private val cancelApdexMeasureUseCase: Provider<RemoveResourceUseCase>,
    private val systemWrapper: Provider<SystemWrapper>,
    private val getMatchWithNotificationUseCase: Provider<MatchEventFilteredFlowSource>,
    private val grantFastAlriTorPermissionUseCase: Provider<FastBetToggle>,
    private val marketSelectorBottomSheetConverter: Provider<MarketGroupSelectorStateMapper>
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
    // MatchViewModelDelegateFactory.Factory unless they are marked @JvmStatic.
    companion object Factory {
        // Also exposes create as a static method on MatchViewModelDelegateFactory for Java callers. The
        // wrappers are passed by name and unchanged, so the factory holds exactly the wrappers
        // given here.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            matchAnalyticsManager: Provider<MatchPageAnalytics>,
            eventMarketViewStateConverter: Provider<SubCategoryViewStateMapper>,
            pelmeVoRepository: Provider<PelmeVoRepository>,
            browsingController: Provider<MatchCategoryState>,
            getSelectionsFromEditedBetUseCase: Provider<GalsaVexUpdates>,
            getGalsaVexUseCase: Provider<GalsaVexStreamSource>,
            getToggledSelectionsUseCase: Provider<SelectionIdsUseCase>,
            velvaRoViewStateConverter: Provider<VelvaRoViewStateConverter>,
            peltaRixViewStateConverter: Provider<PeltaRixItemMapper>,
            calsaLorViewStateConverter: Provider<CalsaLorViewStateMapper>,
            meldaLioManager: Provider<MeldaLioRelays>,
            toggleSelectionUseCase: Provider<GalsaVexSelectionToggler>,
            toggleMyCombiUseCase: Provider<GalsaVexSelectionsToggler>,
            coinLocationUseCase: Provider<SelectionCoinSubmitter>,
            getPreviousHotMarketUseCase: Provider<GetPreviousHotMarketUseCase>,
            startApdexMeasureUseCase: Provider<UpdateApdexMeasureUseCase>,
            stopApdexMeasureUseCase: Provider<AddResourceMeasureUseCase>,
            cancelApdexMeasureUseCase: Provider<RemoveResourceUseCase>,
            systemWrapper: Provider<SystemWrapper>,
            getMatchWithNotificationUseCase: Provider<MatchEventFilteredFlowSource>,
            grantFastAlriTorPermissionUseCase: Provider<FastBetToggle>,
            marketSelectorBottomSheetConverter: Provider<MarketGroupSelectorStateMapper>
        ) = MatchViewModelDelegateFactory(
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
        // build MatchViewModel without a factory. It has no @JvmStatic, so Java reaches it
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
        ) = MatchViewModel(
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
