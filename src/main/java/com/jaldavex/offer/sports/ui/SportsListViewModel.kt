/*
 * Loads the sports menu through an Rx subscription, keeps the raw model in cachedSports and
 * publishes the converted offer items in the view state. User actions enter through dispatch and
 * go to handlers that send analytics and emit navigation effects. Competition clicks are looked up
 * in the cached model, so they do nothing until a load has succeeded. The lifecycle hooks tie the
 * subscription and the sports Apdex measure together: start opens the measure and subscribes, stop
 * cancels the measure and unsubscribes, and the rendered action closes it. The turf action either
 * fetches tokens in a coroutine to build a deep link or sends the store URL.
 */
package com.jaldavex.offer.sports.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.analytics3.SportsAnalyticsTracker
import popularselection.withBetSelection
import selectionmapping.toAnalytics
import selectionmapping.toSelection
import app.layout.fromPacked
import app.layout.insetByDimension
import app.platform.SystemWrapper
import app.usecase.AddResourceMeasureUseCase
import app.usecase.RemoveResourceUseCase
import app.usecase.UpdateApdexMeasureUseCase
import app.xcell.analytics.XcellCtaAnalytics
import auth.session.LoginState
import betting.slip.GalsaVexSelectionToggler
import betting.slip.SelectionCoinSubmitter
import app.card.CardEvent
import com.jaldavex.architecture.ScopedViewModel
import com.github.michaelbull.result.get
import com.jaldavex.core.authentication.domain.usecase.GetRefreshToken
import com.jaldavex.sport.domain.SportsMenuRepository
import com.jaldavex.user.token.SingleUseTokenUseCase
import error.logging.ErrorReporter
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import turf.TurfManager
import sport.model.Competition
import sport.model.SportModel
import webview3.WebViewUrl
import app.analytics.AnalyticsEventName

/**
 * turfAppsFlyerUrl is used only when the turf app is not installed, and turfBaseUrl only inside
 * the deep link. The three Apdex use cases split by role: one opens a measure, one closes it with
 * render timestamps, and one drops it.
 */
