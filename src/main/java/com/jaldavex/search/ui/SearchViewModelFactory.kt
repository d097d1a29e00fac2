/*
 * Builds SearchViewModel instances from injected Providers. The class stores one Provider per
 * dependency. createSearchViewModel calls get() on each one and hands the resolved objects to the
 * companion's builder, which is the only place shown that calls the SearchViewModel constructor.
 * The companion's create builds the factory itself from the same ten providers, so code that
 * cannot use Kotlin constructors directly can still obtain one.
 */
package com.jaldavex.search.ui

import android.content.Context
import app.usecase.UpdateApdexMeasureUseCase
import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioUseCase
import com.jaldavex.sport.domain.SportsMenuRepository
import app.eventcard.MatchCardViewStateConverter
import app.analytics.search.SearchAnalytics
import search2.SearchUseCase
import betting.slip.SelectionIdsUseCase
import app.platform.SystemWrapper
import javax.inject.Provider

/**
 * The fields hold Providers rather than instances, so nothing is resolved when the factory is
 * built. Each call to createSearchViewModel calls get() again, and the provider's binding decides
 * whether a new object or a shared one comes back.
 */
class SearchViewModelFactory(
    private val appContext: Provider<Context>,
    private val getSearchResultsForQueryStringUseCase: Provider<SearchUseCase>,
    private val eventCardViewStateConverter: Provider<MatchCardViewStateConverter>,
    private val getToggledSelectionsUseCase: Provider<SelectionIdsUseCase>,
    private val getMeldaLioUseCase: Provider<GetMeldaLioUseCase>,
    private val searchResultCompetitionViewStateConverter: Provider<SearchResultCompetitionMapper>,
    private val searchAnalyticsManager: Provider<SearchAnalytics>,
    private val sportsManager: Provider<SportsMenuRepository>,
    private val startApdexMeasureUseCase: Provider<UpdateApdexMeasureUseCase>,
    private val systemWrapper: Provider<SystemWrapper>,
) {
    /**
     * Named arguments match each resolved dependency to its parameter by name, so reordering the
     * parameter list cannot silently swap two values. Every call returns a new SearchViewModel.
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

    /**
     * Holds the two static-style builders. One builds the factory from providers and the other
     * builds the view model from already resolved objects.
     */
    companion object {
        // @JvmStatic exposes create as a static method on SearchViewModelFactory for Java callers,
        // instead of only through the Companion instance.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            getSearchResultsForQueryStringUseCase: Provider<SearchUseCase>,
            eventCardViewStateConverter: Provider<MatchCardViewStateConverter>,
            getToggledSelectionsUseCase: Provider<SelectionIdsUseCase>,
            getMeldaLioUseCase: Provider<GetMeldaLioUseCase>,
            searchResultCompetitionViewStateConverter: Provider<SearchResultCompetitionMapper>,
            searchAnalyticsManager: Provider<SearchAnalytics>,
            sportsManager: Provider<SportsMenuRepository>,
            startApdexMeasureUseCase: Provider<UpdateApdexMeasureUseCase>,
            systemWrapper: Provider<SystemWrapper>,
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

        // This builder takes plain instances, so a view model can be built without any Provider,
        // for example with hand-made dependencies. It has no @JvmStatic, so Java code reaches it
        // through Companion.
        fun createSearchViewModel(
            appContext: Context,
            getSearchResultsForQueryStringUseCase: SearchUseCase,
            eventCardViewStateConverter: MatchCardViewStateConverter,
            getToggledSelectionsUseCase: SelectionIdsUseCase,
            getMeldaLioUseCase: GetMeldaLioUseCase,
            searchResultCompetitionViewStateConverter: SearchResultCompetitionMapper,
            searchAnalyticsManager: SearchAnalytics,
            sportsManager: SportsMenuRepository,
            startApdexMeasureUseCase: UpdateApdexMeasureUseCase,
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
