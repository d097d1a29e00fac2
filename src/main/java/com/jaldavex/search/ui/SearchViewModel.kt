/*
 * Drives a search screen: typed text goes into a query flow that is debounced, de-duplicated and
 * sent to the search use case, and each result is mapped into event and competition rows in the
 * screen state. When a result is empty, the popular competitions from the sports menu are shown
 * instead. Selection IDs and the sports menu are observed while the screen is started, and they
 * re-render the stored result. The last result is kept in domainState, which click handlers use to
 * find the tapped event or competition before they emit a navigation effect and start an Apdex
 * measure.
 */
package com.jaldavex.search.ui

import app.analytics.search.SearchAnalytics
import search.analytics.SearchItemCtaEvent
import search.analytics.SearchNoResultFoundEvent
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.usecase.UpdateApdexMeasureUseCase
import betting.slip.SelectionIdsUseCase
import app.card.CardEvent
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.compose.extensions.isVisible
import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioUseCase
import androidx.compose.ui.unit.IntOffset
import com.github.michaelbull.result.annotation.UnsafeResultValueAccess
import com.jaldavex.search.ui.SearchResultViewState.Competitions
import com.jaldavex.search.ui.SearchResultViewState.Empty
import com.jaldavex.search.ui.SearchResultViewState.Events
import com.jaldavex.sport.domain.SportsMenuRepository
import competition.EventCompetition
import app.eventcard.MatchCardViewStateConverter
import app.extensions.isNullOrFalse
import app.meldalio.FeatureFlag
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import app.analytics.AnalyticsEventName
import app.platform.SystemWrapper
import search.SearchDomain
import search2.SearchUseCase
import sport.model.Competition
import betting2.TextResource
import betting2.Visibility
import viewmodel.ViewModelFactory
import kotlin.time.Duration.Companion.milliseconds

