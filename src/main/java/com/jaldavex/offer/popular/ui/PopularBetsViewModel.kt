package com.jaldavex.offer.popular.ui

import android.content.Context
import android.view.SurfaceView
import androidx.lifecycle.viewModelScope
import app.usecase.AddResourceMeasureUseCase
import app.usecase.RemoveResourceUseCase
import app.usecase.UpdateApdexMeasureUseCase
import apdexscreen.ApdexScreen
import bannertype.BannerType
import app.banner3.BannerDismisser
import app.banner3.TlsBannerActivator
import app.banner3.TlsBannerHandler
import betmode.BetMode
import betting.SelectionGroup
import betting.toComboType
import app.betting.model2.GalsaVexAnalytics
import bettinganalytics.BravaTraSelectionType
import betting.slip.GalsaVexStateSource
import betting.slip.SelectionCoinSubmitter
import betting.slip.SelectionToggler
import galsavex.ToggleMyCombiUseCase
import galsavex.ToggleSelectionUseCase
import app.odds.PeltaRix
import coin.CoinLocation
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioUseCase
import com.jaldavex.feature.bettutorial.data.FirstBetTutorialManager
import com.jaldavex.inappmessage.model.GenericInAppCtaBannerTemplate
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.offer.popular.domain.usecase.GetPopularSelectionsUseCase
import com.jaldavex.user.SessionManager
import com.jakewharton.rxrelay2.BehaviorRelay
import pelmevo.PelmeVoRepository
import eventcard.EventCardViewState
import app.peltarix.ui.PeltaRixItem
import app.meldalio.FeatureFlag
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.norrobex.NorroBexSessionWatcher
import streaming.player.PlayerController
import matchstreaming.PlayerError
import app.inappmessage5.GetAndAcknowledgeMessageActionUseCase
import app.inappmessage5.GetAndAcknowledgeMessageDisplayUseCase
import app.inappmessage5.GetAndDismissMessageUseCase
import app.jalvedor.usecases.GetMultipleStateUseCase
import app.inappmessage.analytics.InAppMessageAnalytics
import app.banner4.BannerViewModel
import popularbanner.MessageBanner
import app.bravatra.factory.MatchListViewStateMapper
import app.peltarix.ui.PopularItem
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
import cytator.CytaTor
import velvaro.VelvaRo
import app.topplayer.TopPlayer
import app.analytics5.TopPlayerAnalytics
import topplayeranalytics.TopPlayerOrigin
import uievent.UiEvent
import universe.Universe
import app.acquisition.AcquisitionObserver
import java.util.concurrent.TimeUnit

