/*
 * Builds CompetitionOutrightViewModel instances on demand from a stored Provider for each
 * constructor dependency except the SavedStateHandle. The instance
 * createViewModel(savedStateHandle) resolves every provider with get() at call time and hands the
 * results, together with the handle, to the companion createViewModel, which calls the view model
 * constructor. The static create builds the factory itself from the same providers in the same
 * order. All arguments are passed positionally, so their order must match the view model
 * constructor, where savedStateHandle sits eighth, between the converter and the selection
 * toggler.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.outrights

import app.analytics.competition.CompetitionAnalyticsTracker
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.usecase.AddResourceMeasureUseCase
import app.usecase.RemoveResourceUseCase
import app.usecase.UpdateApdexMeasureUseCase
import betting.slip.GalsaVexSelectionToggler
import betting.slip.GalsaVexUpdates
import betting.slip.SelectionCoinSubmitter
import betting.slip.SelectionIdsUseCase
import com.jaldavex.offer.competition.domain.usecase.OutrightFlowUseCase
import pelmevo.PelmeVoRepository
import kotlinx.coroutines.CoroutineDispatcher
import app.analytics.matchpage.MatchPageAnalytics
import app.platform.SystemWrapper
import javax.inject.Provider

/**
 * The fifteen providers are kept unresolved, so no dependency is obtained when the factory is
 * built, only when a view model is requested.
 */
class CompetitionOutrightViewModelFactory(
    private val appContext: Provider<Context>,
    private val analyticsManager: Provider<CompetitionAnalyticsTracker>,
    private val matchAnalyticsManager: Provider<MatchPageAnalytics>,
    private val pelmeVoRepository: Provider<PelmeVoRepository>,
    private val getSelectionsFromEditedBetUseCase: Provider<GalsaVexUpdates>,
    private val getToggledSelectionsUseCase: Provider<SelectionIdsUseCase>,
    private val competitionOutrightViewStateConverter: Provider<OutrightMarketsViewStateConverter>,
    private val toggleSelectionUseCase: Provider<GalsaVexSelectionToggler>,
    private val coinLocationUseCase: Provider<SelectionCoinSubmitter>,
    private val getOutrightUseCase: Provider<OutrightFlowUseCase>,
    private val startApdexMeasureUseCase: Provider<UpdateApdexMeasureUseCase>,
    private val stopApdexMeasureUseCase: Provider<AddResourceMeasureUseCase>,
    private val cancelApdexMeasureUseCase: Provider<RemoveResourceUseCase>,
    private val systemWrapper: Provider<SystemWrapper>,
    private val defaultDispatcher: Provider<CoroutineDispatcher>
) {

    companion object {
        /**
         * JvmStatic exposes create to Java as a static method on the factory class instead of
         * through the Companion object.
         */
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            analyticsManager: Provider<CompetitionAnalyticsTracker>,
            matchAnalyticsManager: Provider<MatchPageAnalytics>,
            pelmeVoRepository: Provider<PelmeVoRepository>,
            getSelectionsFromEditedBetUseCase: Provider<GalsaVexUpdates>,
            getToggledSelectionsUseCase: Provider<SelectionIdsUseCase>,
            competitionOutrightViewStateConverter: Provider<OutrightMarketsViewStateConverter>,
            toggleSelectionUseCase: Provider<GalsaVexSelectionToggler>,
            coinLocationUseCase: Provider<SelectionCoinSubmitter>,
            getOutrightUseCase: Provider<OutrightFlowUseCase>,
            startApdexMeasureUseCase: Provider<UpdateApdexMeasureUseCase>,
            stopApdexMeasureUseCase: Provider<AddResourceMeasureUseCase>,
            cancelApdexMeasureUseCase: Provider<RemoveResourceUseCase>,
            systemWrapper: Provider<SystemWrapper>,
            defaultDispatcher: Provider<CoroutineDispatcher>
        ) = CompetitionOutrightViewModelFactory(
            appContext,
            analyticsManager,
            matchAnalyticsManager,
            pelmeVoRepository,
            getSelectionsFromEditedBetUseCase,
            getToggledSelectionsUseCase,
            competitionOutrightViewStateConverter,
            toggleSelectionUseCase,
            coinLocationUseCase,
            getOutrightUseCase,
            startApdexMeasureUseCase,
            stopApdexMeasureUseCase,
            cancelApdexMeasureUseCase,
            systemWrapper,
            defaultDispatcher
        )

        /**
         * Takes already resolved instances, so it can build a view model without a factory
         * instance; it only forwards its arguments, in order, to the constructor.
         */
        fun createViewModel(
            appContext: Context,
            analyticsManager: CompetitionAnalyticsTracker,
            matchAnalyticsManager: MatchPageAnalytics,
            pelmeVoRepository: PelmeVoRepository,
            getSelectionsFromEditedBetUseCase: GalsaVexUpdates,
            getToggledSelectionsUseCase: SelectionIdsUseCase,
            competitionOutrightViewStateConverter: OutrightMarketsViewStateConverter,
            savedStateHandle: SavedStateHandle,
            toggleSelectionUseCase: GalsaVexSelectionToggler,
            coinLocationUseCase: SelectionCoinSubmitter,
            getOutrightUseCase: OutrightFlowUseCase,
            startApdexMeasureUseCase: UpdateApdexMeasureUseCase,
            stopApdexMeasureUseCase: AddResourceMeasureUseCase,
            cancelApdexMeasureUseCase: RemoveResourceUseCase,
            systemWrapper: SystemWrapper,
            defaultDispatcher: CoroutineDispatcher
        ) = CompetitionOutrightViewModel(
            appContext,
            analyticsManager,
            matchAnalyticsManager,
            pelmeVoRepository,
            getSelectionsFromEditedBetUseCase,
            getToggledSelectionsUseCase,
            competitionOutrightViewStateConverter,
            savedStateHandle,
            toggleSelectionUseCase,
            coinLocationUseCase,
            getOutrightUseCase,
            startApdexMeasureUseCase,
            stopApdexMeasureUseCase,
            cancelApdexMeasureUseCase,
            systemWrapper,
            defaultDispatcher
        )
    }

    /**
     * Each call invokes get() on every provider, so whether two view models share a dependency
     * depends on how that provider is bound. The handle is forwarded, never stored, so each view
     * model gets the handle it was created with.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle) = createViewModel(
        appContext.get(),
        analyticsManager.get(),
        matchAnalyticsManager.get(),
        pelmeVoRepository.get(),
        getSelectionsFromEditedBetUseCase.get(),
        getToggledSelectionsUseCase.get(),
        competitionOutrightViewStateConverter.get(),
        savedStateHandle,
        toggleSelectionUseCase.get(),
        coinLocationUseCase.get(),
        getOutrightUseCase.get(),
        startApdexMeasureUseCase.get(),
        stopApdexMeasureUseCase.get(),
        cancelApdexMeasureUseCase.get(),
        systemWrapper.get(),
        defaultDispatcher.get()
    )
}
