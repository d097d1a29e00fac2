/*
 * Builds AllBetsViewModel instances from twenty injected dependencies in two stages. The class
 * keeps a Provider for each dependency. On every createViewModel() call it resolves all of them
 * with get() and hands the results to the companion's createViewModel, which only forwards them by
 * position to the AllBetsViewModel constructor. The companion's create() builds the factory from
 * the same twenty providers, giving callers a static entry point. No state is shared between calls
 * except the providers themselves, so whether two view models receive the same dependency instance
 * depends entirely on how each Provider is scoped.
 */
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
import io.reactivex.Observable
import scroll.ScrollDataStore
import streaming.player.PlayerController
import javax.inject.Provider

/**
 * Holds only javax.inject providers, never resolved instances, so building the factory constructs
 * no dependency; resolution waits until a view model is requested. Parameter order here mirrors
 * create() and both createViewModel overloads, and every step passes arguments by position.
 */
class AllBetsViewModelFactory(
    private val appContext: Provider<Context>,
    private val pelmeVoRepository: Provider<PelmeVoRepository>,
    private val sportAnalyticsManager: Provider<SportsAnalyticsTracker>,
    private val eventCardViewStateConverter: Provider<MatchCardViewStateConverter>,
    private val getToggledSelectionsUseCase: Provider<SelectionIdsUseCase>,
    private val scrollController: Provider<ScrollDataStore>,
    private val getSelectionsFromEditedBetUseCase: Provider<GalsaVexUpdates>,
    private val toggleSelectionUseCase: Provider<GalsaVexSelectionToggler>,
    private val coinLocationUseCase: Provider<SelectionCoinSubmitter>,
    private val sportEnumConverter: Provider<SportIdMapper>,
    private val getCalendarUseCase: Provider<AllBetsPagingUseCase>,
    private val pagingDataSourceFactory: Provider<PagingController.Factory>,
    private val startApdexMeasureUseCase: Provider<UpdateApdexMeasureUseCase>,
    private val stopApdexMeasureUseCase: Provider<AddResourceMeasureUseCase>,
    private val cancelApdexMeasureUseCase: Provider<RemoveResourceUseCase>,
    private val systemWrapper: Provider<SystemWrapper>,
    private val matchStreamingController: Provider<PlayerController>,
    private val observeStreamingUseCase: Provider<ObserveStreamingBinding>,
    private val observeMeldaLioUseCase: Provider<ObserveMeldaLioUseCase>,
    private val userLoggedRelay: Provider<Observable<Boolean>>
) {
    /**
     * Calls get() on every provider each time, left to right in declaration order. A provider that
     * builds a new object per call therefore yields fresh instances for each view model, while a
     * scoped one yields a shared instance. The Observable<Boolean> from userLoggedRelay is
     * captured once here, so a later change to what that provider returns does not reach an
     * existing view model. If any get() throws, no view model is created and the exception
     * propagates to the caller.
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

    /**
     * These static helpers let construction run without a factory instance. create() builds the
     * factory, and createViewModel() builds a view model directly from already-resolved
     * dependencies, so instances can be supplied without providers.
     */
    companion object {
        // Exposes create() as a static method on the class for Java callers, so they need not go
        // through the Companion object.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            pelmeVoRepository: Provider<PelmeVoRepository>,
            sportAnalyticsManager: Provider<SportsAnalyticsTracker>,
            eventCardViewStateConverter: Provider<MatchCardViewStateConverter>,
            getToggledSelectionsUseCase: Provider<SelectionIdsUseCase>,
            scrollController: Provider<ScrollDataStore>,
            getSelectionsFromEditedBetUseCase: Provider<GalsaVexUpdates>,
            toggleSelectionUseCase: Provider<GalsaVexSelectionToggler>,
            coinLocationUseCase: Provider<SelectionCoinSubmitter>,
            sportEnumConverter: Provider<SportIdMapper>,
            getCalendarUseCase: Provider<AllBetsPagingUseCase>,
            pagingDataSourceFactory: Provider<PagingController.Factory>,
            startApdexMeasureUseCase: Provider<UpdateApdexMeasureUseCase>,
            stopApdexMeasureUseCase: Provider<AddResourceMeasureUseCase>,
            cancelApdexMeasureUseCase: Provider<RemoveResourceUseCase>,
            systemWrapper: Provider<SystemWrapper>,
            matchStreamingController: Provider<PlayerController>,
            observeStreamingUseCase: Provider<ObserveStreamingBinding>,
            observeMeldaLioUseCase: Provider<ObserveMeldaLioUseCase>,
            userLoggedRelay: Provider<Observable<Boolean>>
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

        // Forwards every argument unchanged and by position to AllBetsViewModel, so the parameter
        // names here play no part in the mapping. Adding, removing or reordering a dependency
        // means updating this list, the AllBetsViewModel constructor, the instance
        // createViewModel() and create() together. The trailing comma after userLoggedRelay is
        // allowed by Kotlin and has no effect.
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
            userLoggedRelay: Observable<Boolean>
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
