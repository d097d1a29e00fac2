package com.jaldavex.search.ui

import android.content.Context
import apdex.StartApdexMeasureUseCase
import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioUseCase
import com.jaldavex.sport.domain.SportsMenuRepository
import app.eventcard.MatchCardViewStateConverter
import app.analytics.search.SearchAnalytics
import search2.SearchUseCase
import betting.slip.SelectionIdsUseCase
import app.platform.SystemWrapper
import vq0.a_2

/**
 * Holds providers rather than instances; nothing is resolved until a view model is requested.
 */
class SearchViewModelFactory(
    private val appContext: a_2<Context>,
    private val getSearchResultsForQueryStringUseCase: a_2<SearchUseCase>,
    private val eventCardViewStateConverter: a_2<MatchCardViewStateConverter>,
    private val getToggledSelectionsUseCase: a_2<SelectionIdsUseCase>,
    private val getMeldaLioUseCase: a_2<GetMeldaLioUseCase>,
    private val searchResultCompetitionViewStateConverter: a_2<SearchResultCompetitionMapper>,
    private val searchAnalyticsManager: a_2<SearchAnalytics>,
    private val sportsManager: a_2<SportsMenuRepository>,
    private val startApdexMeasureUseCase: a_2<StartApdexMeasureUseCase>,
    private val systemWrapper: a_2<SystemWrapper>,
) {
    /**
     * Calls get() on every provider at each call, so each view model gets whatever the providers
     * return at that moment. This delegates to the companion builder, so both paths wire the view
     * model the same way.
     */
    fun createSearchViewModel(): SearchViewModel =
        createSearchViewModel(
            appContext = appContext.get(),
            getSearchResultsForQueryStringUseCase = getSearchResultsForQueryStringUseCase.get(),
            eventCardViewStateConverter = eventCardViewStateConverter.get(),
            getToggledSelectionsUseCase = getToggledSelectionsUseCase.get(),
            getMeldaLioUseCase = getMeldaLioUseCase.get(),
            searchResultCompetitionViewStateConverter = searchResultCompetitionViewStateConverter.get(),
            searchAnalyticsManager = searchAnalyticsManager.get(),
            sportsManager = sportsManager.get(),
            startApdexMeasureUseCase = startApdexMeasureUseCase.get(),
            systemWrapper = systemWrapper.get(),
        )

    companion object {
        // Lets Java callers use SearchViewModelFactory.create(...) without going through
        // Companion.
        @JvmStatic
        fun create(
            appContext: a_2<Context>,
            getSearchResultsForQueryStringUseCase: a_2<SearchUseCase>,
            eventCardViewStateConverter: a_2<MatchCardViewStateConverter>,
            getToggledSelectionsUseCase: a_2<SelectionIdsUseCase>,
            getMeldaLioUseCase: a_2<GetMeldaLioUseCase>,
            searchResultCompetitionViewStateConverter: a_2<SearchResultCompetitionMapper>,
            searchAnalyticsManager: a_2<SearchAnalytics>,
            sportsManager: a_2<SportsMenuRepository>,
            startApdexMeasureUseCase: a_2<StartApdexMeasureUseCase>,
            systemWrapper: a_2<SystemWrapper>,
        ): SearchViewModelFactory = SearchViewModelFactory(
            appContext,
            getSearchResultsForQueryStringUseCase,
            eventCardViewStateConverter,
            getToggledSelectionsUseCase,
            getMeldaLioUseCase,
            searchResultCompetitionViewStateConverter,
            searchAnalyticsManager,
            sportsManager,
            startApdexMeasureUseCase,
            systemWrapper,
        )

        // Builds the view model straight from resolved instances, for callers that already hold
        // them instead of providers.
        fun createSearchViewModel(
            appContext: Context,
            getSearchResultsForQueryStringUseCase: SearchUseCase,
            eventCardViewStateConverter: MatchCardViewStateConverter,
            getToggledSelectionsUseCase: SelectionIdsUseCase,
            getMeldaLioUseCase: GetMeldaLioUseCase,
            searchResultCompetitionViewStateConverter: SearchResultCompetitionMapper,
            searchAnalyticsManager: SearchAnalytics,
            sportsManager: SportsMenuRepository,
            startApdexMeasureUseCase: StartApdexMeasureUseCase,
            systemWrapper: SystemWrapper,
        ): SearchViewModel = SearchViewModel(
            appContext = appContext,
            getSearchResultsForQueryStringUseCase = getSearchResultsForQueryStringUseCase,
            eventCardViewStateConverter = eventCardViewStateConverter,
            getToggledSelectionsUseCase = getToggledSelectionsUseCase,
            getMeldaLioUseCase = getMeldaLioUseCase,
            searchResultCompetitionViewStateConverter = searchResultCompetitionViewStateConverter,
            searchAnalyticsManager = searchAnalyticsManager,
            sportsManager = sportsManager,
            startApdexMeasureUseCase = startApdexMeasureUseCase,
            systemWrapper = systemWrapper,
        )
    }
}