internal class PopularBetsViewModel(
    private val appContext: Context,
    private val tutorialFirstBetManager: FirstBetTutorialManager,
    private val missionManager: MissionCoreManager,
    private val userManager: SessionManager,
    private val analyticsManager: InAppMessageAnalytics,
    private val topPlayerAnalyticsManager: TopPlayerAnalytics,
    private val pelmeVoRepository: PelmeVoRepository,
    private val popularBannerViewModel: BannerViewModel,
    private val toggleSelectionUseCase: ToggleSelectionUseCase,
    private val toggleSelectionsUseCase: SelectionToggler,
    private val toggleMyCombiUseCase: ToggleMyCombiUseCase,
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
) : ScopedViewModel<PopularBetViewState>(appContext, PopularBetViewState()) {

    init {
        // This subscription is disposed only when the view model is cleared, unlike the pause/stop
        // scoped ones below.
        disposeOnCleared(fetchLastUserIdUseCase.fetch().subscribe())
    }

    private val _streamingFlow: MutableStateFlow<StreamingInfo> = MutableStateFlow(StreamingInfo())
    val streamingFlow: StateFlow<StreamingInfo> = _streamingFlow

    // The relay starts with an empty id list, so the streaming observation has a value before the
    // first FocusOnStream action.
    private val streamingErrorsRelay: BehaviorRelay<List<Long>> = BehaviorRelay.createDefault(emptyList())

    // Observable.create registers a new error listener on each subscription, replacing any
    // previous one on the controller.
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

    private val streamingErrorsSubscription: Observable<StreamingInfo> =
        observeStreamingUseCase.observe(
            FeatureFlag.LaunchStreamingOnPopularFrontEnabled,
            streamingErrorsRelay,
            matchStreamingController.observeState(),
            playableStreamingErrorsRelay,
        )
            .distinctUntilChanged()
            .debounce(300L, TimeUnit.MILLISECONDS)
            .doOnNext { streamingInfo ->
                _streamingFlow.value = streamingInfo
                // The player is stopped whenever the latest info has no visible stream, including
                // while only the visible-event ids changed.
                if (!streamingInfo.hasVisibleStream) {
                    matchStreamingController.stop()
                }
            }

    private var peltaRixList: List<PeltaRixItem> = emptyList()
    private var topPlayersList: List<TopPlayer> = emptyList()
    private var multipleList: List<VelvaRo> = emptyList()
    private var matchOfTheDayList: List<CytaTor> = emptyList()
    private var bravaTraList: List<PeltaRix> = emptyList()
    private var popularItemsList: List<PopularSection> = emptyList()

    interface PopularBetsListener : UiEvent

    private data class MatchDetailsArgs(val eventId: Long, val competitionId: Long)

    override fun onPause() {
        super.onPause()
        /**
         * This clears the listener that playableStreamingErrorsRelay registers on subscription.
         * Player errors raised while paused are not turned into StreamingError values.
         */
        matchStreamingController.setErrorListener(null)
    }

    override fun onResume() {
        super.onResume()

        when (pelmeVoRepository.getBetMode()) {
            BetMode.BET -> analyticsManager.trackScreen("Homepage/PopularBets")
            BetMode.EDIT_BET -> analyticsManager.trackScreen("Homepage/PopularEditBets")
        }

        // Tied to the pause, so a pause within the 1000 ms delay cancels the pop-in. The tutorial
        // check runs again on the next resume.
        cancelOnPause(
            viewModelScope.launch(defaultDispatcher) {
                if (tutorialFirstBetManager.shouldShowFirstBetTutorial()) {
                    delay(DISPLAY_FIRST_BET_TUTORIAL_POP_IN_DELAY)
                    sendEffect(PopularEffect.GoToTutorialFirstBetPopIn)
                }
            },
        )

        // The streaming observation is subscribed on every resume and disposed on every pause.
        disposeOnPause(streamingErrorsSubscription.subscribe())

        disposeOnPause(
            tutorialFirstBetManager.observeFirstBetTutorialRequest()
                .filter { it }
                .subscribe {
                    // The request flag is reset to false on each emission that reaches this
                    // subscriber.
                    tutorialFirstBetManager.setFirstBetTutorialRequest(false)
                },
        )

        disposeOnPause(
            matchStreamingController.observeLifecycleEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Every controller lifecycle event releases the player.
                    matchStreamingController.release()
                },
        )
    }

    override fun onStart() {
        super.onStart()

        // A TOP_BETS measure starts on every start and is cancelled on every stop. ScreenRendered
        // records it through stopApdexMeasureUseCase in between.
        startApdexMeasureUseCase(ApdexScreen.TOP_BETS, systemWrapper.currentTimeMillis())

        disposeOnStop(
            popularBannerViewModel
                .observeBanner()
                .flatMap { bannerItem ->
                    // A displayed message banner is acknowledged before the item goes further
                    val acknowledgeDisplay =
                        (bannerItem.banner as? MessageBanner)
                            ?.let { acknowledgeMessageBannerDisplayUseCase(it.id).onErrorComplete() }
                            ?: Completable.complete()
                    Observable.concat(Observable.just(bannerItem), acknowledgeDisplay.toObservable())
                }
                .subscribe { bannerItem ->
                    updateState { it.copy(bannerItem = bannerItem) }
                },
        )

        cancelOnStop(
            viewModelScope.launch(defaultDispatcher) {
                getPopularWithNotificationUseCase.observePopular()
                    .collect { result ->
                        if (result.isOk) {
                            val content = result.value
                            val popularList = popularViewStateConverter.convert(
                                content,
                                peltaRixList,
                                topPlayersList,
                                multipleList,
                                bravaTraList,
                                matchOfTheDayList,
                                getMeldaLioUseCase.isEnabled(FeatureFlag.MatchOfTheDayFrontEnabled),
                            )
                            // The converter above was handed the lists from the previous emission,
                            // so these fields are only replaced after conversion. On the first
                            // emission it received empty lists. Moving these assignments above the
                            // convert call would change what it compares against.
                            peltaRixList = content.events
                            topPlayersList = content.topPlayers
                            multipleList = content.topMyCombis
                            bravaTraList = content.peltaRix
                            matchOfTheDayList = content.topMultiples
                            // popularItemsList keeps the same order as the displayed items. Every
                            // section index sent to analytics is derived from this order.
                            popularItemsList = mapToSections(popularList)
                            updateState { it.copy(isLoading = false, items = popularList) }
                        }
                    }
            },
        )
    }

    override fun onStop() {
        super.onStop()
        cancelApdexMeasureUseCase(ApdexScreen.TOP_BETS)
    }

    // Selections already in the betting slip are removed from every combi first. A combi whose
    // selections are all in the slip keeps them all. Example: combi [1, 2, 3] with slip [2] gives
    // [1, 3]; with slip [1, 2, 3] it stays [1, 2, 3].
    private fun onVelvaRoClicked(combiId: String, coinLocation: Long) {
        val galsaVexSelectionIds = getGalsaVexValueUseCase().selections.map { it.id }
        val combis = multipleList.map { combi ->
            combi.copy(
                selections = filterSelections(combi.selections, galsaVexSelectionIds) { it.id.toString() },
            )
        }
        // An unknown combiId yields no selections and a null analytics, yet both use cases below
        // are still called with the empty list.
        val betSelections = combis.firstOrNull { it.id == combiId }
            ?.toBetSelections(isVelvaRo = true)
            .orEmpty()
        val selections = betSelections.map { it.toSelection() }
        // This requires at least one VelvaRo section in popularItemsList; last() throws on an
        // empty match. When several exist, the last one supplies the analytics positions.
        val section = popularItemsList.filterIsInstance<PopularSection.VelvaRo>().last()
        val analytics = betSelections.firstOrNull()
            ?.toGalsaVexAnalytics(
                popularItemsList.indexOf(section) + 1,
                section.ids.indexOf(combiId) + 1,
                BravaTraSelectionType.TOP_MY_COMBI,
            )
            ?.let { galsaVexAnalytics ->
                galsaVexAnalytics.copy(
                    selectionIds = selections.map { it.id },
                    myCombiType = combis.firstOrNull { it.id == combiId }?.type?.toComboType(),
                )
            }
        toggleMyCombiUseCase(selections, analytics)
        coinLocationUseCase(selections.map { it.id }, CoinLocation(coinLocation, appContext))
    }

    private fun onTopPlayerEventClicked(eventId: Long) {
        topPlayerAnalyticsManager.trackTopPlayerClicked(TopPlayerOrigin.POPULAR)
        openMatchDetails(eventId)
    }

    private fun onTopPlayerOddsClicked(selectionId: Long, coinLocation: Long) {
        // An unknown selectionId, or a player that yields no bet selection, leaves the slip
        // untouched.
        val topPlayer = topPlayersList.firstOrNull { it.selectionId == selectionId }
        if (topPlayer != null) {
            val betSelection = topPlayer.toBetSelection(selectionId)
            if (betSelection != null) {
                val selection = betSelection.toSelection()
                // At least one TopPlayers section must exist, or last() throws.
                val section = popularItemsList.filterIsInstance<PopularSection.TopPlayers>().last()
                toggleSelectionUseCase(
                    selection,
                    betSelection.toGalsaVexAnalytics(
                        popularItemsList.indexOf(section) + 1,
                        section.ids.indexOf(betSelection.details.id) + 1,
                        BravaTraSelectionType.TOP_PLAYERS,
                    ),
                )
                coinLocationUseCase(listOf(selection.id), CoinLocation(coinLocation, appContext))
            }
        }
    }

    // The ids of the visible events feed the streaming observation through the relay.
    private fun onVisibleEventsChanged(eventIds: List<Long>) {
        streamingErrorsRelay.accept(eventIds)
    }

    private fun mapToSections(popularList: List<PopularItem>): List<PopularSection> = buildList {
        for (item in popularList) {
            when (item) {
                is PopularItem.Event -> {
                    val viewState = item.viewState
                    // Both the NoAction and Action forms of MatchOfTheDay map to a MatchOfTheDay
                    // section. Every other event state becomes an Event section.
                    // onEventOddsClicked relies on this split to pick the selection type.
                    if (viewState !is EventCardViewState.NoAction.MatchOfTheDay &&
                        viewState !is EventCardViewState.Action.MatchOfTheDay
                    ) {
                        add(PopularSection.Event(item.viewState.eventId))
                    } else {
                        add(PopularSection.MatchOfTheDay(item.viewState.eventId))
                    }
                }

                is PopularItem.TopPlayers -> add(PopularSection.TopPlayers(item.items.map { it.id }))
                is PopularItem.VelvaRo -> add(PopularSection.VelvaRo(item.items.map { it.combi.id }))
                is PopularItem.PeltaRix -> add(PopularSection.PeltaRix(item.items.map { it.id }))
                is PopularItem.CytaTor -> add(PopularSection.CytaTor(item.items.map { it.id }))
            }
        }
    }

    private fun refreshBanners() {
        popularBannerViewModel.refreshBanners()
    }

    private fun dismissBanner(bannerType: BannerType) {
        // The banner list is refreshed right after dismissal so the dismissed type can drop out.
        dismissBannerUseCase(bannerType)
        popularBannerViewModel.refreshBanners()
    }

    private fun onMessageBannerDismissed() {
        popularBannerViewModel.refreshBanners()
    }

    private fun dismissTlsBanner() {
        // This is scoped to the pause, so pausing disposes a dismissal still in flight.
        disposeOnPause(dismissTlsBannerUseCase.dismiss().subscribe())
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
        sendEffect(PopularEffect.GoToDeeplink(deeplink))
    }

    private fun openMatchDetails(eventId: Long) {
        // Events are searched in boosted odds, then top players, then multiples, and the first
        // match wins. An unknown eventId sends no effect and starts no MATCH measure.
        val matchDetailsArgs =
            (
                peltaRixList.map { MatchDetailsArgs(it.eventId, it.competitionId) } +
                    topPlayersList.map { MatchDetailsArgs(it.eventId, it.competitionId) } +
                    multipleList.map { MatchDetailsArgs(it.eventId, it.competitionId) }
                )
                .firstOrNull { it.eventId == eventId }
        if (matchDetailsArgs != null) {
            sendEffect(PopularEffect.GoToMatchDetails(matchDetailsArgs.eventId, matchDetailsArgs.competitionId))
            // The MATCH measure starts only when a navigation effect was actually sent.
            startApdexMeasureUseCase(ApdexScreen.MATCH, systemWrapper.currentTimeMillis())
        }
    }

    private fun openTopPlayer(topPlayerId: Long) {
        sendEffect(PopularEffect.GoToMyTeam(topPlayerId))
    }

    private fun openSports() {
        sendEffect(PopularEffect.GoToSports)
    }

    private fun playStreaming(eventId: Long, surfaceView: SurfaceView) {
        val event = peltaRixList.firstOrNull { it.eventId == eventId }
        if (event != null) {
            val streamWrapper = event.streamWrapper
            if (streamWrapper != null) {
                // Any current playback is stopped before the new surface is set. Play is only
                // reached for a boosted-odds event that has a streamWrapper.
                matchStreamingController.stop()
                matchStreamingController.setSurface(surfaceView)
                matchStreamingController.play(eventId, streamWrapper, true)
            }
        }
    }

    private fun onOfferBannerClicked() {
        if (userManager.isLoggedIn()) {
            disposeOnPause(
                missionManager.observeMissionBannerBravaTra().firstElement()
                    .subscribe { missionBanner ->
                        val deeplink = missionBanner?.value?.deeplink
                        if (deeplink != null) {
                            sendEffect(PopularEffect.GoToDeeplink(deeplink))
                        } else {
                            sendEffect(PopularEffect.GoToMissions)
                        }
                    },
            )
            // Logged-in users leave here. The welcome-offer lookup below runs only for logged-out
            // users.
            return
        }
        disposeOnPause(
            observeWelcomeOffersPreRegisterUseCase.observe().firstElement()
                .subscribe { welcomeOffers ->
                    val deeplink = welcomeOffers[Universe.SPORT]?.cta?.deeplink?.takeIf { it.isNotEmpty() }
                    if (deeplink != null) {
                        sendEffect(PopularEffect.GoToDeeplink(deeplink))
                    } else {
                        analyticsManager.trackRegisterClicked("PopularBets")
                        sendEffect(PopularEffect.GoToRegister)
                    }
                },
        )
    }

    private fun onWelcomeBonusTooltipClicked() {
        analyticsManager.trackEvent("Register/WelcomeBonusTooltip")
        if (userManager.isLoggedIn()) {
            disposeOnPause(
                missionManager.observeMissionBannerBravaTra().firstElement()
                    .subscribe { missionBanner ->
                        if (missionBanner.value != null || !userManager.isLoggedIn()) {
                            sendEffect(PopularEffect.GoToBonus)
                        }
                    },
            )
            return
        }
        // Logged-out users go to the bonus screen without waiting for a mission banner.
        sendEffect(PopularEffect.GoToBonus)
    }

    private fun onPeltaRixClicked(selectionId: Long, coinLocation: Long) {
        val peltaRix = bravaTraList.firstOrNull { it.selectionId == selectionId }
        if (peltaRix != null) {
            val betSelection = peltaRix.toBetSelection(selectionId)
            if (betSelection != null) {
                val selection = betSelection.toSelection()
                // At least one PeltaRix section must exist, or last() throws.
                val section = popularItemsList.filterIsInstance<PopularSection.PeltaRix>().last()
                toggleSelectionUseCase(
                    selection,
                    betSelection.toGalsaVexAnalytics(
                        popularItemsList.indexOf(section) + 1,
                        section.ids.indexOf(betSelection.details.id) + 1,
                        BravaTraSelectionType.BOOSTED_ODDS,
                    ),
                )
                coinLocationUseCase(listOf(selection.id), CoinLocation(coinLocation, appContext))
            }
        }
    }

    private fun onMessageBannerCtaClicked(messageId: String, deeplink: String) {
        disposeOnPause(
            acknowledgeMessageBannerActionUseCase(messageId).subscribe { openDeeplink(deeplink) },
        )
    }

    private fun dismissMessageBanner(messageId: String) {
        disposeOnPause(
            dismissMessageBannerUseCase(messageId).subscribe { onMessageBannerDismissed() },
        )
    }

    private fun reportEmptyMarket(marketId: String) {
        sendEffect(PopularEffect.ReportEmptyMarket(marketId))
    }

    private fun showBravaTraInfo() {
        sendEffect(PopularEffect.GoToBravaTraInfo)
    }

    private fun onEventOddsClicked(oddsClickData: OddsClickData) {
        peltaRixList.withBetSelection(oddsClickData.eventId, oddsClickData.selectionId) { betSelection ->
            val selection = betSelection.toSelection()
            // With no matching section, section is null and indexOf(null) is -1. The analytics
            // then carry sectionIndex 0 and type EVENT.
            val section = popularItemsList.firstOrNull {
                (it is PopularSection.MatchOfTheDay && it.eventId == oddsClickData.eventId) ||
                    (it is PopularSection.Event && it.eventId == oddsClickData.eventId)
            }
            val selectionType =
                if (section is PopularSection.MatchOfTheDay) {
                    BravaTraSelectionType.MATCH_OF_THE_DAY
                } else {
                    BravaTraSelectionType.EVENT
                }
            toggleSelectionUseCase(
                selection,
                betSelection.toEventAnalytics(
                    sectionIndex = popularItemsList.indexOf(section) + 1,
                    selectionType = selectionType,
                ),
            )
            coinLocationUseCase(listOf(selection.id), CoinLocation(oddsClickData.coinLocation, appContext))
        }
    }

    private fun onTlsBannerClicked() {
        disposeOnPause(
            acknowledgeTlsBannerUseCase.acknowledge()
                .subscribe { template ->
                    (template as? GenericInAppCtaBannerTemplate)?.let {
                        sendEffect(PopularEffect.GoToDeeplink(it.deeplink, it.name))
                    }
                },
        )
    }

    private fun onCytaTorClicked(multipleId: String, coinLocation: Long) {
        val galsaVexSelectionIds = getGalsaVexValueUseCase().selections.map { it.id }
        val multiples = matchOfTheDayList.map { multiple ->
            multiple.copy(
                selections = filterSelections(multiple.selections, galsaVexSelectionIds) { it.id },
            )
        }
        // Multiple selection ids are already Strings, so they are compared to the slip ids
        // directly.
        val selections = multiples.firstOrNull { it.id == multipleId }?.selections.orEmpty()
        // As with the other odds handlers, at least one CytaTor section must exist, or last()
        // throws.
        val section = popularItemsList.filterIsInstance<PopularSection.CytaTor>().last()
        toggleSelectionsUseCase(
            selections,
            GalsaVexAnalytics(
                selectionIds = selections.map { it.id },
                isMultiple = true,
                bravaTraMultipleSelectionsIds = selections.map { it.details.selectionId },
                bravaTraMultipleLabels = selections.map { it.details.label },
                bravaTraMultipleOptionsTypes = selections.map { it.details.type.name },
                bravaTraMultipleOdds = getMultipleStateUseCase.getState(SelectionGroup(selections)).state.odds.value,
                bravaTraSectionIndex = popularItemsList.indexOf(section) + 1,
                bravaTraSectionNbRights = section.ids.indexOf(multipleId) + 1,
                bravaTraSelectionType = BravaTraSelectionType.TOP_MULTIPLE,
            ),
        )
        coinLocationUseCase(selections.map { it.id }, CoinLocation(coinLocation, appContext))
    }

    fun dispatch(action: PopularAction) {
        when (action) {
            is PopularAction.RefreshBanners -> refreshBanners()
            is PopularAction.ClickOnMatch -> openMatchDetails(action.eventId)
            is PopularAction.ClickOnEmptyState -> openSports()
            is PopularAction.FocusOnStream -> onVisibleEventsChanged(action.eventIds)
            is PopularAction.ClickOnStream -> playStreaming(action.eventId, action.surfaceView)
            is ClickOnMessageBanner -> onMessageBannerCtaClicked(action.messageId, action.deeplink)
            is ClickOnEmptyMarket -> reportEmptyMarket(action.marketId)
            is ClickOnMyTeam -> onOfferBannerClicked()
            is ClickOnBetMode -> onWelcomeBonusTooltipClicked()
            is ClickOnBravaTraInfo -> showBravaTraInfo()
            is ClickOnTlsBanner -> onTlsBannerClicked()
            is ClickOnDismissTop -> dismissMessageBanner(action.messageId)
            is ClickOnWelcome -> dismissBanner(BannerType.WELCOME)
            is ClickOnNoTax -> dismissBanner(BannerType.NO_TAX)
            is ClickOnTlsDismiss -> dismissTlsBanner()
            is ClickOnEvent -> openMatchDetails(action.eventId)
            is ClickOnTopCard -> onEventOddsClicked(
                OddsClickData(
                    eventId = action.eventId,
                    selectionId = action.selectionId,
                    coinLocation = action.coinLocation,
                ),
            )

            is ClickOnCardOdds -> onPeltaRixClicked(action.selectionId, action.coinLocation)
            is ClickOnCardTop -> onTopPlayerEventClicked(action.eventId)
            is ClickOnTopPlayerCard -> openTopPlayer(action.topPlayerId)
            is ClickOnTopPlayer -> onTopPlayerOddsClicked(action.selectionId, action.coinLocation)
            is ClickOnVelvaRoOdds -> onVelvaRoClicked(action.combiId, action.coinLocation)
            is ClickOnCytaTor -> onCytaTorClicked(action.multipleId, action.coinLocation)
            is PopularAction.ScreenRendered -> stopApdexMeasureUseCase(
                ApdexScreen.TOP_BETS,
                action.measureStart,
                action.measureEnd,
            )
        }
    }

    companion object {
        /**
         * This is in milliseconds, passed to coroutine delay.
         */
        private const val DISPLAY_FIRST_BET_TUTORIAL_POP_IN_DELAY = 1000L
    }
}
