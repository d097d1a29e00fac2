/*
 * Runs the Popular betting screen. It collects popular content, maps it into list view state and a
 * parallel list of sections, and turns UI actions into betting-slip toggles, navigation effects,
 * banner handling and stream playback. Content arrives through observeSelections in onStartHook
 * and passes through popularViewStateConverter into state. The raw lists are kept in fields that
 * the click handlers later search by id, and they use the section list to compute analytics
 * positions. Streaming state comes from combining the visible stream cards, the player's ready
 * stream and its errors into streamingInfo. Subscriptions and jobs are registered with
 * ScopedViewModel's pause, stop or plain bookkeeping, depending on the hook that starts them.
 */
package com.jaldavex.offer.popular.ui

import android.content.Context
import android.view.SurfaceView
import androidx.lifecycle.viewModelScope
import app.usecase.AddResourceMeasureUseCase
import app.usecase.RemoveResourceUseCase
import app.usecase.UpdateApdexMeasureUseCase
import app.analytics.AnalyticsEventName
import banner.Banner
import app.banner3.BannerDismisser
import app.banner3.TlsBannerActivator
import app.banner3.TlsBannerHandler
import betmode.BetMode
import betting4.GalsaVex
import app.betting.model2.GalsaVexAnalytics
import app.betting.model2.ContentTab
import betting.slip.GalsaVexStateSource
import betting.slip.SelectionCoinSubmitter
import betting.slip.SelectionToggler
import betting.slip.GalsaVexSelectionsToggler
import betting.slip.GalsaVexSelectionToggler
import app.betting.selection.Selection as PeltaRix
import app.layout.fromPacked
import app.layout.insetByDimension
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioUseCase
import com.jaldavex.feature.bettutorial.data.FirstBetTutorialManager
import com.jaldavex.inappmessage.model.GenericInAppCtaBannerTemplate
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.offer.popular.domain.usecase.GetPopularSelectionsUseCase
import com.jaldavex.user.SessionManager
import com.jakewharton.rxrelay2.BehaviorRelay
import pelmevo.PelmeVoRepository
import app.eventcard2.EventViewState
import app.card.CardEvent
import app.peltarix.ui.PeltaRixItem
import app.resources3.CytaTorViewState
import com.jaldavex.feature.topplayers.ui.TopPlayerViewState
import velvaro.ui.VelvaRoViewState
import app.meldalio.FeatureFlag
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.github.michaelbull.result.get
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.norrobex.NorroBexSessionWatcher
import streaming.player.PlayerController
import matchstreaming.PlayerError
import app.inappmessage5.GetAndAcknowledgeMessageActionUseCase
import app.inappmessage5.GetAndAcknowledgeMessageDisplayUseCase
import app.inappmessage5.GetAndDismissMessageUseCase
import app.jalvedor.usecases.GetMultipleStateUseCase
import app.inappmessage.analytics.InAppMessageAnalytics
import app.banner4.BannerViewModel
import app.banner4.BannerViewState
import app.odds.BannerState
import app.bravatra.factory.MatchListViewStateMapper
import app.odds.OddsAction as PopularItem
import popularselection.toBetSelections
import popularselection.withBetSelection
import selectionmapping.toBetSelection
import selectionmapping.toGalsaVexAnalytics
import selectionmapping.toEventAnalytics
import selectionmapping.toSelection
import streaming.StreamingError
import streaming.StreamingInfo
import app.streaming2.ObserveStreamingBinding
import app.platform.SystemWrapper
import app.markets.OddsClickData
import app.cytator.CytaTor
import velvaro.VelvaRo
import app.topplayer.TopPlayer
import app.analytics5.TopPlayerAnalytics
import analytics7.Event
import app.analytics5.OfferCategory
import ui.UiEvent
import universe.Universe
import app.acquisition.AcquisitionObserver
import com.jaldavex.mission.ui.ChallengeTabDestination
import java.util.concurrent.TimeUnit

/**
 * State is PopularBetViewState and one-shot effects are VelriRaAction values sent with emitEffect.
 * fetchLastUserIdUseCase and observeStreamingUseCase are plain constructor parameters because only
 * the init block and a property initializer use them.
 */
