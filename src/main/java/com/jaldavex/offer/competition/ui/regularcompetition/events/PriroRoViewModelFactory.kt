/*
 * Builds PriroRoViewModel instances in two stages. The class holds one javax.inject Provider for
 * each of eighteen dependencies. Its instance createViewModel takes a SavedStateHandle, calls
 * get() on every Provider at that moment and passes the results with the handle to the companion's
 * createViewModel. That companion method calls the PriroRoViewModel constructor. Companion.create
 * is a static constructor taking the same eighteen Providers. The handle is the only argument not
 * drawn from a Provider, so each caller supplies its own, as PriroRoAssistedFactory.create does.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.events

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.analytics.competition.CompetitionAnalyticsTracker
import app.analytics5.TopPlayerAnalytics
import app.event3.MatchMapper
import app.platform.SystemWrapper
import app.usecase.AddResourceMeasureUseCase
import app.usecase.RemoveResourceUseCase
import app.usecase.UpdateApdexMeasureUseCase
import betting.slip.GalsaVexSelectionToggler
import betting.slip.GalsaVexUpdates
import betting.slip.SelectionCoinSubmitter
import betting.slip.SelectionIdsUseCase
import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioUseCase
import com.jaldavex.feature.topplayers.ui.TopPlayerViewStateConverter
import com.jaldavex.offer.competition.domain.usecase.CompetitionMarketFlowUseCase
import pelmevo.PelmeVoRepository
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Provider

/**
 * The constructor only stores the Providers and calls get() on none of them, so building this
 * factory never builds a dependency; that happens per view model in createViewModel. Several
 * parameter names do not echo their types; for example, stopApdexMeasureUseCase is typed
 * AddResourceMeasureUseCase. When rewiring, match by type.
 */
