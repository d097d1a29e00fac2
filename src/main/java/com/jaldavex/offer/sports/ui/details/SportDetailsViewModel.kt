/*
 * Drives the sport details screen: on start it subscribes to the sport's details and to a mission
 * banner, and folds each result into SportDetailsViewState through updateState. The latest loaded
 * model and banner are kept in fields so that later clicks can be resolved against them. UI input
 * arrives only through onAction, which routes each event to a handler. Navigation handlers record
 * analytics, emit a SportDetailsEffect and stamp the current time into an Apdex measure. Country
 * rows expand and collapse purely in state, with no reload.
 */
package com.jaldavex.offer.sports.ui.details

import kotlinx.collections.immutable.PersistentList
import analytics7.AnalyticsScreen
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.usecase.UpdateApdexMeasureUseCase
import mission.banner.MissionBannerMapper
import mission.banner.MissionBannerState
import mission.banner.MissionFilter
import popularselection.withBetSelection
import selectionmapping.toAnalytics
import selectionmapping.toSelection
import betting.slip.GalsaVexSelectionToggler
import betting.slip.SelectionCoinSubmitter
import app.card.CardEvent
import androidx.compose.ui.unit.IntOffset
import app.banner.ChallengeBanner
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.offer.sports.ui.OfferItemState
import com.jaldavex.offer.sports.ui.OfferItemState.EventItemState
import com.jaldavex.sport.domain.SportsMenuRepository
import app.fetchcache.Optional
import kotlinx.collections.immutable.toPersistentList
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.layout.fromPacked
import app.layout.insetByDimension
import app.layout.toPacked
import app.match2.CoinLocation
import error.logging.ErrorReporter
import challenge.mission3.hasSportId
import app.analytics.AnalyticsEventName
import app.mission.challenge.ChallengeBannerPresenter
import app.mission.challenge.MissionBannerLoader
import app.mission.challenge.MissionOpenTracker
import app.platform.SystemWrapper
import sport.model.Competition
import sport.model.SportDetailsModel
import app.analytics3.SportsAnalyticsTracker
import app.analytics3.SportsAnalyticsTracker.Category
import betting2.Visibility