class SportsListViewModel(
    private val appContext: Context,
    private val viewStateConverter: SportsViewStateConverter,
    private val sportsManager: SportsMenuRepository,
    private val sportAnalyticsManager: SportsAnalyticsTracker,
    private val turfManager: TurfManager,
    private val turfAnalyticsManager: XcellCtaAnalytics,
    private val getSingleUseTokenUseCase: SingleUseTokenUseCase,
    private val getRefreshTokenUseCase: GetRefreshToken,
    private val turfAppsFlyerUrl: String,
    private val turfBaseUrl: String,
    private val exceptionLogger: ErrorReporter,
    private val startApdexMeasureUseCase: UpdateApdexMeasureUseCase,
    private val stopApdexMeasureUseCase: AddResourceMeasureUseCase,
    private val cancelApdexMeasureUseCase: RemoveResourceUseCase,
    private val systemWrapper: SystemWrapper,
    private val toggleSelectionUseCase: GalsaVexSelectionToggler,
    private val coinLocationUseCase: SelectionCoinSubmitter
) : ScopedViewModel<SportsViewState, SportsNavigationEvent>(
    appContext = appContext,
    initialState = SportsViewState()
) {

    /**
     * Null means no active menu load; onResumeHook uses this to avoid subscribing a second time.
     */
    private var subscription: Disposable? = null
    /**
     * Holds the token fetch started by a turf click; it is cancelled before each new launch, so
     * only the latest click emits a navigation effect.
     */
    private var loadJob: Job? = null
    /**
     * Written inside map each time a menu arrives and read by the competition click handlers; it
     * stays null until the first successful load.
     */
    private var cachedSports: SportModel? = null

    /**
     * Pausing disposes the load and nulls the field, so the next resume starts a fresh one.
     */
    override fun clearPauseResources() {
        unsubscribe()
        super.clearPauseResources()
    }

    override fun onResumeHook() {
        super.onResumeHook()
        sportAnalyticsManager.trackOpenScreen(SPORTS_LIST_SCREEN_NAME)
        // The screen view is tracked on every resume, but a load starts only if pause or stop has
        // cleared the subscription.
        if (subscription == null) subscribe()
    }

    override fun onStartHook() {
        super.onStartHook()
        // The start timestamp opens the sports measure, which onScreenRendered later closes or
        // clearStopResources cancels.
        startApdexMeasureUseCase.update(AnalyticsEventName.SPORTS, systemWrapper.currentTimeMillis())
        subscribe()
    }

    override fun clearStopResources() {
        super.clearStopResources()
        // Cancelling here discards a measure that was opened at start but never closed by a
        // rendered action.
        cancelApdexMeasureUseCase.remove(AnalyticsEventName.SPORTS)
        unsubscribe()
    }

    /**
     * Each action maps to one handler; the when covers every action type that is handled here.
     */
    fun dispatch(action: SportsOfferAction) {
        when (action) {
            is SportsOfferAction.ClickOnItem -> onItemClicked(action.itemViewState)
            is SportsOfferAction.ClickOnTurf -> {
                onTurfClicked()
            }
            is SportsOfferAction.Refresh -> refresh()
            is SportsOfferAction.ScreenRendered -> {
                onScreenRendered(action.startRenderingTimestamp, action.endRenderingTimestamp)
            }
            is SportsOfferAction.ToggleCartSelection -> onSelectionClick(action.event, action.selectionId, action.coinLocation, action.searchQuery)
            is SportsOfferAction.ClickOnEvleZa -> onEvleZaClick()
        }
    }

    /**
     * Country and Single items are handled as no-ops.
     */
    private fun onItemClicked(item: OfferItemState) {
        when (item) {
            is OfferItemState.Country -> { }
            is OfferItemState.Sport -> onSport(item)
            is OfferItemState.EventItemState.Top -> onCompetition(item)
            is OfferItemState.EventItemState.Single -> { }
            is OfferItemState.EventItemState.Multi -> onMultiCompetitions(item)
        }
    }

    /**
     * Looks up the clicked id among the Multi competitions only; for example item id 42 matches a
     * Competition.Multi with id 42 but not a Single with id 42. No match, no cached model, or a
     * null competition list emits nothing.
     */
    private fun onMultiCompetitions(item: OfferItemState.EventItemState.Multi) {
        val sport = cachedSports ?: return
        val competitions = sport.topAndPinnedCompetitions ?: return
        competitions
            .filterIsInstance<Competition.Multi>()
            .firstOrNull { it.id == item.id }
            ?.let { competition ->
                sportAnalyticsManager
                    .trackSportListItemCta(
                        SportsAnalyticsTracker.Category.MULTI_COMPETITIONS,
                        competition.sportId,
                        null,
                        competition.id
                    )
                emitEffect(
                    SportsNavigationEvent.GoToMultiCompetitions(
                        competition.multiCompetitionCode,
                        competition.sportId,
                        competition.name,
                        competition.countryCode
                    )
                )
                // Opens a new measure for the multi-competitions screen the user is navigating to.
                startApdexMeasureUseCase.update(
                    AnalyticsEventName.MULTI_COMPETITIONS,
                    systemWrapper.currentTimeMillis()
                )
                return
            }

    }

    private fun onScreenRendered(startRenderingTimestamp: Long, endRenderingTimestamp: Long) {
        // The end timestamp is passed before the start timestamp, matching the add signature used
        // here.
        stopApdexMeasureUseCase.add(AnalyticsEventName.SPORTS, endRenderingTimestamp, startRenderingTimestamp)
    }

    /**
     * Sport items need no cache lookup, because the item id is passed straight to tracking and
     * navigation.
     */
    private fun onSport(item: OfferItemState.Sport) {
        sportAnalyticsManager
            .trackSportListItemCta(
                SportsAnalyticsTracker.Category.SPORTS,
                item.id,
                null,
                null
            )
        emitEffect(SportsNavigationEvent.GoToSportDetails(item.id))
    }

    /**
     * Same lookup as onMultiCompetitions but restricted to Single competitions, and the id goes in
     * the competition slot of the tracking call.
     */
    private fun onCompetition(item: OfferItemState.EventItemState.Top) {
        val sport = cachedSports ?: return
        val competitions = sport.topAndPinnedCompetitions ?: return
        competitions
            .filterIsInstance<Competition.Single>()
            .firstOrNull { it.id == item.id }
            ?.let { competition ->
                sportAnalyticsManager
                    .trackSportListItemCta(
                        SportsAnalyticsTracker.Category.TOP_COMPETITIONS,
                        competition.sportId,
                        competition.id,
                        null
                    )
                emitEffect(SportsNavigationEvent.GoToCompetition(competition.id))
                startApdexMeasureUseCase.update(
                    AnalyticsEventName.COMPETITION_EVENTS,
                    systemWrapper.currentTimeMillis()
                )
                return
            }

    }

    private fun onTurfClicked()
    {
        if (turfManager.isInstalled())
        {
            // The installed app gets a play CTA and token-based launch, while a missing app gets a
            // download CTA and the store link.
            turfAnalyticsManager.sendXcellCtaPlay()
            loadJob?.cancel()
            loadJob = viewModelScope.launch {
                val singleUseTokenResult = getSingleUseTokenUseCase.execute()
                // Both tokens are requested in sequence inside the coroutine; the launch is
                // tracked as a pause job.
                val refreshTokenResult = getRefreshTokenUseCase()

                // Without both tokens the app is opened logged out
                if (listOf(singleUseTokenResult, refreshTokenResult).any { it.isErr }) {
                    emitEffect(SportsNavigationEvent.OpenJaldavexTurfApp(buildTurfUrl(null, null)))
                } else {
                    // The refresh token result is turned into a string, and a null value yields a
                    // null argument, which makes buildTurfUrl pick NotLogged.
                    emitEffect(SportsNavigationEvent.OpenJaldavexTurfApp(buildTurfUrl(singleUseTokenResult.get(), refreshTokenResult.get()?.toString())))
                }
            }.trackPauseJob()
        } else {
            turfAnalyticsManager.sendXcellCtaDownload()
            emitEffect(
                SportsNavigationEvent.GoToJaldavexTurfPlayStore(
                    turfAppsFlyerUrl
                )
            )
        }
    }


    private fun buildTurfUrl(singleUseToken: String?, refresh : String?) : String {
        // Logged is chosen only when both tokens are non-null; one missing token gives NotLogged.
        val loginState : LoginState = if (singleUseToken != null && refresh != null) {
            LoginState.Logged(singleUseToken, refresh)
        } else {
            LoginState.NotLogged
        }

        val webViewUrl = WebViewUrl.Builder()
            .setUrl(turfBaseUrl)
            .setWebViewToken(loginState)
            .setFromOrigin("sport")
            .build()
        val turfScheme = "racingapp"
        val schemeParameter = "redirect"

        return "$turfScheme://openurl?$schemeParameter=${webViewUrl.url}"
    }

    private fun onEvleZaClick() {
        sportAnalyticsManager.trackVirtualSportCta()
        emitEffect(SportsNavigationEvent.GoToEvleZa)
    }

    private fun refresh() {
        // The loader is shown before the restart, and both callbacks of subscribe hide it again.
        updateState {
            it.copy(loadingVisible = true)
        }
        // Disposing first keeps a refresh from leaving the earlier load running alongside the new
        // one.
        unsubscribe()
        subscribe()
    }

    private fun subscribe() {
        subscription = sportsManager
            .getSportsMenu()
            .subscribeOn(Schedulers.io())
            .map {
                // The cache is replaced before conversion, so click lookups always use the model
                // behind the latest items.
                cachedSports = it
                viewStateConverter.toItems(it)
            }
            .toObservable()
            .subscribe(
                { offerItemStates ->
                    updateState {
                        it.copy(
                            loadingVisible = false,
                            items = offerItemStates
                        )
                    }
                },
                {
                    // On error the failure is reported and only the loader is hidden, so items
                    // from an earlier load stay visible.
                    exceptionLogger.report(it)
                    updateState {
                        it.copy(
                            loadingVisible = false
                        )
                    }
                }
            )
    }

    private fun unsubscribe() {
        // Safe to call when nothing is loading; the field is nulled so onResumeHook knows to
        // subscribe again.
        subscription?.dispose()
        subscription = null
    }

    private fun onSelectionClick(event: CardEvent, selectionId : Long, coinLocation:Long, searchQuery : String) {
        // Events without a market are ignored; otherwise the selection is toggled with the search
        // query for analytics.
        event.market?.let {
            listOf(event).withBetSelection(event.eventId, selectionId) { betSelection ->
                val selection = betSelection.toSelection()
                toggleSelectionUseCase.toggleSelection(
                    selection = selection,
                    analyticsContext = betSelection.toAnalytics(searchInput = searchQuery),
                )

                // The packed coin location is inset by a dimension from appContext before
                // unpacking, and is submitted with the one selection id.
                coinLocationUseCase(
                    listOf(selection.id),
                    coinLocation.insetByDimension(appContext).fromPacked()
                )

            }
        }
    }

    /** Makes the Sports list's view model; each get() builds a new one. */
    interface SportsListHost {
        fun get(): SportsListViewModel
    }

    companion object {
        /**
         * Passed to trackOpenScreen on every resume.
         */
        private const val SPORTS_LIST_SCREEN_NAME = "SportsList"
    }
}