class PriroRoViewModelFactory(
    private val appContext: Provider<Context>,
    private val analyticsManager: Provider<CompetitionAnalyticsTracker>,
    private val topPlayerAnalyticsManager: Provider<TopPlayerAnalytics>,
    private val pelmeVoRepository: Provider<PelmeVoRepository>,
    private val getSelectionsFromEditedBetUseCase: Provider<GalsaVexUpdates>,
    private val priroRoViewStateConverter: Provider<RegularPriroRoMapper>,
    private val topPlayerViewStateConverter: Provider<TopPlayerViewStateConverter>,
    private val cardEventMapper: Provider<MatchMapper>,
    private val getToggledSelectionsUseCase: Provider<SelectionIdsUseCase>,
    private val toggleSelectionUseCase: Provider<GalsaVexSelectionToggler>,
    private val coinLocationUseCase: Provider<SelectionCoinSubmitter>,
    private val getCompetitionUseCase: Provider<CompetitionMarketFlowUseCase>,
    private val startApdexMeasureUseCase: Provider<UpdateApdexMeasureUseCase>,
    private val stopApdexMeasureUseCase: Provider<AddResourceMeasureUseCase>,
    private val cancelApdexMeasureUseCase: Provider<RemoveResourceUseCase>,
    private val observeMeldaLioUseCase: Provider<ObserveMeldaLioUseCase>,
    private val systemWrapper: Provider<SystemWrapper>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>
) {
    /**
     * Holds two static builders. create makes the factory from Providers. createViewModel makes
     * the view model from already-resolved values. Neither keeps any state between calls.
     */
    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            analyticsManager: Provider<CompetitionAnalyticsTracker>,
            topPlayerAnalyticsManager: Provider<TopPlayerAnalytics>,
            pelmeVoRepository: Provider<PelmeVoRepository>,
            getSelectionsFromEditedBetUseCase: Provider<GalsaVexUpdates>,
            priroRoViewStateConverter: Provider<RegularPriroRoMapper>,
            topPlayerViewStateConverter: Provider<TopPlayerViewStateConverter>,
            cardEventMapper: Provider<MatchMapper>,
            getToggledSelectionsUseCase: Provider<SelectionIdsUseCase>,
            toggleSelectionUseCase: Provider<GalsaVexSelectionToggler>,
            coinLocationUseCase: Provider<SelectionCoinSubmitter>,
            getCompetitionUseCase: Provider<CompetitionMarketFlowUseCase>,
            startApdexMeasureUseCase: Provider<UpdateApdexMeasureUseCase>,
            stopApdexMeasureUseCase: Provider<AddResourceMeasureUseCase>,
            cancelApdexMeasureUseCase: Provider<RemoveResourceUseCase>,
            observeMeldaLioUseCase: Provider<ObserveMeldaLioUseCase>,
            systemWrapper: Provider<SystemWrapper>,
            defaultDispatcher: Provider<CoroutineDispatcher>
        ): PriroRoViewModelFactory {
            // Every argument is passed by name. Reordering constructor parameters leaves this call
            // valid. Adding or renaming a constructor parameter breaks compilation here until it
            // is passed.
            return PriroRoViewModelFactory(
                appContext = appContext,
                analyticsManager = analyticsManager,
                topPlayerAnalyticsManager = topPlayerAnalyticsManager,
                pelmeVoRepository = pelmeVoRepository,
                getSelectionsFromEditedBetUseCase = getSelectionsFromEditedBetUseCase,
                priroRoViewStateConverter = priroRoViewStateConverter,
                topPlayerViewStateConverter = topPlayerViewStateConverter,
                cardEventMapper = cardEventMapper,
                getToggledSelectionsUseCase = getToggledSelectionsUseCase,
                toggleSelectionUseCase = toggleSelectionUseCase,
                coinLocationUseCase = coinLocationUseCase,
                getCompetitionUseCase = getCompetitionUseCase,
                startApdexMeasureUseCase = startApdexMeasureUseCase,
                stopApdexMeasureUseCase = stopApdexMeasureUseCase,
                cancelApdexMeasureUseCase = cancelApdexMeasureUseCase,
                observeMeldaLioUseCase = observeMeldaLioUseCase,
                systemWrapper = systemWrapper,
                defaultDispatcher = defaultDispatcher
            )
        }

        /**
         * Takes already-resolved instances plus the per-call SavedStateHandle. It is the only
         * place in this file that calls the PriroRoViewModel constructor, so any change
         * to that constructor's parameters lands here first.
         */
        fun createViewModel(
            appContext: Context,
            analyticsManager: CompetitionAnalyticsTracker,
            topPlayerAnalyticsManager: TopPlayerAnalytics,
            savedStateHandle: SavedStateHandle,
            pelmeVoRepository: PelmeVoRepository,
            getSelectionsFromEditedBetUseCase: GalsaVexUpdates,
            priroRoViewStateConverter: RegularPriroRoMapper,
            topPlayerViewStateConverter: TopPlayerViewStateConverter,
            cardEventMapper: MatchMapper,
            getToggledSelectionsUseCase: SelectionIdsUseCase,
            toggleSelectionUseCase: GalsaVexSelectionToggler,
            coinLocationUseCase: SelectionCoinSubmitter,
            getCompetitionUseCase: CompetitionMarketFlowUseCase,
            startApdexMeasureUseCase: UpdateApdexMeasureUseCase,
            stopApdexMeasureUseCase: AddResourceMeasureUseCase,
            cancelApdexMeasureUseCase: RemoveResourceUseCase,
            observeMeldaLioUseCase: ObserveMeldaLioUseCase,
            systemWrapper: SystemWrapper,
            defaultDispatcher: CoroutineDispatcher
        ): PriroRoViewModel {
            // Named arguments bind each value to the constructor parameter of the same name, so
            // argument order carries no meaning here. A new required PriroRoViewModel parameter
            // makes this call fail to compile until it is added to both createViewModel overloads.
            return PriroRoViewModel(
                appContext = appContext,
                analyticsManager = analyticsManager,
                topPlayerAnalyticsManager = topPlayerAnalyticsManager,
                savedStateHandle = savedStateHandle,
                pelmeVoRepository = pelmeVoRepository,
                getSelectionsFromEditedBetUseCase = getSelectionsFromEditedBetUseCase,
                priroRoViewStateConverter = priroRoViewStateConverter,
                topPlayerViewStateConverter = topPlayerViewStateConverter,
                cardEventMapper = cardEventMapper,
                getToggledSelectionsUseCase = getToggledSelectionsUseCase,
                toggleSelectionUseCase = toggleSelectionUseCase,
                coinLocationUseCase = coinLocationUseCase,
                getCompetitionUseCase = getCompetitionUseCase,
                startApdexMeasureUseCase = startApdexMeasureUseCase,
                stopApdexMeasureUseCase = stopApdexMeasureUseCase,
                cancelApdexMeasureUseCase = cancelApdexMeasureUseCase,
                observeMeldaLioUseCase = observeMeldaLioUseCase,
                systemWrapper = systemWrapper,
                defaultDispatcher = defaultDispatcher
            )
        }
    }

    /**
     * Each call resolves all eighteen Providers afresh and pairs them with the given handle, so
     * two view models built from one factory share only what their Providers return as shared. Any
     * scoping of the dependencies is decided by those Providers, not here.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): PriroRoViewModel {
        // Companion. picks the static overload that takes resolved values. Kotlin evaluates
        // arguments in the order written, so get() runs from appContext down to defaultDispatcher.
        // If one throws, the later Providers are not called and no view model is built.
        return Companion.createViewModel(
            appContext = appContext.get(),
            analyticsManager = analyticsManager.get(),
            topPlayerAnalyticsManager = topPlayerAnalyticsManager.get(),
            savedStateHandle = savedStateHandle,
            pelmeVoRepository = pelmeVoRepository.get(),
            getSelectionsFromEditedBetUseCase = getSelectionsFromEditedBetUseCase.get(),
            priroRoViewStateConverter = priroRoViewStateConverter.get(),
            topPlayerViewStateConverter = topPlayerViewStateConverter.get(),
            cardEventMapper = cardEventMapper.get(),
            getToggledSelectionsUseCase = getToggledSelectionsUseCase.get(),
            toggleSelectionUseCase = toggleSelectionUseCase.get(),
            coinLocationUseCase = coinLocationUseCase.get(),
            getCompetitionUseCase = getCompetitionUseCase.get(),
            startApdexMeasureUseCase = startApdexMeasureUseCase.get(),
            stopApdexMeasureUseCase = stopApdexMeasureUseCase.get(),
            cancelApdexMeasureUseCase = cancelApdexMeasureUseCase.get(),
            observeMeldaLioUseCase = observeMeldaLioUseCase.get(),
            systemWrapper = systemWrapper.get(),
            defaultDispatcher = defaultDispatcher.get()
        )
    }
}
