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
import vq0.a_2

/**
 * Keeps every dependency unresolved until a view model is built. The SavedStateHandle is not a
 * field because each view model gets its own, passed in at creation time.
 */
class CompetitionOutrightViewModelFactory(
    private val appContext: a_2<Context>,
    private val analyticsManager: a_2<CompetitionAnalyticsTracker>,
    private val matchAnalyticsManager: a_2<MatchPageAnalytics>,
    private val pelmeVoRepository: a_2<PelmeVoRepository>,
    private val getSelectionsFromEditedBetUseCase: a_2<GalsaVexUpdates>,
    private val getToggledSelectionsUseCase: a_2<SelectionIdsUseCase>,
    private val competitionOutrightViewStateConverter: a_2<OutrightMarketsViewStateConverter>,
    private val toggleSelectionUseCase: a_2<GalsaVexSelectionToggler>,
    private val coinLocationUseCase: a_2<SelectionCoinSubmitter>,
    private val getOutrightUseCase: a_2<OutrightFlowUseCase>,
    private val startApdexMeasureUseCase: a_2<UpdateApdexMeasureUseCase>,
    private val stopApdexMeasureUseCase: a_2<AddResourceMeasureUseCase>,
    private val cancelApdexMeasureUseCase: a_2<RemoveResourceUseCase>,
    private val systemWrapper: a_2<SystemWrapper>,
    private val defaultDispatcher: a_2<CoroutineDispatcher>
) {

    companion object {
        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            analyticsManager: a_2<CompetitionAnalyticsTracker>,
            matchAnalyticsManager: a_2<MatchPageAnalytics>,
            pelmeVoRepository: a_2<PelmeVoRepository>,
            getSelectionsFromEditedBetUseCase: a_2<GalsaVexUpdates>,
            getToggledSelectionsUseCase: a_2<SelectionIdsUseCase>,
            competitionOutrightViewStateConverter: a_2<OutrightMarketsViewStateConverter>,
            toggleSelectionUseCase: a_2<GalsaVexSelectionToggler>,
            coinLocationUseCase: a_2<SelectionCoinSubmitter>,
            getOutrightUseCase: a_2<OutrightFlowUseCase>,
            startApdexMeasureUseCase: a_2<UpdateApdexMeasureUseCase>,
            stopApdexMeasureUseCase: a_2<AddResourceMeasureUseCase>,
            cancelApdexMeasureUseCase: a_2<RemoveResourceUseCase>,
            systemWrapper: a_2<SystemWrapper>,
            defaultDispatcher: a_2<CoroutineDispatcher>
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
         * Builds the view model from dependencies that are already resolved. The arguments are
         * positional, so their order must match CompetitionOutrightViewModel's constructor.
         * savedStateHandle comes eighth, between the converter and the toggler, not last.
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
     * Every call runs get() on all fifteen holders again, then pairs the results with the caller's
     * handle. Nothing is cached between calls.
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