class SportDetailsViewModel(
    private val appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val sportsManager: SportsMenuRepository,
    private val sportAnalyticsManager: SportsAnalyticsTracker,
    private val sportDetailsViewStateConverter: SportDetailsUiMapper,
    private val exceptionLogger: ErrorReporter,
    private val getMissionBannerUseCase: MissionBannerLoader,
    private val missionBannerViewStateConverter: MissionBannerMapper,
    private val showMissionBannerRulesUseCase: ChallengeBannerPresenter,
    private val closeMissionBannerUseCase: MissionOpenTracker,
    private val toggleSelectionUseCase: GalsaVexSelectionToggler,
    private val coinLocationUseCase: SelectionCoinSubmitter,
    private val startApdexMeasureUseCase: UpdateApdexMeasureUseCase,
    private val systemWrapper: SystemWrapper
) : ScopedViewModel<SportDetailsViewState, SportDetailsEffect>(appContext, SportDetailsViewState()) {

    /**
     * Builds the view model from a SavedStateHandle, which must hold a "sportId" string or
     * construction throws.
     */
    interface SportDetailsEntryPoint {
        fun createViewModel(savedStateHandle: SavedStateHandle): SportDetailsViewModel
    }

    /**
     * The !! makes construction throw NullPointerException when "sportId" is absent; the value
     * keys the offer request, the banner tag, the banner filter and analytics.
     */
    val sportId: String = savedStateHandle.get<String>("sportId")!!
    /**
     * May be null, and it is forwarded to the banner loader unchanged.
     */
    private val missionId: String? = savedStateHandle.get("missionId")

    /**
     * Kept apart from the pause disposables so that onRetry and clearStopResources can cancel just
     * the offer stream.
     */
    private var offerSubscription: Disposable? = null
    /**
     * Set by applyOffer; the click handlers search it, so clicks that arrive before the first load
     * do nothing.
     */
    private var offer: SportDetailsModel? = null
    /**
     * Replaced on every banner emission and set to null when the Optional is empty; close and
     * rules clicks are ignored while it is null.
     */
    private var missionBanner: ChallengeBanner? = null



    /**
     * Disposes the subscription and clears the reference, so a second call does nothing and
     * loadOffers can start a fresh stream.
     */
    private fun disposeOfferSubscription() {
        offerSubscription?.dispose()
        offerSubscription = null
    }

    /**
     * Nothing happens when the event has no market; otherwise the callback given to
     * withBetSelection toggles the mapped selection, with the search query in its analytics, then
     * submits the coin start point.
     */
    private fun addBetSelection(
        event: CardEvent,
        selectionId: Long,
        coinPosition: IntOffset,
        searchQuery: String,
    ) {
        event.market?.let {
            listOf(event).withBetSelection(event.eventId, selectionId) { betSelection ->
                val selection = betSelection.toSelection()
                toggleSelectionUseCase.toggleSelection(selection, betSelection.toAnalytics(searchInput = searchQuery))
                // The IntOffset is packed into one Long through CoinLocation before it is passed
                // on.
                handleSelectionAdded(CoinLocation(coinPosition.x, coinPosition.y).toPacked(), selection.id)
            }
        }
    }

    /**
     * The packed location is adjusted by insetByDimension against appContext and then unpacked;
     * the selection id goes as a one-item list.
     */
    private fun handleSelectionAdded(coinPosition: Long, selectionId: String) {
        coinLocationUseCase(
            listOf(selectionId),
            coinPosition.insetByDimension(appContext).fromPacked()
        )
    }

    /**
     * Records analytics first, then emits the navigation effect, then stamps the start time for
     * the all offer measure.
     */
    private fun onAllOfferClicked() {
        sportAnalyticsManager.trackSportItemCta(Category.ALL, sportId, null, null)
        emitEffect(SportDetailsEffect.GoToAllOffer(sportId))
        startApdexMeasureUseCase.update(AnalyticsEventName.ALL_OFFER, systemWrapper.currentTimeMillis())
    }

    /**
     * Only tracks the mission; it neither clears missionBanner nor changes the view state.
     */
    private fun onMissionBannerClose() {
        missionBanner?.mission?.let { closeMissionBannerUseCase.trackSelection(it) }
    }

    /**
     * Matches by id in offer.allCompetitions; an unknown id, or no loaded offer, drops the click
     * silently.
     */
    private fun onCompetitionClicked(item: EventItemState.Single) {
        offer?.allCompetitions?.find {
            it.id == item.id
        }?.let {
            sportAnalyticsManager.trackSportItemCta(Category.COMPETITIONS, it.sportId, it.id, null)
            emitEffect(SportDetailsEffect.GoToCompetition(it.id))
            startApdexMeasureUseCase.update(AnalyticsEventName.COMPETITION_EVENTS, systemWrapper.currentTimeMillis())
        }
    }

    /**
     * Searches only the Competition.Multi entries of topAndPinnedCompetitions, and passes the id
     * to analytics in the fourth argument instead of the third, which single competitions use.
     */
    private fun onMultiCompetitionClicked(item: EventItemState.Multi) {
        offer?.sport
            ?.topAndPinnedCompetitions
            ?.filterIsInstance<Competition.Multi>()
            ?.find {
                it.id == item.id
            }?.let { competition ->
                sportAnalyticsManager.trackSportItemCta(
                    Category.MULTI_COMPETITIONS,
                    competition.sportId,
                    null,
                    competition.id
                )
                // The effect carries code, name and country so the destination needs no lookup;
                // countryCode may be null.
                emitEffect(
                    SportDetailsEffect.GoToMultiCompetitions(
                        code = competition.multiCompetitionCode,
                        sportId = competition.sportId,
                        competitionName = competition.name,
                        countryCode = competition.countryCode
                    )
                )
                startApdexMeasureUseCase.update(AnalyticsEventName.MULTI_COMPETITIONS, systemWrapper.currentTimeMillis())
            }
    }

    /**
     * Emits the effect with the mission identifier, then hands the whole banner to the presenter.
     */
    private fun onMissionRulesClicked() {
        missionBanner?.let {
            emitEffect(SportDetailsEffect.ShowMissionRules(it.mission.identifier))
            showMissionBannerRulesUseCase.present(it)
        }
    }

    /**
     * Uses the same lookup as onMultiCompetitionClicked but restricted to Competition.Single, and
     * reuses the GoToCompetition effect.
     */
    private fun onTopCompetitionClicked(item: EventItemState.Top) {
        offer?.sport
            ?.topAndPinnedCompetitions
            ?.filterIsInstance<Competition.Single>()
            ?.find {
                it.id == item.id
            }?.let {
                sportAnalyticsManager.trackSportItemCta(
                    Category.TOP_COMPETITIONS,
                    it.sportId,
                    it.id,
                    null
                )
                emitEffect(SportDetailsEffect.GoToCompetition(it.id))
                startApdexMeasureUseCase.update(AnalyticsEventName.COMPETITION_EVENTS, systemWrapper.currentTimeMillis())
            }
    }

    /**
     * Shows the loader, then cancels any running stream before restarting it, so at most one offer
     * subscription runs after a refresh.
     */
    private fun onRetry() {
        updateState(::showLoading)
        disposeOfferSubscription()
        loadOffers()
    }

    private fun showLoading(
        viewState: SportDetailsViewState
    ) = viewState.copy(loadingVisible = true)

    private fun hideLoading(viewState: SportDetailsViewState) =
        viewState.copy(loadingVisible = false)

    /**
     * Clears only the loader and leaves items as they were, so a failed refresh keeps the data
     * already shown; the stream ends, and only onRetry or the next start reloads.
     */
    private fun handleLoadError(it: Throwable) {
        exceptionLogger.report(it)
        updateState(::hideLoading)
    }

    /**
     * Results are delivered on the computation scheduler, so applyOffer and the subscriber
     * callbacks run there; onRetry disposes the old subscription before this reassignment.
     */
    private fun loadOffers() {
        offerSubscription = sportsManager
            .getSportDetails(sportId)
            .observeOn(Schedulers.computation())
            .toObservable()
            .map(::applyOffer)
            .subscribe(
                ::updateViewState,
                ::handleLoadError
            )
    }

    /**
     * Caching happens inside map, before conversion, so click lookups use the same model that
     * produced the shown items.
     */
    private fun applyOffer(it: SportDetailsModel): PersistentList<SportDetailsUi> {
        offer = it

        return sportDetailsViewStateConverter.buildSportDetails(it)
    }

    private fun updateViewState(it: PersistentList<SportDetailsUi>) {
        updateState { viewState -> withViewState(it, viewState = viewState) }
    }

    /**
     * Replacing the items also hides the loader, whether or not onRetry showed it.
     */
    private fun withViewState(
        it: PersistentList<SportDetailsUi>,
        viewState: SportDetailsViewState
    ) = viewState.copy(loadingVisible = false, items = it)

    private fun onSelectionToggled(item: OfferItemState.Country) {
        updateState { toggleItemSelection(item, it) }
    }

    /**
     * Walks every SportDetailsUi.Country section and flips isExpanded on each Country entry whose
     * code equals item.code; other sections and entries pass through unchanged. If one code
     * appears in two sections, both entries flip.
     */
    private fun toggleItemSelection(
        item: OfferItemState.Country,
        viewState: SportDetailsViewState
    ) = viewState.copy(items = viewState.items
        .map { uiAdapterSportItemState ->

            if (uiAdapterSportItemState !is SportDetailsUi.Country) {
                // This return@map targets the outer map, so any section that is not Country passes
                // through unchanged.
                return@map uiAdapterSportItemState
            }

            val countries = uiAdapterSportItemState.itemViewStates.map { country ->

                if (country !is OfferItemState.Country || country.code != item.code) {
                    // This return@map targets the inner map, so the entry is kept as is.
                    return@map country
                } else {
                    country.copy(isExpanded = !country.isExpanded)
                }
            }.toPersistentList()

            uiAdapterSportItemState.copy(itemViewStates = countries)
        }.toPersistentList()
    )

    /**
     * Receives null when there is no banner or no mission, and passes it straight to
     * Visibility.visibilityOf.
     */
    private fun mapMissionBannerState(missionBannerState: MissionBannerState?, viewState: SportDetailsViewState) =
        viewState.copy(missionBannerViewState = Visibility.visibilityOf(missionBannerState))

    /**
     * Sport items have no action here.
     */
    private fun handleOfferAction(item: OfferItemState) {
        when (item) {
            is EventItemState.Multi -> onMultiCompetitionClicked(item)
            is EventItemState.Top -> onTopCompetitionClicked(item)
            is EventItemState.Single -> onCompetitionClicked(item)
            is OfferItemState.Country -> onSelectionToggled(item)
            is OfferItemState.Sport -> Unit
        }
    }

    /**
     * Stores the banner before the state update, so the close and rules handlers see the same
     * banner that was rendered.
     */
    private fun onMissionBannerLoaded(it: Optional<ChallengeBanner>) {
        missionBanner = it.getOrNull()
        it.getOrNull()
            ?.mission
            ?.let(missionBannerViewStateConverter::toViewState)
            .let { missionBannerViewState ->
                updateState { mapMissionBannerState(missionBannerViewState, it) }
            }
    }

    /**
     * Screen-open analytics fire on every resume, not only the first.
     */
    override fun onResumeHook() {
        super.onResumeHook()
        sportAnalyticsManager.trackOpenScreenAndSubUniverse(
            "Sport",
            AnalyticsScreen.SPORT
        )
    }

    /**
     * The banner stream is registered through addPauseDisposable, while the offer stream is
     * cancelled in clearStopResources. The filter keeps only missions that have this sportId.
     */
    override fun onStartHook() {
        super.onStartHook()
        getMissionBannerUseCase.loadBanner(
            object : MissionFilter {
                override fun matches(mission: Mission): Boolean = mission.hasSportId(sportId)
            },
            missionId,
            tag = sportId
        ).subscribe(::onMissionBannerLoaded)
            .addPauseDisposable()
        loadOffers()
    }

    /**
     * Cancels the offer stream; a later start calls loadOffers again.
     */
    override fun clearStopResources() {
        super.clearStopResources()
        disposeOfferSubscription()
    }

    /**
     * Each event maps to one private handler; ToggleCartSelection passes its four fields on
     * unchanged.
     */
    fun onAction(action: SportDetailsEvent) {
        when (action) {
            is SportDetailsEvent.ClickOnAllOffer -> onAllOfferClicked()
            is SportDetailsEvent.ClickOnItem -> handleOfferAction(action.itemViewState)
            is SportDetailsEvent.Refresh -> onRetry()
            is SportDetailsEvent.CloseBanner -> onMissionBannerClose()
            is SportDetailsEvent.ShowMissionRules -> onMissionRulesClicked()
            is SportDetailsEvent.ToggleCartSelection -> addBetSelection(
                action.event,
                action.selectionId,
                action.coinLocation,
                action.searchQuery
            )
        }
    }
}
