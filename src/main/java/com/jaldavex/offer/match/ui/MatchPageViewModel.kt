/*
 * Drives the match page header by turning a live stream of match header data into a
 * MatchHeaderViewState and posting one-off MatchViewAction effects for navigation, bottom sheets,
 * popups and layout changes. A private mode (scoreboard, streaming, streaming failure or animated
 * tracker) is the main shared state. Every path that changes it calls refreshViewState, whose
 * buildViewState derives the playback mode, visibility flags and separator from that mode, the
 * last received match and isLive. Subscriptions to the match stream, the resolved stream provider
 * and the player state are created in onResumeHook, together with a player result callback that
 * onPauseHook clears. Login status, player readiness and picture-in-picture seeks are observed
 * from construction, and UI events enter through handleAction and handleNavigation.
 */
package com.jaldavex.offer.match.ui

import app.analytics.matchpage.MatchPageAnalytics
import android.annotation.SuppressLint
import android.content.Context
import android.view.SurfaceView
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.usecase.UpdateApdexMeasureUseCase
import scoreboard.banner.ScoreboardBannerViewStateMapper
import com.jaldavex.architecture.LifecycleHookViewModel
import com.jaldavex.match.domain.LiveMatchClosedException
import com.jaldavex.match.domain.model.event.MatchPreloadedData
import com.jaldavex.streaming.pip.PictureInPictureEvent
import com.jaldavex.streaming.pip.PictureInPictureManager
import com.jaldavex.tactics.separators.SeparatorType
import resources.ConditionsRes
import app.analytics.AnalyticsEventName
import app.extensions.doOnFirstThenRest
import app.extensions.errors
import app.extensions.isTrue
import app.extensions.values
import id.MeldaLioRelays
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import match.event.flow.MatchEventFlowSource
import app.matchheader.MatchHeaderDomain
import app.matchpage.MatchPageGoalScorerMapper
import app.matchpage.MatchPageHeaderButtonsViewState
import app.matchpage.MatchPageHeaderGoalScorerViewState
import app.matchpage.MatchPageHeaderMapper
import app.matchpage.ScoreboardEvent
import app.matchpage.MatchPageHeaderVisibility
import app.match2.MatchStatus
import onboarding.ShouldDisplaySuperSubOnboardingUseCase
import analytics10.MatchPageAction
import analytics10.MatchPageDisplayedEvent
import app.platform.SystemWrapper
import streaming.player.PlayerController
import streaming.player.PlayerResult
import streaming.player.PlayerState
import streaming.player.StreamType
import streaming.player.VolumeController
import build.constants.AppRegulation
import app.scoreboard.MatchScore
import scoreboard.viewstate.ActionStyleMapper
import scoreboard.viewstate.ScoreboardViewStateMapper
import app.ui2.normalize
import scoreboard3.ScoreboardTimerViewState
import scoreboard3.ScoreboardViewState
import scoreboard3.StyledText
import app.resources.ids.StreamingUseCase
import streaming.intro.ApiError
import streaming.StreamingProvider
import streaming.remote.StreamingResult
import ui.style.BannerStyle
import ui.style.IconStyle
import ui.style.ListDensity
import ui.style.StringResources
import app.transientmessage.TransientAppMessage
import widget.config.HeadToHeadWidgetConfiguration
import widget.config.LineupsWidgetConfiguration
import widget.config.LiveStatsWidgetConfiguration
import widget.config.NbaPlayersStatsWidgetConfiguration
import widget.config.OptaWidgetConfiguration
import widget.config.RankingMatchWidgetConfiguration
import app.message.widget.WidgetInfoMapper
import kotlin.time.Duration.Companion.seconds