class SearchViewModel(
    appContext: Context,
    private val getSearchResultsForQueryStringUseCase: SearchUseCase,
    private val eventCardViewStateConverter: MatchCardViewStateConverter,
    private val getToggledSelectionsUseCase: SelectionIdsUseCase,
    private val getMeldaLioUseCase: GetMeldaLioUseCase,
    private val searchResultCompetitionViewStateConverter: SearchResultCompetitionMapper,
    private val searchAnalyticsManager: SearchAnalytics,
    private val sportsManager: SportsMenuRepository,
    private val startApdexMeasureUseCase: UpdateApdexMeasureUseCase,
    private val systemWrapper: SystemWrapper,
) : ScopedViewModel<SearchViewState, SearchNavigationAction>(appContext, SearchViewState()) {
    /**
     * Current query text; it starts empty, and clear and an emptied input reset it, so "" means no
     * search.
     */
    private val queryFlow = MutableStateFlow("")
    /**
     * Last result that was received, or null after clearing. It is assigned only after
     * handleSearchResults has rendered a new result, so during that render it still holds the
     * previous one.
     */
    private var domainState: SearchDomain? = null
    /**
     * The running query collector, cancelled when the query is emptied, cleared or the screen
     * stops.
     */
    private var searchDeferred: Job? = null

    private var searchFeatureEnabled = false
    private var toggledSelections: List<String> = emptyList()
    /**
     * Top and pinned competitions from the sports menu, shown when a search finds nothing and also
     * matched by searchItemClicked.
     */
    private var competitions: List<Competition> = emptyList()

    private fun setState(reducer: SearchViewState.() -> SearchViewState) = updateState { it.reducer() }

    /** The search field's state while it is shown, else null. */
    private val SearchViewState.inputState: SearchInputViewState?
        get() = (searchInputViewState as? Visibility.Visible<*>)?.data as? SearchInputViewState

    /**
     * Only the cancel button's visibility changes here; it is shown on focus and, on unfocus, only
     * while the query is non-empty.
     */
    private fun changeProgressBar(isLoading: Boolean) = setState {
        val searchInputViewState = Visibility.visibilityOf(
            inputState?.copy(
                cancelButtonVisible = isLoading
            )
        )
        copy(searchInputViewState = searchInputViewState)
    }

    // Input
    private fun onTextChanged(query: String) {
        // Input longer than 100 characters is ignored entirely, so neither the flow nor the
        // displayed text takes the extra character.
        if (query.length > MAXIMUM_CHARACTER_COUNT) return

        if (query.isNotEmpty()) {
            // Starts the collector before the value is set, so a search stopped by an earlier
            // empty query resumes.
            startQueryObservation()
        } else {
            // Forgets the old result and stops the search, so a late response cannot fill the
            // emptied screen.
            domainState = null
            searchDeferred?.cancel()
        }

        queryFlow.value = query

        updateUiWithInputState(query)
    }

    /**
     * Updates the text and clear icon. An empty query also resets the results, while a non-empty
     * one keeps the old rows until the debounced search returns.
     */
    private fun updateUiWithInputState(query: String) = setState {
        val searchInputViewState = Visibility.visibilityOf(
            inputState?.copy(
                searchQuery = query,
                clearIconVisible = query.isNotEmpty(),
            )
        )

        val state = copy(
            searchInputViewState = searchInputViewState,
            searchResultsViewState = if (query.isNotEmpty()) searchResultsViewState
            else SearchResultsViewState(),
        )
        state
    }

    // Results
    private fun handleSearchResults(searchDomain: SearchDomain? = domainState) {
        // Nothing is rendered before the first result arrives or after a clear, because
        // domainState is null then.
        if (searchDomain == null) return
        // A call with no argument from the selection or sports-menu observers passes domainState
        // itself, which makes this false. The collector passes a fresh object before storing it,
        // which makes it true.
        val isNewResult = searchDomain !== domainState
        setState {
            // Events come before competitions, and listOfNotNull drops either kind when its list
            // is empty; for example, 2 events and 0 competitions give one Events row.
            var results: List<SearchResultViewState> = listOfNotNull(
                searchDomain.events.getMatchList(),
                searchDomain.competitions.getCompetitionList(),
            )

            // Nothing matched the query: show the popular competitions instead
            if (results.isEmpty()) {
                // This also runs when selection or sports-menu updates re-render an empty result,
                // but the no-result event is tracked only for a newly received result.
                results = listOf(getPopularCompetitions())
                if (isNewResult) {
                    searchAnalyticsManager.trackSearchNoResult(
                        SearchNoResultFoundEvent(
                            searchInput = queryFlow.value
                        )
                    )
                }
            }

            copy(
                searchResultsViewState = searchResultsViewState.copy(
                    searchResultItems = results.toPersistentList()
                )
            )
        }
    }

    /**
     * Wrapped in Empty so the screen can tell this fallback from matched competitions, and it
     * takes its title from the popular-competitions string.
     */
    private fun getPopularCompetitions() =
        Empty(
            Competitions(
                titleViewState = TextResource.SingularText(R.string.search_header_popular_competitions),
                itemViewStates = competitions.map {
                    searchResultCompetitionViewStateConverter.mapCompetition(
                        it
                    )
                }.toPersistentList()
            )
        )

    private fun List<EventCompetition>.getCompetitionList(): Competitions? =
        takeIf { isNotEmpty() }?.let { events ->
            Competitions(
                itemViewStates = events.map {
                    searchResultCompetitionViewStateConverter.mapCompetition(
                        it
                    )
                }.toPersistentList()
            )
        }

    /**
     * Each card gets the event with the same eventId from domainState as otherCardEvent. For a new
     * result, that is the event from the previous search, since domainState is assigned after
     * rendering.
     */
    private fun List<CardEvent>.getMatchList(): Events? =
        takeIf { isNotEmpty() }?.let { events ->
            Events(
                itemViewStates = events.map {
                    eventCardViewStateConverter.toViewState(
                        cardEvent = it,
                        otherCardEvent = domainState?.events?.find { event -> event.eventId == it.eventId },
                        toggledSelectionIds = toggledSelections,
                        shouldDisplayScoreboard = false,
                    )
                }.toPersistentList()
            )
        }

    // Clear & Cancel
    private fun clear(isCancelButtonClicked: Boolean) {
        // Order matters: domainState is dropped and the job is cancelled before the query resets,
        // so no pending response repaints the screen.
        domainState = null
        searchDeferred?.cancel()
        queryFlow.value = ""
        setState {
            // Cancel hides the cancel button, while Clear keeps it as it was; both empty the text
            // and hide the clear icon.
            val searchInputViewState = Visibility.visibilityOf(
                inputState?.let { state ->
                    state.copy(
                        cancelButtonVisible = !isCancelButtonClicked && state.cancelButtonVisible,
                        clearIconVisible = false,
                        searchQuery = ""
                    )
                }
            )
            val state = copy(
                searchInputViewState = searchInputViewState,
                searchResultsViewState = SearchResultsViewState(),
            )
            state
        }
    }

    // Search analytics
    private fun startSearchAnalyticsTracking() {
        searchAnalyticsManager.trackScreenView()
    }

    // Search results clicks
    private fun searchItemClicked(id: Long) {
        // Competitions from the current search are checked first, and only they are tracked as
        // search-item CTAs before navigation.
        domainState?.let { domain ->
            domain.competitions.firstOrNull { it.id == id }?.also {
                searchAnalyticsManager.trackSearchItemCta(
                    SearchItemCtaEvent(
                        searchInput = queryFlow.value,
                        sportId = it.sport?.id,
                        competitionId = it.id
                    )
                )
                navigateToCompetition(it.id)
                return@searchItemClicked
            }
        }

        // Otherwise the id is looked up among the popular competitions. Multi competitions open
        // the multi-competition screen, and the rest open the competition screen without a CTA
        // event.
        competitions.firstOrNull { it.id == id }?.also {
            if (it is Competition.Multi) {
                emitEffect(
                    SearchNavigationAction.GoToMultiCompetitions(
                        code = it.multiCompetitionCode,
                        sportId = it.sportId,
                        competitionName = it.name,
                        countryCode = it.countryCode,
                    )
                )
                startApdexMeasureUseCase.update(AnalyticsEventName.MULTI_COMPETITIONS, systemWrapper.currentTimeMillis())
                return@searchItemClicked
            }

            navigateToCompetition(it.id)
        }
    }

    private fun matchClicked(eventId: Long) {
        // Only events in the current result can be opened. The CTA event has no sport id, since
        // CardEvent gives only the competition and event ids here.
        domainState?.let { domain ->
            domain.events.firstOrNull { it.eventId == eventId }?.also {
                searchAnalyticsManager.trackSearchItemCta(
                    SearchItemCtaEvent(
                        searchInput = queryFlow.value,
                        sportId = null,
                        competitionId = it.competitionId,
                        eventId = it.eventId
                    )
                )
                emitEffect(SearchNavigationAction.GoToMatchDetails(it.eventId))
                startApdexMeasureUseCase.update(AnalyticsEventName.MATCH, systemWrapper.currentTimeMillis())
            }
        }
    }

    /**
     * Each navigation effect is paired with an Apdex update timed from this tap, using a key
     * chosen per destination.
     */
    private fun navigateToCompetition(id: Long) {
        emitEffect(SearchNavigationAction.GoToCompetition(id))
        startApdexMeasureUseCase.update(AnalyticsEventName.COMPETITION_EVENTS, systemWrapper.currentTimeMillis())
    }

    /**
     * Only an effect is emitted, and the local toggledSelections list is not touched. The cards
     * change when observeSelectionIds reports the new IDs.
     */
    private fun toggleMarketSelection(eventId: Long, selectionId: Long, coinPosition: IntOffset) {
        domainState?.let { domain ->
            domain.events.firstOrNull { it.eventId == eventId }?.also {
                emitEffect(
                    SearchNavigationAction.ToggleCartSelection(
                        event = it,
                        selectionId = selectionId,
                        coinLocation = coinPosition,
                        searchQuery = queryFlow.value,
                    )
                )
            }
        }
    }

    private fun suspendedOddsExplainClicked() =
        emitEffect(SearchNavigationAction.GoToSuspendedOddsExplain)

    // Search query
    @OptIn(UnsafeResultValueAccess::class)
    private fun startQueryObservation() {
        // The guard on the job's active flag keeps the StateFlow from getting a second collector
        // while one is already running.
        if (searchDeferred?.isActive.isNullOrFalse) {
            searchDeferred = viewModelScope.launch {
                // The pipeline waits 300 ms after the last keystroke and skips a repeated query.
                // transformLatest cancels the search in flight when a newer query arrives, and
                // conflate keeps only the latest result if rendering falls behind.
                queryFlow
                    .debounce(DEBOUNCE_BEFORE_SEARCH_REQUEST)
                    .distinctUntilChanged()
                    .transformLatest { query ->
                        emitAll(getSearchResultsForQueryStringUseCase.search(query))
                    }
                    .conflate()
                    .collect { results ->
                        when {
                            results.isOk -> {
                                // Rendering happens before domainState is assigned, so that
                                // isNewResult and the previous-event lookup in getMatchList see
                                // the old result.
                                handleSearchResults(results.value)
                                domainState = results.value
                            }
                            results.isErr -> {
                                // On error, an empty result is rendered, so the popular
                                // competitions appear and a no-result event is tracked for the
                                // query.
                                val defaultResult = SearchDomain(
                                    events = emptyList(),
                                    competitions = emptyList()
                                )
                                handleSearchResults(
                                    searchDomain = defaultResult
                                )
                                domainState = defaultResult
                            }
                        }
                    }
            }
        }
    }

    // Progress
    private fun onProgressChanged(value: Float) = setState {
        // The opacity is clamped, so 1.4 becomes 1.0 and -0.2 becomes 0.0.
        val searchInputViewState = Visibility.visibilityOf(
            inputState?.copy(
                backgroundOpacity = value.coerceIn(0.toFloat(), 1.toFloat())
            )
        )
        copy(
            searchInputViewState = searchInputViewState,
        )
    }

    // Events
    override fun onStartHook() {
        super.onStartHook()

        // Re-renders the stored result with the new selection IDs, so toggled outcomes show on the
        // cards without a new search.
        getToggledSelectionsUseCase.observeSelectionIds()
            .subscribe { list ->
                this.toggledSelections = list
                handleSearchResults()
            }
            .addPauseDisposable()

        // Updates the fallback list, so an empty result shown on screen picks up new popular
        // competitions.
        sportsManager.getSportsMenu()
            .subscribe { menu ->
                competitions = menu.topAndPinnedCompetitions
                handleSearchResults()
            }
            .addPauseDisposable()

        viewModelScope.launch {
            // The feature flag decides whether the search field exists at all. When the flag is
            // off, the field is Gone.
            searchFeatureEnabled = getMeldaLioUseCase.getMeldaLio(FeatureFlag.SearchFrontFeatureEnabled)
            setState {
                val visibilitySearchInput = if (searchFeatureEnabled) {
                    // An input state that is already visible is kept, so its text survives a stop
                    // and restart; otherwise a default field is created.
                    searchInputViewState.takeIf { it.isVisible }
                        ?: Visibility.visibilityOf(SearchInputViewState())
                } else Visibility.Gone
                copy(
                    searchInputViewState = visibilitySearchInput
                )
            }

            // clearStopResources cancelled the collector, so a query left in the field is searched
            // again once the flag allows it.
            if (searchFeatureEnabled && queryFlow.value.isNotEmpty()) startQueryObservation()
        }.trackPauseJob()
    }

    override fun clearStopResources() {
        super.clearStopResources()
        // Stops searching while the screen is stopped; onStartHook restarts it.
        searchDeferred?.cancel()
    }

    fun onUiAction(action: SearchAction) {
        when (action) {
            is SearchAction.ClickOnCancel -> clear(isCancelButtonClicked = true)
            is SearchAction.ClickOnClear -> clear(isCancelButtonClicked = false)
            is SearchAction.FocusOnInput -> {
                startSearchAnalyticsTracking()
                changeProgressBar(isLoading = true)
            }
            is SearchAction.SetBackgroundOpacity -> onProgressChanged(action.alpha)
            is SearchAction.UnfocusOnInput -> changeProgressBar(queryFlow.value.isNotEmpty())
            is SearchAction.UpdateSearchQuery -> onTextChanged(action.query)
        }
    }

    /**
     * Both card and empty-market taps open match details; outcome taps toggle a bet selection.
     */
    fun onSearchResultAction(action: SearchEvent) {
        when (action) {
            is SearchEvent.ClickOnCompetition -> searchItemClicked(action.competitionId)
            is ClickOnCard -> matchClicked(action.eventId)
            is ClickOnEmptyMarket -> matchClicked(action.eventId)
            is ClickOnOutcome -> toggleMarketSelection(
                eventId = action.eventId,
                selectionId = action.selectionId,
                coinPosition = action.coinLocation
            )

            ClickOnSuspendedOdds -> suspendedOddsExplainClicked()
        }
    }

    interface Factory : ViewModelFactory<SearchViewModel>

    companion object {
        val DEBOUNCE_BEFORE_SEARCH_REQUEST = 300.milliseconds
        /**
         * Longer input is dropped by onTextChanged.
         */
        private const val MAXIMUM_CHARACTER_COUNT = 100
    }
}