class PopularViewModel(
    private val appContext: Context,
    private val tutorialFirstBetManager: FirstBetTutorialManager,
    private val missionManager: MissionCoreManager,
    private val userManager: SessionManager,
    private val analyticsManager: InAppMessageAnalytics,
    private val topPlayerAnalyticsManager: TopPlayerAnalytics,
    private val pelmeVoRepository: PelmeVoRepository,
    private val popularBannerViewModel: BannerViewModel,
    private val toggleSelectionUseCase: GalsaVexSelectionToggler,
    private val toggleSelectionsUseCase: SelectionToggler,
    private val toggleMyCombiUseCase: GalsaVexSelectionsToggler,
    private val coinLocationUseCase: SelectionCoinSubmitter,
    private val dismissBannerUseCase: BannerDismisser,
    private val acknowledgeMessageBannerActionUseCase: GetAndAcknowledgeMessageActionUseCase,
    private val acknowledgeMessageBannerDisplayUseCase: GetAndAcknowledgeMessageDisplayUseCase,
    private val dismissMessageBannerUseCase: GetAndDismissMessageUseCase,
    private val acknowledgeTlsBannerUseCase: TlsBannerActivator,
    private val dismissTlsBannerUseCase: TlsBannerHandler,
    fetchLastUserIdUseCase: NorroBexSessionWatcher,
    private val matchStreamingController: PlayerController,
    private val startApdexMeasureUseCase: UpdateApdexMeasureUseCase,
    private val stopApdexMeasureUseCase: AddResourceMeasureUseCase,
    private val cancelApdexMeasureUseCase: RemoveResourceUseCase,
    private val systemWrapper: SystemWrapper,
    private val getPopularWithNotificationUseCase: GetPopularSelectionsUseCase,
    private val defaultDispatcher: CoroutineDispatcher,
    private val popularViewStateConverter: MatchListViewStateMapper,
    private val getMeldaLioUseCase: GetMeldaLioUseCase,
    private val getGalsaVexValueUseCase: GalsaVexStateSource,
    observeStreamingUseCase: ObserveStreamingBinding,
    private val getMultipleStateUseCase: GetMultipleStateUseCase,
    private val observeWelcomeOffersPreRegisterUseCase: AcquisitionObserver,
) : ScopedViewModel<PopularBetViewState, VelriRaAction>(appContext, PopularBetViewState()) {

    init {
        // Subscribes once to observeBetRecommendations with no consumer. The disposable goes to
        // addDisposable rather than a pause or stop registration, so it is not restarted by the
        // resume or start hooks.
        fetchLastUserIdUseCase.observeBetRecommendations().subscribe().addDisposable()
    }

    // Only the streaming pipeline's doOnNext writes this flow. streamingInfo exposes it read-only
    // and starts from a default StreamingInfo.
    private val _streamingFlow: MutableStateFlow<StreamingInfo> = MutableStateFlow(StreamingInfo())
    val streamingInfo: StateFlow<StreamingInfo> = _streamingFlow

    // The relay starts with an empty card list, so the streaming observation has a value before the
    // first UpdateStreamVisibility action.
    private val streamingErrorsRelay: BehaviorRelay<List<StreamingItem>> = BehaviorRelay.createDefault(emptyList())

    // Turns the player's callback listener into an Observable: each PlayerError becomes a
    // StreamingError, with Cleared mapping to None. Observable.create runs its lambda on each
    // subscription, so the listener is installed again every time the pipeline is subscribed.
    // startWith(None) gives the combination an error value before the player reports anything.
    private val playableStreamingErrorsRelay: Observable<StreamingError> =
        Observable.create<StreamingError> { emitter ->
            matchStreamingController.setErrorListener { error ->
                when (error) {
                    is PlayerError.Restricted -> emitter.onNext(StreamingError.Restricted)
                    is PlayerError.Unavailable -> emitter.onNext(StreamingError.Generic)
                    is PlayerError.Cleared -> emitter.onNext(StreamingError.None)
                }
            }
        }
            .startWith(StreamingError.None)

    // Cold until onResumeHook subscribes. distinctUntilChanged drops repeated infos, and debounce
    // waits for 300 ms of quiet. For example, three visibility updates 100 ms apart yield one
    // emission, 300 ms after the last. Debounce with no scheduler runs on RxJava's computation
    // scheduler, so doOnNext runs there.
    private val streamingErrorsSubscription: Observable<StreamingInfo> =
        observeStreamingUseCase.observe(
            FeatureFlag.LaunchStreamingOnPopularFrontEnabled,
            streamingErrorsRelay,
            matchStreamingController.readyStream,
            playableStreamingErrorsRelay,
        )
            .distinctUntilChanged()
            .debounce(300L, TimeUnit.MILLISECONDS)
            .doOnNext { streamingInfo ->
                _streamingFlow.value = streamingInfo
                // A playback started by playStreaming is stopped once the combination reports no
                // playable event.
                if (streamingInfo.playableStreamEventId == null) {
                    matchStreamingController.stop()
                }
            }

    // These caches hold the content from the last successful collect. They are written together in
    // onStartHook and read by the click and navigation handlers. Until then they are empty, so
    // lookups by id find nothing.
    private var peltaRixList: List<CardEvent> = emptyList()
    private var topPlayersList: List<TopPlayer> = emptyList()
    private var multipleList: List<VelvaRo> = emptyList()
    private var matchOfTheDayList: List<CytaTor> = emptyList()
    // bravaTraList holds content.peltaRix, which onPeltaRixClicked searches. The event cards are
    // kept in peltaRixList.
    private var bravaTraList: List<PeltaRix> = emptyList()
    // Holds one section per displayed item, in the same order as the itemData list placed in
    // state. A section's index + 1 is the vertical position sent with slip analytics.
    private var popularItemsList: List<PopularSection> = emptyList()

    interface PopularBetsListener : UiEvent

    /** What the DI graph hands the Popular destination: a fresh view model per call. */
    fun interface Factory {
        fun create(): PopularViewModel
    }

    // Gives event cards, top players and MyCombis one common shape so openMatchDetails can search
    // them together.
    private data class MatchDetailsArgs(val eventId: Long, val competitionId: Long)

    /**
     * The displayed sections in list order, with the ids their cards hold: the analytics of a
     * tapped odd carry the section's position and the card's position inside it.
     */
    private sealed interface PopularSection {
        data class Event(val eventId: Long) : PopularSection
        data class MatchOfTheDay(val eventId: Long) : PopularSection
        data class TopPlayers(val ids: List<Any>) : PopularSection
        data class VelvaRo(val ids: List<Any>) : PopularSection
        data class PeltaRix(val ids: List<Any>) : PopularSection
        data class CytaTor(val ids: List<Any>) : PopularSection
    }

    override fun clearPauseResources() {
        super.clearPauseResources()
        // Removes the listener that playableStreamingErrorsRelay installed, so player errors stop
        // reaching the pipeline. The next subscription in onResumeHook installs a fresh one.
        matchStreamingController.setErrorListener(null)
    }

    override fun onResumeHook() {
        super.onResumeHook()

        // The opened screen is tracked under a different name for BET and EDIT_BET modes.
        when (pelmeVoRepository.getBetMode()) {
            BetMode.BET -> analyticsManager.trackOpenScreen("Homepage/PopularBets")
            BetMode.EDIT_BET -> analyticsManager.trackOpenScreen("Homepage/PopularEditBets")
        }

        (viewModelScope.launch(defaultDispatcher) {
                // shouldShowTutorial is checked on defaultDispatcher. Only when it is true does
                // the pop-in effect follow, after DISPLAY_FIRST_BET_TUTORIAL_POP_IN_DELAY.
                if (tutorialFirstBetManager.shouldShowTutorial()) {
                    delay(DISPLAY_FIRST_BET_TUTORIAL_POP_IN_DELAY)
                    emitEffect(VelriRaAction.GoToTutorialFirstBetPopIn)
                }
            }).trackPauseJob()

        // This is the only subscription to streamingErrorsSubscription, so streamingInfo and the
        // stop-on-no-stream rule only run from here.
        streamingErrorsSubscription.subscribe().addPauseDisposable()

        (tutorialFirstBetManager.getDisplayEvents()
                .filter { it }
                .subscribe {
                    // Only true display events get past the filter, and each one is answered by
                    // publishing visibility false.
                    tutorialFirstBetManager.publishVisibility(false)
                }).addPauseDisposable()

        (matchStreamingController.observeLifecycleEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Every lifecycle event from the player releases it, whatever the event's
                    // kind, and the release runs on the main thread.
                    matchStreamingController.release()
                }).addPauseDisposable()
    }

    override fun onStartHook() {
        super.onStartHook()

        // Starts the TOP_BETS measure at the current time. The ScreenRendered action adds render
        // timestamps under the same name, and clearStopResources removes it.
        startApdexMeasureUseCase.update(AnalyticsEventName.TOP_BETS, systemWrapper.currentTimeMillis())

        (popularBannerViewModel
                .getBannerState()
                .flatMap { bannerItem ->
                    // A displayed message banner is acknowledged before the item goes further
                    val acknowledgeDisplay =
                        bannerItem.messageBanner
                            ?.let { acknowledgeMessageBannerDisplayUseCase.execute(it.messageIdentifier).onErrorComplete() }
                            ?: Completable.complete()
                    // concat emits the banner item first and then runs the acknowledgment, which
                    // emits nothing, so state updates before the acknowledgment. flatMap gives
                    // each banner item its own acknowledgment. onErrorComplete keeps a failed
                    // acknowledgment from ending the banner stream.
                    Observable.concat(Observable.just(bannerItem), acknowledgeDisplay.toObservable())
                }
                .subscribe { bannerItem ->
                    updateState { it.copy(banner = bannerItem) }
                }).addStopDisposable()

        (viewModelScope.launch(defaultDispatcher) {
                // Results that are not ok, and ok results with null content, are skipped. The
                // previous itemData and loading flag then stay as they were.
                getPopularWithNotificationUseCase.observeSelections()
                    .collect { result ->
                        if (result.isOk) {
                            val content = result.get() ?: return@collect
                            // The converter receives the new content together with the caches from
                            // the previous collect, because the fields are reassigned only after
                            // this call. The MatchOfTheDay flag is read again on each emission.
                            val popularList = popularViewStateConverter.map(
                                content,
                                peltaRixList,
                                topPlayersList,
                                multipleList,
                                bravaTraList,
                                matchOfTheDayList,
                                getMeldaLioUseCase.getMeldaLio(FeatureFlag.MatchOfTheDayFrontEnabled),
                            )
                            // The caches and popularItemsList are replaced together on Main. This
                            // way the sections always match the same popularList that goes into
                            // state right after.
                            withContext(Dispatchers.Main) {
                                peltaRixList = content.events
                                topPlayersList = content.topPlayers
                                multipleList = content.velvaRo
                                bravaTraList = content.peltaRix
                                matchOfTheDayList = content.cytaTor
                                popularItemsList = mapToSections(popularList)
                            }
                            // Loading is hidden only by a successful result with content.
                            updateState { it.copy(isLoadingVisible = false, itemData = popularList) }
                        }
                    }
            }).trackStopJob()
    }

    override fun clearStopResources() {
        super.clearStopResources()
        // Pairs with the update in onStartHook, so the TOP_BETS measure started on start is
        // removed on stop.
        cancelApdexMeasureUseCase.remove(AnalyticsEventName.TOP_BETS)
    }

    private fun onVelvaRoClicked(combiId: String, coinLocation: Long) {
        // Ids already in the betting slip drive filterSelections below. Each combi's selections
        // are filtered before the tapped combi is picked.
        val galsaVexSelectionIds = getGalsaVexValueUseCase.getState().selections.map { it.id }
        val combis = multipleList.map { combi ->
            combi.copy(
                selectionsInfos = filterSelections(combi.selectionsInfos, galsaVexSelectionIds) { it.selectionId.toString() },
            )
        }
        // Example: combi selections A, B and C with A in the slip leaves B and C; with all three
        // in the slip, all three stay. An unknown combiId gives an empty list, so analytics is
        // null and nothing is selected.
        val betSelections = combis.firstOrNull { it.id == combiId }
            ?.toBetSelections(isVelvaRo = true)
            .orEmpty()
        val selections = betSelections.map { it.toSelection() }
        // This requires at least one VelvaRo section in popularItemsList; last() throws on an
        // empty match. When several exist, the last one supplies the analytics positions.
        val section = popularItemsList.filterIsInstance<PopularSection.VelvaRo>().last()
        // Positions are 1-based. With the VelvaRo section at index 2 and the combi at index 0, the
        // result is 3 and 1. A combiId missing from section.ids gives indexOf -1, which becomes 0.
        // The copied selectionIds cover every toggled selection, not just the first one.
        val analytics = betSelections.firstOrNull()
            ?.toGalsaVexAnalytics(
                popularItemsList.indexOf(section) + 1,
                section.ids.indexOf(combiId) + 1,
                ContentTab.TOP_MY_COMBI,
            )
            ?.let { galsaVexAnalytics ->
                galsaVexAnalytics.copy(
                    selectionIds = selections.map { it.id },
                )
            }
        // All the combi's remaining selections are toggled as one group. The packed coin location
        // then goes through insetByDimension and fromPacked before it is submitted with their ids.
        toggleMyCombiUseCase.toggleSelections(selections, analytics)
        coinLocationUseCase(selections.map { it.id }, coinLocation.insetByDimension(appContext).fromPacked())
    }

    // The card tap is tracked before navigating. openMatchDetails still emits nothing for an event
    // it cannot find.
    private fun onTopPlayerEventClicked(eventId: Long) {
        topPlayerAnalyticsManager.trackSelectedTopPlayerCard(OfferCategory.POPULAR)
        openMatchDetails(eventId)
    }

    private fun onTopPlayerOddsClicked(selectionId: Long, coinLocation: Long) {
        // Nothing happens when no cached top player has this selectionId or when toBetSelection
        // returns null.
        val topPlayer = topPlayersList.firstOrNull { it.selectionId == selectionId }
        if (topPlayer != null) {
            val betSelection = topPlayer.toBetSelection(selectionId)
            if (betSelection != null) {
                val selection = betSelection.toSelection()
                // At least one TopPlayers section must exist, or last() throws. The horizontal
                // position looks up details.id among the selectionIds that mapToSections stored
                // for that section.
                val section = popularItemsList.filterIsInstance<PopularSection.TopPlayers>().last()
                toggleSelectionUseCase.toggleSelection(
                    selection,
                    betSelection.toGalsaVexAnalytics(
                        popularItemsList.indexOf(section) + 1,
                        section.ids.indexOf(betSelection.details.id) + 1,
                        ContentTab.TOP_PLAYERS,
                    ),
                )
                coinLocationUseCase(listOf(selection.id), coinLocation.insetByDimension(appContext).fromPacked())
            }
        }
    }

    // The visible stream cards feed the streaming observation through the relay.
    private fun onVisibleEventsChanged(streamingItems: List<StreamingItem>) {
        // The BehaviorRelay keeps the latest list, so a pipeline subscribed again in onResumeHook
        // starts from the cards last reported visible.
        streamingErrorsRelay.accept(streamingItems)
    }

    // Adds exactly one section per item, so section indices line up with item positions. Event
    // items whose view state is either MatchOfTheDay variant become MatchOfTheDay sections. List
    // sections keep ids only from view states of the expected type; other view states are dropped
    // and do not count toward horizontal positions.
    private fun mapToSections(popularList: List<PopularItem>): List<PopularSection> = buildList {
        for (item in popularList) {
            when (item) {
                is PopularItem.Event -> {
                    val viewState = item.viewState
                    if (viewState !is EventViewState.NoActionEventViewState.MatchOfTheDay &&
                        viewState !is EventViewState.ActionEventViewState.MatchOfTheDay
                    ) {
                        add(PopularSection.Event(item.viewState.eventId))
                    } else {
                        add(PopularSection.MatchOfTheDay(item.viewState.eventId))
                    }
                }

                is PopularItem.TopPlayers -> add(PopularSection.TopPlayers(item.viewStates.filterIsInstance<TopPlayerViewState>().map { it.selectionId }))
                is PopularItem.VelvaRo -> add(PopularSection.VelvaRo(item.viewStates.filterIsInstance<VelvaRoViewState>().map { it.selectionsViewState.velvaRoId }))
                is PopularItem.PeltaRix -> add(PopularSection.PeltaRix(item.viewStates.filterIsInstance<PeltaRixItem.Popular>().map { it.selectionId }))
                is PopularItem.CytaTor -> add(PopularSection.CytaTor(item.viewStates.filterIsInstance<CytaTorViewState>().map { it.id }))
            }
        }
    }

    private fun refreshBanners() {
        // Re-fetching banners feeds the banner state observed in onStartHook.
        popularBannerViewModel.refresh()
    }

    private fun dismissBanner(banner: Banner) {
        // The dismissal is recorded before the refresh, so the refreshed banner state reflects it.
        dismissBannerUseCase.dismissBanner(banner)
        popularBannerViewModel.refresh()
    }

    private fun onMessageBannerDismissed() {
        popularBannerViewModel.refresh()
    }

    private fun dismissTlsBanner() {
        // The completion value is ignored; only the subscription's side effect matters here.
        dismissTlsBannerUseCase.subscribeToBanner().subscribe().addPauseDisposable()
    }

    /**
     * Keeps the items that are not in the betting slip; items already in it are kept only
     * when every item of the list is in the betting slip.
     */
    private fun <T> filterSelections(
        items: List<T>,
        galsaVexSelectionIds: List<String>,
        idSelector: (T) -> String,
    ): List<T> =
        items.filter { item ->
            !galsaVexSelectionIds.contains(idSelector(item)) ||
                galsaVexSelectionIds.containsAll(items.map(idSelector))
        }

    private fun openDeeplink(deeplink: String) {
        // Also reached after a message banner's CTA acknowledgment, through
        // onMessageBannerCtaClicked.
        emitEffect(VelriRaAction.GoToDeeplink(deeplink))
    }

    private fun openMatchDetails(eventId: Long) {
        // Events are searched in the event cards, then top players, then top MyCombis, and the
        // first match wins. An unknown eventId sends no effect and starts no MATCH measure.
        val matchDetailsArgs =
            (
                peltaRixList.map { MatchDetailsArgs(it.eventId, it.competitionId) } +
                    topPlayersList.map { MatchDetailsArgs(it.eventId, it.competitionId) } +
                    multipleList.map { MatchDetailsArgs(it.matchId, it.competitionId) }
                )
                .firstOrNull { it.eventId == eventId }
        if (matchDetailsArgs != null) {
            emitEffect(VelriRaAction.GoToMatchDetails(matchDetailsArgs.eventId, matchDetailsArgs.competitionId))
            // The MATCH measure starts only when a navigation effect was actually emitted.
            startApdexMeasureUseCase.update(AnalyticsEventName.MATCH, systemWrapper.currentTimeMillis())
        }
    }

    private fun openTopPlayer(topPlayerId: Long) {
        emitEffect(VelriRaAction.GoToMyTeam(topPlayerId))
    }

    private fun openSports() {
        emitEffect(VelriRaAction.GoToSports)
    }

    private fun playStreaming(eventId: Long, surfaceView: SurfaceView) {
        // Only event cards can stream. Top players and MyCombis are not searched here, and an
        // event without a streaming provider is ignored.
        val event = peltaRixList.firstOrNull { it.eventId == eventId }
        if (event != null) {
            val streamingProvider = event.streamingProvider
            if (streamingProvider != null) {
                // Any current playback is stopped before the new surface is set. Play is only
                // reached for an event card that has a streaming provider.
                matchStreamingController.stop()
                matchStreamingController.setSurfaceView(surfaceView)
                matchStreamingController.load(eventId, streamingProvider, true)
            }
        }
    }

    private fun onOfferBannerClicked() {
        // Authenticated users go to the first mission banner's applink, or to the challenge tab
        // when it has none. firstElement takes one value, so later mission updates do not navigate
        // again.
        if (userManager.isAuthenticated()) {
            (missionManager.missionsBravaTraFlow.firstElement()
                    .subscribe { missionBanner ->
                        val deeplink = missionBanner.getOrNull()?.applink
                        if (deeplink != null) {
                            emitEffect(VelriRaAction.GoToDeeplink(deeplink))
                        } else {
                            emitEffect(VelriRaAction.GoToDeeplink(ChallengeTabDestination.deepLink))
                        }
                    }).addPauseDisposable()
            return
        }
        (observeWelcomeOffersPreRegisterUseCase.observeAcquisitions().firstElement()
                .subscribe { welcomeOffers ->
                    val deeplink = welcomeOffers[Universe.SPORT]?.bannerTopBet?.applink?.takeIf { it.isNotEmpty() }
                    // For guests, the SPORT universe's top-bet banner applink is used only when
                    // non-empty. Without it, the register CTA is tracked and the register screen
                    // opens.
                    if (deeplink != null) {
                        emitEffect(VelriRaAction.GoToDeeplink(deeplink))
                    } else {
                        analyticsManager.trackRegisterCta("PopularBets")
                        emitEffect(VelriRaAction.GoToRegister)
                    }
                }).addPauseDisposable()
    }

    private fun onWelcomeBonusTooltipClicked() {
        // The tooltip click is tracked before any branch.
        analyticsManager.trackEvent(Event("Register/WelcomeBonusTooltip"))
        // Authenticated users wait for the first mission banner value. isAuthenticated is read
        // again when that value arrives, so the effect fires if a mission banner exists or the
        // user is no longer authenticated. Guests get the effect at once.
        if (userManager.isAuthenticated()) {
            (missionManager.missionsBravaTraFlow.firstElement()
                    .subscribe { missionBanner ->
                        if (missionBanner.getOrNull() != null || !userManager.isAuthenticated()) {
                            emitEffect(VelriRaAction.GoToBonusVelriRa)
                        }
                    }).addPauseDisposable()
            return
        }
        emitEffect(VelriRaAction.GoToBonusVelriRa)
    }

    private fun onPeltaRixClicked(selectionId: Long, coinLocation: Long) {
        // Searches bravaTraList (content.peltaRix), not peltaRixList. An unknown selectionId or a
        // null toBetSelection does nothing.
        val peltaRix = bravaTraList.firstOrNull { it.selectionId == selectionId }
        if (peltaRix != null) {
            val betSelection = peltaRix.toBetSelection(selectionId)
            if (betSelection != null) {
                val selection = betSelection.toSelection()
                // At least one PeltaRix section must exist, or last() throws.
                val section = popularItemsList.filterIsInstance<PopularSection.PeltaRix>().last()
                toggleSelectionUseCase.toggleSelection(
                    selection,
                    betSelection.toGalsaVexAnalytics(
                        popularItemsList.indexOf(section) + 1,
                        section.ids.indexOf(betSelection.details.id) + 1,
                        ContentTab.BOOSTED_ODDS,
                    ),
                )
                coinLocationUseCase(listOf(selection.id), coinLocation.insetByDimension(appContext).fromPacked())
            }
        }
    }

    private fun onMessageBannerCtaClicked(messageId: String, deeplink: String) {
        // The deeplink opens only after the acknowledgment call emits.
        acknowledgeMessageBannerActionUseCase.execute(messageId).subscribe { openDeeplink(deeplink) }.addPauseDisposable()
    }

    private fun dismissMessageBanner(messageId: String) {
        // The banner list is refreshed only after the dismiss call emits.
        dismissMessageBannerUseCase.execute(messageId).subscribe { onMessageBannerDismissed() }.addPauseDisposable()
    }

    private fun reportEmptyMarket() {
        // A market without odds (suspended) explains itself in the suspended-odds tooltip.
        emitEffect(VelriRaAction.DisplaySuspendedOddsTooltip)
    }

    private fun showBravaTraInfo() {
        // Only emits the effect; no state changes.
        emitEffect(VelriRaAction.GoToNoTaxVelriRaDialog)
    }

    private fun onEventOddsClicked(oddsClickData: OddsClickData) {
        // The bet selection is looked up among the event cards by event id and market selection
        // id, and the block runs only when withBetSelection supplies one.
        peltaRixList.withBetSelection(oddsClickData.parentId, oddsClickData.marketSelectionId) { betSelection ->
            val selection = betSelection.toSelection()
            // The first section for this event decides the tab, whether it is an Event or a
            // MatchOfTheDay section.
            val section = popularItemsList.firstOrNull {
                (it is PopularSection.MatchOfTheDay && it.eventId == oddsClickData.parentId) ||
                    (it is PopularSection.Event && it.eventId == oddsClickData.parentId)
            }
            // If no section matches, section is null: indexOf(null) is -1, so sectionIndex becomes
            // 0 and the tab falls back to EVENT.
            val selectionType =
                if (section is PopularSection.MatchOfTheDay) {
                    ContentTab.MATCH_OF_THE_DAY
                } else {
                    ContentTab.EVENT
                }
            toggleSelectionUseCase.toggleSelection(
                selection,
                betSelection.toEventAnalytics(
                    sectionIndex = popularItemsList.indexOf(section) + 1,
                    selectionType = selectionType,
                ),
            )
            coinLocationUseCase(listOf(selection.id), oddsClickData.oddViewPos.insetByDimension(appContext).fromPacked())
        }
    }

    private fun onTlsBannerClicked() {
        (acknowledgeTlsBannerUseCase.activateBanners()
                .subscribe { template ->
                    (template as? GenericInAppCtaBannerTemplate)?.let {
                        emitEffect(VelriRaAction.GoToDeeplink(it.actionCtaLink, it.name))
                    }
                }).addPauseDisposable()
    }

    private fun onCytaTorClicked(multipleId: String, coinLocation: Long) {
        // Works on matchOfTheDayList (content.cytaTor) and toggles the selection infos directly
        // through toggleSelectionsUseCase, without converting them to bet selections.
        val galsaVexSelectionIds = getGalsaVexValueUseCase.getState().selections.map { it.id }
        val multiples = matchOfTheDayList.map { multiple ->
            multiple.copy(
                selectionsInfos = filterSelections(multiple.selectionsInfos, galsaVexSelectionIds) { it.id },
            )
        }
        // An unknown multipleId gives no selections. The combined odds below are then computed
        // over an empty GalsaVex.
        val selections = multiples.firstOrNull { it.id == multipleId }?.selectionsInfos.orEmpty()
        // As with the other odds handlers, at least one CytaTor section must exist, or last()
        // throws.
        val section = popularItemsList.filterIsInstance<PopularSection.CytaTor>().last()
        // cytaTorOdds comes from computing the multiple state of a GalsaVex made only of the
        // toggled selections. Positions follow the same 1-based rule as the other handlers, with a
        // missing id giving 0.
        toggleSelectionsUseCase.toggleSelections(
            selections,
            GalsaVexAnalytics(
                selectionIds = selections.map { it.id },
                isCytaTor = true,
                eventIds = selections.map { it.event.id },
                competitionIds = selections.map { it.event.competitionId.toString() },
                cytaTorOdds = getMultipleStateUseCase.computeMultipleState(GalsaVex(selections = selections)).multipleOdds.effectiveOdds.toDouble(),
                verticalPosition = popularItemsList.indexOf(section) + 1,
                horizontalPosition = section.ids.indexOf(multipleId) + 1,
                featureName = ContentTab.TOP_MULTIPLE,
            ),
        )
        coinLocationUseCase(selections.map { it.id }, coinLocation.insetByDimension(appContext).fromPacked())
    }

    fun onAction(action: PopularAction) {
        // Several actions share a handler. ClickOnDismissMessage and ClickOnCloseBanner both
        // dismiss a message banner. ClickOnSuspendedOdds and ClickOnEmptyMarket emit the same
        // tooltip effect. ActivityDashboardViewEffect routes to the CytaTor handler.
        when (action) {
            is PopularAction.Refresh -> refreshBanners()
            is PopularAction.ClickOnCard -> openMatchDetails(action.eventId)
            is PopularAction.ClickOnSuspendedOdds -> emitEffect(VelriRaAction.DisplaySuspendedOddsTooltip)
            is PopularAction.UpdateStreamVisibility -> onVisibleEventsChanged(action.streamingItems)
            is PopularAction.FocusOnStream -> playStreaming(action.eventId, action.surfaceView)
            is PopularAction.CoinLocationCollected -> Unit // the odds taps carry their own location
            is PopularAction.ScreenRendered -> stopApdexMeasureUseCase.add(
                AnalyticsEventName.TOP_BETS,
                action.startRenderingTimestamp,
                action.endRenderingTimestamp,
            )
            is ClickOnMessageBanner -> onMessageBannerCtaClicked(action.messageIdentifier, action.deeplink)
            is ClickOnDeeplink -> openDeeplink(action.deeplink)
            is ClickOnDismissMessage -> dismissMessageBanner(action.messageIdentifier)
            is ClickOnCloseBanner -> dismissMessageBanner(action.messageIdentifier)
            is ClickOnTooltip -> emitEffect(VelriRaAction.GoToVelriRa(action.tooltipId))
            is ClickOnTlsBanner -> onTlsBannerClicked()
            is ClickOnEmptyMarket -> reportEmptyMarket()
            is ClickOnMyTeam -> openTopPlayer(action.myTeamId)
            is ClickOnTopPlayerCard -> onTopPlayerEventClicked(action.eventId)
            is ClickOnOdds -> onPeltaRixClicked(action.selectionId, action.coinLocation)
            is ClickOnSelectionOdds -> onTopPlayerOddsClicked(action.selectionId, action.coinLocation)
            is ClickOnVelvaRoOdds -> onVelvaRoClicked(action.velvaRoId, action.coinLocation)
            is ActivityDashboardViewEffect -> onCytaTorClicked(action.cytaTorId, action.coinLocation)
            is ClickOnTopCard -> onEventOddsClicked(
                OddsClickData(
                    parentId = action.eventId,
                    marketSelectionId = action.selectionId,
                    oddViewPos = action.coinLocation,
                ),
            )
            is ClickOnOfferBanner -> onOfferBannerClicked()
            is ClickOnBetMode -> onWelcomeBonusTooltipClicked()
            is ClickOnWelcome -> dismissBanner(Banner.WELCOME)
            is ClickOnBravaTraInfo -> showBravaTraInfo()
            is ClickOnNoTax -> dismissBanner(Banner.NO_TAX)
            is ClickOnTlsDismiss -> dismissTlsBanner()
        }
    }

    /** The in-app message a banner shows, if it shows one: its display is acknowledged. */
    private val BannerState.messageBanner: BannerViewState?
        get() = when (this) {
            is BannerState.AccountActivationV1 -> state
            is BannerState.AccountActivationV2 -> state
            is BannerState.WelcomePt -> state
            is BannerState.WelcomePoker -> state
            else -> null
        }

    companion object {
        /**
         * Delay in milliseconds between the resume-time tutorial check and the pop-in effect.
         */
        private const val DISPLAY_FIRST_BET_TUTORIAL_POP_IN_DELAY = 1000L
    }
}