@SuppressLint("CheckResult")
class MatchPageViewModel(
    private val appContext: Context,
    private val matchAnalyticsManager: MatchPageAnalytics,
    private val streamingManager: StreamingUseCase,
    private val streamingMuteManager: VolumeController,
    private val matchStreamingController: PlayerController,
    private val pictureInPictureManager: PictureInPictureManager,
    private val scoreboardViewStateConverter: ScoreboardViewStateMapper,
    private val scoreboardActionViewStateConverter: ActionStyleMapper,
    private val matchPageHeaderGoalScorerViewStateConverter: MatchPageGoalScorerMapper,
    private val isUserLoggedFunction: () -> Boolean,
    userLoggedRelay: Observable<Boolean>,
    savedStateHandle: SavedStateHandle,
    private val scoreboardBannerViewStateConverter: ScoreboardBannerViewStateMapper,
    private val matchHeaderButtonsViewStateConverter: MatchPageHeaderMapper,
    private val meldaLioManager: MeldaLioRelays,
    private val ufcCenterWidgetConfigurationConverter: WidgetInfoMapper,
    private val shouldDisplaySuperSubOnboardingUseCase: ShouldDisplaySuperSubOnboardingUseCase,
    private val appRegulation: AppRegulation,
    private val getMatchHeaderWithNotificationUseCase: MatchEventFlowSource,
    private val startApdexMeasureUseCase: UpdateApdexMeasureUseCase,
    private val systemWrapper: SystemWrapper,
) : LifecycleHookViewModel<MatchHeaderViewState, MatchViewAction>(
    appContext,
    MatchHeaderViewState(),
) {
    /**
     * Read from the arguments built by createArguments. Until the first match arrives it seeds
     * isLive, and a missing value leaves isLive false.
     */
    private val preloadedData: MatchPreloadedData? = savedStateHandle["preloadedData"]
    private var isLive = preloadedData?.isLive.isTrue
    /**
     * The non-null assertion makes construction fail when the arguments lack an eventId, so every
     * bundle must carry that key as createArguments writes it.
     */
    private val eventId: Long = savedStateHandle.get<Long>("eventId")!!
    private val missionId: String? = savedStateHandle["missionId"]
    private val source: String? = savedStateHandle["source"]

    // State variables
    private var currentMode = MatchPageMode.SCOREBOARD
    /**
     * Set from the header buttons of each received match. Buttons are shown only while this is
     * true and the mode is SCOREBOARD.
     */
    private var isInitialScoreboard = true
    /**
     * The last value from the match stream, null until the first emission. While it is null, the
     * tab, streaming and analytics handlers return early or post nothing.
     */
    private var currentMatch: MatchHeaderDomain? = null
    /**
     * Assigned only by loadStreamingFor and never reset to null in this class, so the first
     * provider decision holds for the ViewModel's lifetime.
     */
    private var streamingState: PlaybackState? = null
    /**
     * The delayed job that hides the streaming controls. scheduleHideStreamingState overwrites it
     * without cancelling it, so callers cancel the previous job first.
     */
    private var pendingJob: Job? = null

    /**
     * Factory hook that lets a caller build the ViewModel from a SavedStateHandle holding the keys
     * written by createArguments.
     */
    interface Listener {
        fun createViewModel(savedStateHandle: SavedStateHandle): MatchPageViewModel
    }

    /**
     * Only STREAMING and STREAMING_FAILURE expose streamingState to the view. ANIMATED maps to the
     * live tracker, and SCOREBOARD maps to no playback.
     */
    private enum class MatchPageMode {
        STREAMING,
        ANIMATED,
        SCOREBOARD,
        STREAMING_FAILURE,
    }

    /**
     * Runs before any resume, so the first state reflects SCOREBOARD mode and the isLive value
     * taken from the preloaded data.
     */
    init {
        refreshViewState()
        // combineLatest emits only after both sources have emitted once, then again on every
        // change of either. The result is true only when the user is logged in and the player
        // reports ready.
        val observables: Observable<Boolean> = Observable.combineLatest<Boolean, Boolean, Boolean>(
            userLoggedRelay,
            matchStreamingController.readyStream,
            { isLogged, shouldAutoPlay -> isLogged && shouldAutoPlay },
        )
        addDisposable(
            observables.subscribe { isLogged ->
                if (isLogged) {
                    // Example: a logged-in user whose player becomes ready enters STREAMING mode
                    // without tapping. A later logout emits false, which stops the player and
                    // falls back to the scoreboard.
                    startStreaming()
                } else {
                    resetToScoreboard()
                }
            },
        )

        // Seeks from the picture-in-picture window for this event bring back the inline streaming
        // mode. Seeks for other events are filtered out.
        addDisposable(
            pictureInPictureManager.seeks
                .filter { it == eventId }
                .subscribe {
                    currentMode = MatchPageMode.STREAMING
                    refreshViewState()
                },
        )
    }

    /**
     * Each resume builds fresh subscriptions. getMatchEventStream is called once per pipeline, so
     * each pipeline collects the match flow separately.
     */
    override fun onResumeHook() {
        // Match stream loading
        addPauseDisposable(
            getMatchEventStream()
                .values()
                .doOnFirstThenRest { matchHeaderDomain ->
                    emitMatchHeader(matchHeaderDomain)
                    // Onboarding is considered only when the flag is on and the match has a
                    // super-sub duration. The suspending check runs in a job tracked for pause.
                    if (meldaLioManager.bettingSuperSubUserFlip.isEnabled) {
                        matchHeaderDomain.superSubDuration?.toInt()?.let { superSubDuration ->
                            trackPauseJob(
                                viewModelScope.launch {
                                    if (shouldDisplaySuperSubOnboardingUseCase.execute()) {
                                        postViewStateAction(
                                            MatchViewAction.ShowSuperSubOnboarding(
                                                superSubDuration,
                                            ),
                                        )
                                    }
                                },
                            )
                        }
                    }
                }
                .subscribe { match ->
                    currentMatch = match
                    val buttonsViewState = matchHeaderButtonsViewStateConverter.toViewState(match)
                    // Only a global score that carries an action yields a styled action line.
                    // Period scores and no score always map to StyledText.None, which also hides
                    // the action row.
                    val actionViewState =
                        when (val score = match.scoreboard.data.score) {
                            is MatchScore.GlobalScore ->
                                score.action?.let {
                                    scoreboardActionViewStateConverter.mapToWidget(
                                        it,
                                        IconStyle.Full,
                                    )
                                } ?: StyledText.None
                            is MatchScore.NoScore -> StyledText.None
                            is MatchScore.PeriodScore -> StyledText.None
                        }
                    isInitialScoreboard = MatchPageHeaderVisibility.isAnyVisible(buttonsViewState)
                    // isLive is updated before updateState, so the banner, the separator and the
                    // final buildViewState pass all see the new status.
                    isLive = match.eventStatus == MatchStatus.Live
                    // Some fields set in this copy (scoreboard view state, separator, mute) are
                    // set again by buildViewState. It recomputes them from currentMatch and
                    // currentMode, which already hold this match, so the mode-dependent values are
                    // the ones kept.
                    updateState { state ->
                        val bannerVS =
                            scoreboardBannerViewStateConverter.map(
                                isLive,
                                match.hasStreaming,
                                match.scoreboard,
                            )
                        val goalScorerVS = matchPageHeaderGoalScorerViewStateConverter.toViewState(match.scoreboard)
                        val scoreboardVS = buildScoreboardState(match)
                        val separatorType =
                            if (isLive) {
                                SeparatorType.STRONG
                            } else {
                                SeparatorType.SOFT
                            }
                        buildViewState(
                            state.copy(
                                scoreboardBannerViewState = bannerVS,
                                scoreboardViewState = scoreboardVS,
                                scoreboardActionVisible = actionViewState != StyledText.None,
                                scoreboardActionViewState = actionViewState,
                                buttonsViewState = buttonsViewState,
                                goalScorerViewState = goalScorerVS,
                                loadingVisible = false,
                                isStreamingMuted = streamingMuteManager.isMuted,
                                separatorType = separatorType,
                            ),
                        )
                    }
                },
        )

        // Streaming type loading
        addPauseDisposable(
            getMatchEventStream()
                .values()
                .filter { it.isLive && it.streamingProvider != null }
                .map { it.streamingProvider }
                .distinctUntilChanged()
                .subscribe { loadStreamingFor(it) },
        )
        // Player state loading
        addPauseDisposable(
            getMatchEventStream()
                .values()
                .map {
                    // The value is true only for live matches with streaming whose provider is
                    // neither Twitch nor YouTube. Because of distinctUntilChanged plus filter,
                    // flatMap subscribes to the player state stream only on a change to true, not
                    // on every match update.
                    it.isLive &&
                        it.hasStreaming &&
                        !listOf(
                            StreamingProvider.TWITCH,
                            StreamingProvider.YOUTUBE,
                        ).contains(it.streamingProvider)
                }
                .distinctUntilChanged()
                .filter { it }
                .flatMap { matchStreamingController.stateStream }
                .subscribe { playerState ->
                    if (streamingState == PlaybackState.PictureInPictureMode) {
                        // Player states are applied only when the provider resolved to
                        // picture-in-picture playback. URL-based streams get their status from
                        // startStreaming and from the result callback instead.
                        updateState {
                            val playback =
                                when (playerState) {
                                    // The init and loading states both read as LOADING, and only
                                    // ReadyState reads as PLAYING.
                                    PlayerState.InitState,
                                    PlayerState.LoadingState,
                                    ->
                                        StreamingStatus.LOADING
                                    PlayerState.ReadyState -> StreamingStatus.PLAYING
                                }
                            it.copy(
                                streamingStatus = playback,
                            )
                        }
                    }
                },
        )

        // Set on every resume and cleared on pause, so player results that arrive while paused are
        // dropped. API errors may also raise the eligibility popup through handleStreamingError.
        // Any player error shows ERROR, and PlayerResult.None shows PLAYING.
        matchStreamingController.resultCallback = { streamingError ->
            val playback =
                when (streamingError) {
                    is PlayerResult.ApiCall -> {
                        handleStreamingError(streamingError.error)
                        StreamingStatus.ERROR
                    }
                    is PlayerResult.ExoPlayer -> StreamingStatus.ERROR
                    is PlayerResult.None -> StreamingStatus.PLAYING
                }
            updateState {
                it.copy(
                    streamingStatus = playback,
                )
            }
        }
        // Only LiveMatchClosedException changes the state; other errors from the match stream are
        // ignored here.
        addPauseDisposable(
            getMatchEventStream()
                .errors()
                .subscribe { error ->
                    when (error) {
                        is LiveMatchClosedException -> {
                            updateState { viewState -> buildErrorState(viewState) }
                        }
                    }
                },
        )
        // Resuming in streaming mode restarts the hide timer that onPauseHook cancelled, so the
        // controls disappear again after hideDelay.
        if (currentMode == MatchPageMode.STREAMING) {
            scheduleHideStreamingState()
        }
    }

    /**
     * Clearing the callback stops player results from changing the state while paused. The hide
     * timer is cancelled, and refreshViewState then rebuilds the state from the current mode.
     */
    override fun onPauseHook() {
        matchStreamingController.resultCallback = null
        pendingJob?.cancel()
        pendingJob = null
        refreshViewState()
    }

    /**
     * Posts the same LoadPortrait effect that leaving fullscreen posts, so a stopped screen does
     * not stay in the fullscreen layout.
     */
    override fun onStopHook() {
        emitPlayerHidden()
    }

    /**
     * Used when the match stream reports that the live match is closed. The timer shows the
     * finished text, header buttons and goal scorers are cleared and hidden, and the segmented
     * control is hidden. A stream, DRM stream or picture-in-picture mode is kept, and any other
     * mode, such as the live tracker, falls back to Idle.
     */
    private fun buildErrorState(state: MatchHeaderViewState): MatchHeaderViewState {
        val scoreboardBannerView = state.scoreboardBannerViewState
        return state.copy(
            scoreboardBannerViewState =
                scoreboardBannerView.copy(
                    timerViewState =
                        ScoreboardTimerViewState.OngoingTimer(
                            appContext.getString(StringResources.matchFinished),
                            ListDensity.Default,
                        ),
                ),
            scoreboardViewState = state.scoreboardViewState.normalize(),
            buttonsViewState = MatchPageHeaderButtonsViewState(),
            buttonsVisible = false,
            goalScorerViewState = MatchPageHeaderGoalScorerViewState(),
            streamingMode =
                when (state.streamingMode) {
                    is PlaybackState.Stream -> state.streamingMode
                    is PlaybackState.DrmStream -> state.streamingMode
                    is PlaybackState.PictureInPictureMode -> state.streamingMode
                    else -> PlaybackState.Idle
                },
            loadingVisible = false,
            isLive = isLive,
            streamingSegmentedControlVisible = false,
        )
    }

    /**
     * Effects are one-off events for the view, kept apart from the persistent view state.
     */
    private fun postViewStateAction(action: MatchViewAction) = emitEffect(action)

    /**
     * The JvmName stops this member from clashing on the JVM with the Disposable extension of the
     * same name, whose compiled signature would be identical. The call inside resolves to that
     * extension.
     */
    @JvmName("addPauseDisposableOf")
    private fun addPauseDisposable(disposable: Disposable) = disposable.addPauseDisposable()

    // The match flag: a match shown with streaming (Jaldavex TV) keeps its widgets for logged-in users.
    private fun MatchHeaderDomain?.hasMatchFlag(): Boolean = this?.hasStreaming == true

    /**
     * Same naming reason as addPauseDisposable, applied to jobs that should end with the pause
     * lifecycle.
     */
    @JvmName("trackPauseJobOf")
    private fun trackPauseJob(job: Job) = job.trackPauseJob()

    /**
     * Must follow every change to currentMode, isLive or currentMatch, because buildViewState is
     * the place that maps them onto the state.
     */
    private fun refreshViewState() {
        updateState { buildViewState(it) }
    }

    /**
     * Example: ANIMATED with tracker widget info yields LiveTracker with its match, sport and
     * event type. ANIMATED without widget info, SCOREBOARD, or STREAMING before loadStreamingFor
     * has resolved all yield Idle.
     */
    private fun buildViewState(state: MatchHeaderViewState): MatchHeaderViewState {
        val streamingState =
            when (currentMode) {
                MatchPageMode.SCOREBOARD -> PlaybackState.Idle
                MatchPageMode.STREAMING, MatchPageMode.STREAMING_FAILURE -> this.streamingState ?: PlaybackState.Idle
                MatchPageMode.ANIMATED ->
                    currentMatch?.sportRadarWidgetInfo?.let {
                        PlaybackState.LiveTracker(it.matchId, it.sportId, it.eventType)
                    }
                        ?: PlaybackState.Idle
            }

        // The banner, header buttons and goal scorer block are shown only in scoreboard mode. The
        // goal scorer block also needs its own visibility flag.
        val isScoreboard = currentMode == MatchPageMode.SCOREBOARD
        val isButtonsVisible = isScoreboard && isInitialScoreboard
        val isMatchPageGoalScorerVisible = isScoreboard && state.goalScorerViewState.matchPageGoalScorerVisible
        val separatorType =
            if (isLive) {
                SeparatorType.STRONG
            } else {
                SeparatorType.SOFT
            }
        // Rebuilding the scoreboard here keeps its Full or Light style in step with the mode. With
        // no match yet, the scoreboard is None.
        val scoreboardViewState =
            currentMatch?.let {
                buildScoreboardState(it)
            } ?: ScoreboardViewState.None
        return state.copy(
            scoreboardBannerVisible = isScoreboard,
            scoreboardViewState = scoreboardViewState,
            buttonsVisible = isButtonsVisible,
            goalScorerVisible = isMatchPageGoalScorerVisible,
            streamingMode = streamingState,
            isStreamingMuted = streamingMuteManager.isMuted,
            isLive = isLive,
            separatorType = separatorType,
            streamingSegmentedControlVisible =
                currentMatch?.shouldShowStreamingPlayer(isLive) == true,
        )
    }

    /**
     * After hideDelay, the streaming buttons and segmented control are hidden. The coroutine runs
     * in viewModelScope, so it also ends when the ViewModel is cleared.
     */
    private fun scheduleHideStreamingState() {
        pendingJob =
            viewModelScope.launch {
                delay(
                    hideDelay,
                )
                updateState {
                    it.copy(
                        streamingButtonsVisible = false,
                        streamingSegmentedControlVisible = false,
                    )
                }
            }
    }

    /**
     * Example: a live match with streaming and an animated scoreboard returns true in ANIMATED
     * mode, so the segmented control can switch between stream and tracker. The same match in
     * SCOREBOARD mode, or a match with null widget info, returns false.
     */
    private fun MatchHeaderDomain.shouldShowStreamingPlayer(isLive: Boolean): Boolean =
        if (isLive && this.hasStreaming) {
            sportRadarWidgetInfo
                ?.hasAnimatedScoreboard
                .isTrue &&
                currentMode in
                setOf(
                    MatchPageMode.STREAMING,
                    MatchPageMode.STREAMING_FAILURE,
                    MatchPageMode.ANIMATED,
                )
        } else {
            false
        }

    /**
     * Acts only in streaming modes. Each call shows the controls and restarts the hide timer. In
     * fullscreen the controls stay up with no timer, and the segmented control is hidden.
     */
    private fun updateStreamingState(isFullScreen: Boolean = false) {
        if (currentMode == MatchPageMode.STREAMING || currentMode == MatchPageMode.STREAMING_FAILURE) {
            updateState {
                // Passing true for isLive makes the control depend only on the match having
                // streaming and an animated scoreboard, not on the stored isLive.
                val isSegmentedControlVisible =
                    !isFullScreen &&
                        currentMatch?.shouldShowStreamingPlayer(true) == true
                it.copy(
                    streamingButtonsVisible = true,
                    streamingSegmentedControlVisible = isSegmentedControlVisible,
                )
            }
            pendingJob?.cancel()
            if (!isFullScreen) {
                scheduleHideStreamingState()
            }
        }
    }

    /**
     * Scoreboard mode uses the Full banner style, and every playback or tracker mode uses Light.
     */
    private fun buildScoreboardState(match: MatchHeaderDomain): ScoreboardViewState =
        when (currentMode) {
            MatchPageMode.SCOREBOARD ->
                scoreboardViewStateConverter
                    .createScoreboardState(
                        match.scoreboard,
                        BannerStyle.Full,
                        false,
                    )
            MatchPageMode.STREAMING, MatchPageMode.STREAMING_FAILURE, MatchPageMode.ANIMATED ->
                scoreboardViewStateConverter
                    .createScoreboardState(
                        match.scoreboard,
                        BannerStyle.Light,
                        false,
                    )
        }

    /**
     * Sends the page-displayed analytics event. hasPlayers is true when a live match has either an
     * NBA players widget or a perform widget.
     */
    private fun emitMatchHeader(event: MatchHeaderDomain) {
        // The elvis operator binds tighter than &&, so missing widget info counts as false before
        // it is combined with isLive.
        val hasAnimatedWidget = event.sportRadarWidgetInfo?.hasNbaPlayersWidget ?: false && event.isLive
        val hasPerformWidget = event.performWidgetInfo != null && event.isLive
        matchAnalyticsManager.trackDisplayed(
            MatchPageDisplayedEvent(
                isLive = event.isLive,
                sportId = event.sportId,
                competitionId = event.competitionId,
                eventId = event.eventId,
                hasAnimatedScoreboard = event.sportRadarWidgetInfo?.hasAnimatedScoreboard.isTrue,
                hasStreaming = event.hasStreaming,
                hasPlayers = hasAnimatedWidget || hasPerformWidget,
            ),
        )
    }

    /**
     * Entry point for player and streaming UI events; each branch delegates to one private
     * handler.
     */
    fun handleAction(action: StreamingAction) {
        when (action) {
            is StreamingAction.TrackMatchEvent -> trackMatchEvent()
            is StreamingAction.CloseClick -> resetToScoreboard()
            is StreamingAction.PictureInPictureClick -> playStreamIfAvailable()
            is StreamingAction.FullscreenChange -> onFullscreenChanged(action.isFullscreen)
            is StreamingAction.PlayerToggle -> toggleMute()
            is StreamingAction.SurfaceAttached -> attachSurface(action.view)
            is StreamingAction.PauseStreaming -> pauseStreaming()
            is StreamingAction.StopStreaming -> stopStreamingController()
            is StreamingAction.SuperSubRefresh -> refreshSuperSubOnboarding()
            is StreamingAction.SegmentSelected -> onSegmentSelected(action.index)
        }
    }

    /**
     * Without a current match and provider, nothing happens. If picture-in-picture is already
     * running, the event goes to that window; otherwise the view is asked to start it. In both
     * cases the page returns to scoreboard mode.
     */
    private fun playStreamIfAvailable() {
        val event = currentMatch ?: return
        val provider = event.streamingProvider ?: return

        if (pictureInPictureManager.isPictureInPicture) {
            pictureInPictureManager.sendEvent(PictureInPictureEvent(eventId, provider))
        } else {
            postViewStateAction(MatchViewAction.StartPictureInPicture(event.eventId, provider))
        }
        currentMode = MatchPageMode.SCOREBOARD
        refreshViewState()
    }

    /**
     * Entering fullscreen tracks the stats display and posts LoadFullscreen. Leaving posts
     * LoadPortrait and rebuilds the state. updateStreamingState then either keeps the controls up
     * with no timer or restarts the timer.
     */
    private fun onFullscreenChanged(isFullScreen: Boolean) {
        if (isFullScreen) {
            matchAnalyticsManager.trackStatsDisplay()
            emitCloseEvent()
        } else {
            emitPlayerHidden()
            refreshViewState()
        }
        updateStreamingState(isFullScreen)
    }

    /**
     * Segment positions come from MatchPromoType. Any other index throws IllegalStateException
     * through error.
     */
    private fun onSegmentSelected(index: Int) {
        when (index) {
            MatchPromoType.JALDAVEX_TV.position -> {
                showStreamingOrLogin()
            }

            MatchPromoType.ANIMATED_SCOREBOARD.position -> {
                selectAnimatedMode()
            }

            else -> {
                error("Invalid index for segmented control")
            }
        }
    }

    /**
     * Entry point for scoreboard shortcuts. Lineups, tracker, standings and statistics pass
     * through runIfEligible, live TV checks login itself, and players has no login gate.
     */
    fun handleNavigation(action: ScoreboardEvent) {
        when (action) {
            is ScoreboardEvent.ClickOnLineUp -> showLineupsTab()
            is ScoreboardEvent.ClickOnLiveTracker -> showAnimatedScoreboard()
            is ScoreboardEvent.ClickOnLiveTv -> showJaldavexTvTab()
            is ScoreboardEvent.ClickOnPlayers -> showPlayersTab()
            is ScoreboardEvent.ClickOnStandings -> showStandingsTab()
            is ScoreboardEvent.ClickOnStats -> showStatisticsTab()
        }
    }

    /**
     * Works only for a live match. An NBA players widget from the tracker info is preferred, with
     * the perform widget's Opta config as the fallback. When neither exists, no sheet opens and no
     * analytics event is sent.
     */
    private fun showPlayersTab() {
        val currentEventMatch = currentMatch
        if (currentEventMatch != null && currentEventMatch.isLive.isTrue) {
            val widget =
                currentEventMatch.sportRadarWidgetInfo
                    ?.takeIf {
                        it.hasNbaPlayersWidget
                    }?.let {
                        NbaPlayersStatsWidgetConfiguration(
                            it.matchId,
                            it.eventType,
                        )
                    }
                    ?: currentEventMatch.performWidgetInfo?.let {
                        OptaWidgetConfiguration(
                            it.optaConfig.fixtureId,
                            it.optaConfig.competitionId,
                            it.optaConfig.seasonId,
                        )
                    }
            widget?.let {
                postViewStateAction(MatchViewAction.DisplayBottomSheet(widget))
                emitTab(MatchPageAction.Players)
            }
        }
    }

    /**
     * An IMG widget takes priority. Otherwise the tracker info gives live stats when isLive is
     * true and head-to-head when it is false. isLive is the ViewModel's field, last set from the
     * match stream.
     */
    private fun showStatisticsTab() {
        runIfEligible {
            val event = currentMatch
            val widgetConfig =
                event?.imgWidgetInfo?.let {
                    ufcCenterWidgetConfigurationConverter.map(it)
                }
                    ?: event?.sportRadarWidgetInfo?.let {
                        if (isLive) {
                            LiveStatsWidgetConfiguration(
                                it.matchId,
                                it.eventType,
                                it.sportId,
                            )
                        } else {
                            HeadToHeadWidgetConfiguration(
                                it.matchId,
                                it.eventType,
                                it.sportId,
                            )
                        }
                    }
            widgetConfig?.let {
                postViewStateAction(MatchViewAction.DisplayBottomSheet(it))
                emitTab(MatchPageAction.Statistics)
            }
        }
    }

    /**
     * Opens the ranking sheet only when the tracker info reports a ranking. Without a match or
     * ranking, nothing is posted.
     */
    private fun showStandingsTab() {
        runIfEligible {
            val event = currentMatch
            val widgetConfig =
                event
                    ?.sportRadarWidgetInfo
                    ?.takeIf {
                        it.hasRanking
                    }?.let {
                        RankingMatchWidgetConfiguration(
                            it.matchId,
                            it.eventType,
                            it.sportId,
                        )
                    }
            widgetConfig?.let {
                postViewStateAction(MatchViewAction.DisplayBottomSheet(it))
                emitTab(MatchPageAction.Standings)
            }
        }
    }

    /**
     * Any known match can open lineups. Null opponent names are replaced so the configuration
     * always receives non-null strings, and the app's regulation value is passed along.
     */
    private fun showLineupsTab() {
        runIfEligible {
            val event = currentMatch
            val widgetConfig =
                event?.let {
                    val home = event.scoreboard.event.opponent1 ?: ""
                    val away = event.scoreboard.event.opponent2 ?: ""
                    LineupsWidgetConfiguration(
                        eventId = event.eventId,
                        homeTeamName = home,
                        awayTeamName = away,
                        regulation = appRegulation.value,
                    )
                }
            widgetConfig?.let {
                postViewStateAction(MatchViewAction.DisplayBottomSheet(it))
                emitTab(MatchPageAction.Lineups)
            }
        }
    }

    private fun showJaldavexTvTab() {
        showStreamingOrLogin()
    }

    /**
     * A logged-out user is sent to login instead of streaming. The combination built in init can
     * later start streaming once the user is logged in and the player is ready.
     */
    private fun showStreamingOrLogin() {
        if (isUserLoggedFunction()) {
            startStreaming()
        } else {
            postViewStateAction(MatchViewAction.GoToLogin)
        }
    }

    private fun showAnimatedScoreboard() {
        runIfEligible {
            selectAnimatedMode()
            emitTab(MatchPageAction.AnimatedScoreboard)
        }
    }

    /**
     * Cancels any pending hide job so it cannot hide controls after the switch. The mode change
     * then reaches the state through refreshViewState.
     */
    private fun selectAnimatedMode() {
        pendingJob?.cancel()
        currentMode = MatchPageMode.ANIMATED
        refreshViewState()
    }

    /**
     * Blocks only a logged-out user on a match with streaming. Example: a logged-out user on a
     * match with hasStreaming false runs the block; with hasStreaming true, GoToLogin is posted. A
     * logged-in user always runs the block.
     */
    private fun runIfEligible(block: () -> Unit) {
        if (!isUserLoggedFunction() && currentMatch.hasMatchFlag()) {
            postViewStateAction(MatchViewAction.GoToLogin)
        } else {
            block()
        }
    }

    private fun startStreaming() {
        // If picture-in-picture is playing this same event, it is closed before the inline player
        // takes over.
        if (pictureInPictureManager.playbackPosition == eventId) {
            pictureInPictureManager.close()
        }
        currentMode = MatchPageMode.STREAMING
        refreshViewState()
        updateStreamingState()
        // Only URL-based streams are marked PLAYING at once. Picture-in-picture playback gets its
        // status from the player state stream.
        if (streamingState is PlaybackState.Stream || streamingState is PlaybackState.DrmStream) {
            updateState {
                it.copy(
                    streamingStatus = StreamingStatus.PLAYING,
                )
            }
        }

        emitPlayerHidden()

        emitTab(MatchPageAction.Streaming)
    }

    private fun emitCloseEvent() {
        postViewStateAction(MatchViewAction.LoadFullscreen)
    }

    private fun emitPlayerHidden() {
        postViewStateAction(
            MatchViewAction.LoadPortrait,
        )
    }

    private fun refreshSuperSubOnboarding() {
        updateStreamingState()
    }

    private fun pauseStreaming() {
        matchStreamingController.stop()
    }

    /**
     * Stops and then plays again, restarting the player on its current source.
     */
    private fun stopStreamingController() {
        matchStreamingController.stop()
        matchStreamingController.play()
    }

    /**
     * Needs a current match with a provider. The player is stopped before the new surface is set,
     * so loading restarts on the attached view with the third load argument set to true.
     */
    private fun attachSurface(view: SurfaceView) {
        val match = currentMatch ?: return
        val streamType = match.streamingProvider ?: return

        matchStreamingController.stop()
        matchStreamingController.setSurfaceView(view)
        matchStreamingController.load(eventId, streamType, true)
    }

    /**
     * Used for close clicks and whenever the login-and-ready combination becomes false.
     */
    private fun resetToScoreboard() {
        matchStreamingController.stop()
        currentMode = MatchPageMode.SCOREBOARD
        refreshViewState()
    }

    /**
     * Returns at once for a null provider or once streamingState is set. Providers other than
     * Twitch and YouTube go straight to picture-in-picture mode. Twitch and YouTube are looked up
     * only for logged-in users; for a logged-out user, streamingState stays null.
     */
    private fun loadStreamingFor(streamType: StreamingProvider?) {
        if (streamType == null || streamingState != null) return
        if (streamType !in
            listOf(
                StreamingProvider.TWITCH,
                StreamingProvider.YOUTUBE,
            )
        ) {
            // Directly do Picture in Picture
            this.streamingState = PlaybackState.PictureInPictureMode
            matchStreamingController.setStreamingProvider(streamType)
        } else if (isUserLoggedFunction()) {
            addPauseDisposable(
                streamingManager
                    .streamFor(eventId, streamType, StreamType.Match)
                    .subscribe { result ->
                        when (result) {
                            is StreamingResult.Success -> {
                                // Example: a success with a null twitchUrl and a YouTube id
                                // becomes DrmStream with that id. When both are present, Stream
                                // with the URL wins. When neither is present, the result falls
                                // back to picture-in-picture mode.
                                val twitchUrl = result.twitchUrl
                                val youtubeVideoId = result.youtubeVideoId
                                streamingState =
                                    when {
                                        !twitchUrl.isNullOrEmpty() ->
                                            PlaybackState.Stream(
                                                twitchUrl,
                                            )
                                        !youtubeVideoId.isNullOrEmpty() ->
                                            PlaybackState.DrmStream(
                                                youtubeVideoId,
                                            )
                                        else -> PlaybackState.PictureInPictureMode
                                    }
                                matchStreamingController.setStreamingProvider(streamType)
                            }
                            is StreamingResult.Failure -> {
                                // A failure still sets a state, so later provider emissions return
                                // early, and the view shows ERROR.
                                streamingState = PlaybackState.PictureInPictureMode
                                handleStreamingError(result.error)
                                updateState {
                                    it.copy(
                                        streamingStatus = StreamingStatus.ERROR,
                                    )
                                }
                            }
                        }
                    },
            )
        }
    }

    /**
     * Only USER_NOT_ELIGIBLE while in STREAMING mode shows the conditions popup. Once the mode is
     * STREAMING_FAILURE, repeated errors show no further popup. Other errors and null do nothing
     * here.
     */
    private fun handleStreamingError(error: ApiError?) {
        when (error) {
            ApiError.USER_NOT_ELIGIBLE ->
                if (currentMode == MatchPageMode.STREAMING) {
                    showStreamingFailure()
                }
            else -> Unit
        }
    }

    /**
     * The popup's action posts GoToDeposit. No refresh follows the mode change; buildViewState
     * treats STREAMING_FAILURE like STREAMING, so the derived playback state stays the same.
     */
    private fun showStreamingFailure() {
        val title = this.getText(ConditionsRes.streamingConditionsTitle)
        val secondaryText = this.getText(ConditionsRes.streamingConditionsSecondary)
        val popup =
            TransientAppMessage.create(
                "",
                title,
                this.getText(ConditionsRes.streamingConditionsPrimary),
                secondaryText,
                { postViewStateAction(MatchViewAction.GoToDeposit) },
            )

        postViewStateAction(MatchViewAction.DisplayPopup(popup))
        currentMode = MatchPageMode.STREAMING_FAILURE
    }

    /**
     * Analytics for a tab or mode change; nothing is sent before the first match arrives.
     */
    private fun emitTab(action: MatchPageAction) {
        currentMatch?.let { matchAnalyticsManager.trackAction(it.toMatchPageModel(action)) }
    }

    /**
     * Navigates to the match's competition with the mission and source from the arguments. It then
     * records the current time against COMPETITION_EVENTS for the apdex measure.
     */
    private fun trackMatchEvent() {
        val match = currentMatch
        if (match != null) {
            val competitionId = match.competitionId
            postViewStateAction(
                MatchViewAction.GoToCompetition(
                    competitionId = competitionId,
                    missionId,
                    source,
                ),
            )
            startApdexMeasureUseCase.update(AnalyticsEventName.COMPETITION_EVENTS, systemWrapper.currentTimeMillis())
        }
    }

    /**
     * The muted flag is read once, and the state stores its negation, matching the mute or unmute
     * call just made.
     */
    private fun toggleMute() {
        val isMuted = streamingMuteManager.isMuted
        if (!isMuted) {
            streamingMuteManager.mute()
        } else {
            streamingMuteManager.unmute()
        }
        updateState {
            it.copy(
                isStreamingMuted = !isMuted,
            )
        }
    }

    /**
     * Each call builds a new Observable over the match event flow for this eventId. asObservable
     * is cold, so every subscriber starts its own collection.
     */
    private fun getMatchEventStream() = getMatchHeaderWithNotificationUseCase.observeMatchEvents(eventId).asObservable()

    companion object {
        // Delay before the streaming buttons and segmented control are hidden.
        private val hideDelay = 5.seconds

        // These keys must match the ones read by the property initializers. eventId is mandatory
        // there, while the other values may be null.
        fun createArguments(
            eventId: Long,
            missionId: String?,
            source: String?,
            preloadedData: MatchPreloadedData?,
        ) = bundleOf(
            "preloadedData" to preloadedData,
            "eventId" to eventId,
            "missionId" to missionId,
            "source" to source,
        )
    }
}
