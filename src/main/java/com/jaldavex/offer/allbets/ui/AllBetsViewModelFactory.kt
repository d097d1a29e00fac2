package com.jaldavex.offer.allbets.ui

import android.content.Context
import app.analytics3.SportsAnalyticsTracker
import app.eventcard.MatchCardViewStateConverter
import app.layout.SportIdMapper
import app.platform.SystemWrapper
import app.streaming2.ObserveStreamingBinding
import app.usecase.AddResourceMeasureUseCase
import app.usecase.RemoveResourceUseCase
import app.usecase.UpdateApdexMeasureUseCase
import betting.slip.GalsaVexSelectionToggler
import betting.slip.GalsaVexUpdates
import betting.slip.SelectionCoinSubmitter
import betting.slip.SelectionIdsUseCase
import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioUseCase
import com.jaldavex.core.paging.PagingController
import com.jaldavex.offer.allbets.domain.usecase.AllBetsPagingUseCase
import pelmevo.PelmeVoRepository
import io.reactivex.q_2
import scroll.ScrollDataStore
import streaming.player.PlayerController
import vq0.a_2

/**
 * Stores each dependency still wrapped and never resolves one itself; nothing is read from the
 * holders until createViewModel runs.
 */
class AllBetsViewModelFactory(
    private val appContext: a_2<Context>,
    private val pelmeVoRepository: a_2<PelmeVoRepository>,
    private val sportAnalyticsManager: a_2<SportsAnalyticsTracker>,
    private val eventCardViewStateConverter: a_2<MatchCardViewStateConverter>,
    private val getToggledSelectionsUseCase: a_2<SelectionIdsUseCase>,
    private val scrollController: a_2<ScrollDataStore>,
    private val getSelectionsFromEditedBetUseCase: a_2<GalsaVexUpdates>,
    private val toggleSelectionUseCase: a_2<GalsaVexSelectionToggler>,
    private val coinLocationUseCase: a_2<SelectionCoinSubmitter>,
    private val sportEnumConverter: a_2<SportIdMapper>,
    private val getCalendarUseCase: a_2<AllBetsPagingUseCase>,
    private val pagingDataSourceFactory: a_2<PagingController.Factory>,
    private val startApdexMeasureUseCase: a_2<UpdateApdexMeasureUseCase>,
    private val stopApdexMeasureUseCase: a_2<AddResourceMeasureUseCase>,
    private val cancelApdexMeasureUseCase: a_2<RemoveResourceUseCase>,
    private val systemWrapper: a_2<SystemWrapper>,
    private val matchStreamingController: a_2<PlayerController>,
    private val observeStreamingUseCase: a_2<ObserveStreamingBinding>,
    private val observeMeldaLioUseCase: a_2<ObserveMeldaLioUseCase>,
    private val userLoggedRelay: a_2<q_2<*>>
) {
    /**
     * Calls get() on all twenty holders on every call and builds a new AllBetsViewModel each time.
     * Arguments are positional, so this order must match the companion createViewModel parameter
     * list.
     */
    fun createViewModel(): AllBetsViewModel = createViewModel(
        appContext.get(),
        pelmeVoRepository.get(),
        sportAnalyticsManager.get(),
        eventCardViewStateConverter.get(),
        getToggledSelectionsUseCase.get(),
        scrollController.get(),
        getSelectionsFromEditedBetUseCase.get(),
        toggleSelectionUseCase.get(),
        coinLocationUseCase.get(),
        sportEnumConverter.get(),
        getCalendarUseCase.get(),
        pagingDataSourceFactory.get(),
        startApdexMeasureUseCase.get(),
        stopApdexMeasureUseCase.get(),
        cancelApdexMeasureUseCase.get(),
        systemWrapper.get(),
        matchStreamingController.get(),
        observeStreamingUseCase.get(),
        observeMeldaLioUseCase.get(),
        userLoggedRelay.get()
    )

    companion object {
        // @JvmStatic lets Java call create as a static method on the class instead of through
        // Companion. Arguments are passed on in the same order as the constructor parameters.
        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            pelmeVoRepository: a_2<PelmeVoRepository>,
            sportAnalyticsManager: a_2<SportsAnalyticsTracker>,
            eventCardViewStateConverter: a_2<MatchCardViewStateConverter>,
            getToggledSelectionsUseCase: a_2<SelectionIdsUseCase>,
            scrollController: a_2<ScrollDataStore>,
            getSelectionsFromEditedBetUseCase: a_2<GalsaVexUpdates>,
            toggleSelectionUseCase: a_2<GalsaVexSelectionToggler>,
            coinLocationUseCase: a_2<SelectionCoinSubmitter>,
            sportEnumConverter: a_2<SportIdMapper>,
            getCalendarUseCase: a_2<AllBetsPagingUseCase>,
            pagingDataSourceFactory: a_2<PagingController.Factory>,
            startApdexMeasureUseCase: a_2<UpdateApdexMeasureUseCase>,
            stopApdexMeasureUseCase: a_2<AddResourceMeasureUseCase>,
            cancelApdexMeasureUseCase: a_2<RemoveResourceUseCase>,
            systemWrapper: a_2<SystemWrapper>,
            matchStreamingController: a_2<PlayerController>,
            observeStreamingUseCase: a_2<ObserveStreamingBinding>,
            observeMeldaLioUseCase: a_2<ObserveMeldaLioUseCase>,
            userLoggedRelay: a_2<q_2<*>>
        ): AllBetsViewModelFactory = AllBetsViewModelFactory(
            appContext,
            pelmeVoRepository,
            sportAnalyticsManager,
            eventCardViewStateConverter,
            getToggledSelectionsUseCase,
            scrollController,
            getSelectionsFromEditedBetUseCase,
            toggleSelectionUseCase,
            coinLocationUseCase,
            sportEnumConverter,
            getCalendarUseCase,
            pagingDataSourceFactory,
            startApdexMeasureUseCase,
            stopApdexMeasureUseCase,
            cancelApdexMeasureUseCase,
            systemWrapper,
            matchStreamingController,
            observeStreamingUseCase,
            observeMeldaLioUseCase,
            userLoggedRelay,
        )

        // Builds the view model from already-resolved instances, so a caller can skip the holders.
        // It has no @JvmStatic, so Java reaches it only through Companion. The order must match
        // the AllBetsViewModel constructor.
        fun createViewModel(
            appContext: Context,
            pelmeVoRepository: PelmeVoRepository,
            sportAnalyticsManager: SportsAnalyticsTracker,
            eventCardViewStateConverter: MatchCardViewStateConverter,
            getToggledSelectionsUseCase: SelectionIdsUseCase,
            scrollController: ScrollDataStore,
            getSelectionsFromEditedBetUseCase: GalsaVexUpdates,
            toggleSelectionUseCase: GalsaVexSelectionToggler,
            coinLocationUseCase: SelectionCoinSubmitter,
            sportEnumConverter: SportIdMapper,
            getCalendarUseCase: AllBetsPagingUseCase,
            pagingDataSourceFactory: PagingController.Factory,
            startApdexMeasureUseCase: UpdateApdexMeasureUseCase,
            stopApdexMeasureUseCase: AddResourceMeasureUseCase,
            cancelApdexMeasureUseCase: RemoveResourceUseCase,
            systemWrapper: SystemWrapper,
            matchStreamingController: PlayerController,
            observeStreamingUseCase: ObserveStreamingBinding,
            observeMeldaLioUseCase: ObserveMeldaLioUseCase,
            userLoggedRelay: q_2<*>
        ): AllBetsViewModel = AllBetsViewModel(
            appContext,
            pelmeVoRepository,
            sportAnalyticsManager,
            eventCardViewStateConverter,
            getToggledSelectionsUseCase,
            scrollController,
            getSelectionsFromEditedBetUseCase,
            toggleSelectionUseCase,
            coinLocationUseCase,
            sportEnumConverter,
            getCalendarUseCase,
            pagingDataSourceFactory,
            startApdexMeasureUseCase,
            stopApdexMeasureUseCase,
            cancelApdexMeasureUseCase,
            systemWrapper,
            matchStreamingController,
            observeStreamingUseCase,
            observeMeldaLioUseCase,
            userLoggedRelay,
        )
    }
}
