/*
 * Drives a lobby screen for one challenge: it loads the challenge when the screen starts, watches
 * its status flow, and maps each status into view state. Rive animation events and user actions
 * then move the screen between intro, child card, ladder, level-up, claim and exit states. A claim
 * goes through the claim use case. A game reward fetches a URL and navigates to it. A dradalor
 * reward first animates the header balance, then reloads the challenge and may play a level-up
 * before particles are emitted. The saved reward position and stored balance are shared by
 * onAction, onResumeHook, claimReward and triggerClaim so that a pending dradalor claim can be
 * replayed after a resume.
 */
package com.jaldavex.feature.missionfreequest.ui.lobby

import android.content.Context
import android.graphics.PointF
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.rive.runtime.kotlin.core.RiveEvent
import balance.BalanceManager
import mission.child.ui.ChildMissionCardState
import resources.ClaimStringRes
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.compose.extensions.toPointF
import com.jaldavex.core.challenge.domain.model.claimable.Claimable
import com.jaldavex.feature.norvalio.ui.NorvaLioViewModel
import com.jaldavex.feature.missionfreequest.domain.usecase.ClaimZennozaRewardUseCase
import com.jaldavex.feature.missionfreequest.domain.usecase.ClaimZennozaUseCase
import com.jaldavex.feature.missionfreequest.domain.usecase.CreateChallengeFromZennoZaUseCase
import com.jaldavex.feature.missionfreequest.domain.usecase.ZennozaRangeCheckUseCase
import com.jaldavex.feature.missionfreequest.domain.usecase.GetZennozaDetailsUseCase
import com.jaldavex.feature.missionfreequest.domain.usecase.GetZennozaRewardUseCase
import com.jaldavex.feature.missionfreequest.domain.usecase.LoadZennozaUseCase
import com.jaldavex.feature.missionfreequest.domain.usecase.MarkZennoZaCompletedUseCase
import com.jaldavex.feature.missionfreequest.domain.usecase.ObserveZennozaUseCase
import com.jaldavex.feature.missionfreequest.domain.usecase.SaveZennoZaUseCase
import com.jaldavex.feature.missionfreequest.domain.usecase.SelectZennozaUseCase
import com.jaldavex.feature.missionfreequest.domain.usecase.UpdateZennozaTargetUseCase
import com.jaldavex.feature.missionfreequest.ui.ladder.LadderAction
import com.jaldavex.toolbar.BalanceType
import com.jaldavex.toolbar.MainHeaderViewModel
import com.github.michaelbull.result.onFailure
import com.github.michaelbull.result.onSuccess
import betting2.TextResource
import betting2.Visibility
import zennoza.conditions.RegulationRulesUrlResolver
import app.elveto.ZennoZaCompletion
import app.elveto.LadderStatus
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import melsatra.MelsaTraBalance
import melsatra.MelsaTraBalanceUpdater
import melsatra.MelsaTraUrlUseCase
import app.sport.SubUniverse
import reg.jaldavex.sport.R
import app.elveto.LadderStatus.LadderReadyToClaim

/**
 * appContext, an empty ZennozaLobbyViewState and savedStateHandle go to ScopedViewModel. The
 * savedStateHandle and the two shared view models come from Factory.create on each call, and the
 * remaining dependencies are held as private fields.
 */
class ZennozaLobbyViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val dispatcherDefault: CoroutineDispatcher,
    private val fetchZennozaUseCase: LoadZennozaUseCase,
    private val zennozaLobbyConverter: ZennozaLobbyMapper,
    private val mainHeaderViewModel: MainHeaderViewModel,
    private val rulesBottomSheetViewModel: NorvaLioViewModel,
    private val setupRulesUseCase: CreateChallengeFromZennoZaUseCase,
    private val getMelsaTraUrlUseCase: MelsaTraUrlUseCase,
    private val getRewardAnimationUseCase: GetZennozaRewardUseCase,
    private val getZennozaUseCase: GetZennozaDetailsUseCase,
    private val getZennozaFlowUseCase: ObserveZennozaUseCase,
    private val setMelsaTraAmountUseCase: MelsaTraBalanceUpdater,
    private val getMelsaTraAmountUseCase: MelsaTraBalance,
    private val claimZennozaChildMissionUseCase: ClaimZennozaUseCase,
    private val setRewardAnimationUseCase: SaveZennoZaUseCase,
    private val setChildMissionExpiredUseCase: ClaimZennozaRewardUseCase,
    private val shouldTriggerLevelUpUseCase: ZennozaRangeCheckUseCase,
    private val updateLastLadderLevelSeenUseCase: UpdateZennozaTargetUseCase,
    private val conditionsRegulationBehavior: RegulationRulesUrlResolver,
    private val isZennozaIntroductionSeenUseCase: SelectZennozaUseCase,
    private val setZennozaIntroductionSeenUseCase: MarkZennoZaCompletedUseCase,
    private val balanceManager: BalanceManager,
) : ScopedViewModel<ZennozaLobbyViewState, LobbyEvent>(
    appContext,
    ZennozaLobbyViewState(),
    savedStateHandle,
) {
    // The !! throws NullPointerException when the argument is absent, so the handle must carry the
    // keys that createArguments writes.
    private val challengeId: String = savedStateHandle.get<String>(CHALLENGE_ID_ARGS)!!
    // Read as Int because createArguments stores it as Int; each status emission turns it into
    // playerLevel = userLevel - 1, so level 3 becomes 2f.
    private val userLevel: Int = savedStateHandle.get<Int>(USER_LEVEL_ARGS)!!

    // Written only by the DradalorBalancePositioned action and read when particles start.
    private var lastTouchPosition = Offset.Zero

    // Lets callers write receiver-style lambdas such as { copy(...) }, which receive the current
    // state and return its replacement.
    private fun updateViewState(update: ZennozaLobbyViewState.() -> ZennozaLobbyViewState) =
        updateState { it.update() }

    // Own JVM names: the base class's Job.trackXJob() extensions have the same JVM signatures.
    @JvmName("trackJobUntilDestroy")
    private fun trackDestroyJob(job: Job) = job.trackDestroyJob()

    // Used by onStartHook, triggerClaim and claimReward for their coroutines.
    @JvmName("trackJobUntilStop")
    private fun trackStopJob(job: Job) = job.trackStopJob()

    // Used only by startIntro for the write that marks the introduction as seen.
    @JvmName("trackJobUntilPause")
    private fun trackPauseJob(job: Job) = job.trackPauseJob()
    // Snapshot of isChildCardVisible, taken when the ladder opens and restored when it closes;
    // resetFlags clears it.
    private var previousRewardsVisible = false
    // Despite its name, this holds claimButtonViewState.visible from the moment the ladder opened,
    // and applyLadderState restores the button from it.
    private var wasIntroSeen = false

    // Starts two jobs tracked until destroy: a one-off read of the intro-seen flag and the
    // collection of the challenge status flow.
    override fun onCreateHook() {
        super.onCreateHook()
        trackDestroyJob(viewModelScope.launch(dispatcherDefault) {
            // Runs on dispatcherDefault; the introduction is shown only when the use case reports
            // it has not been seen for this challengeId.
            val seen = isZennozaIntroductionSeenUseCase.selectZennoza(challengeId)
            updateViewState {
                copy(isIntroductionVisible = !seen)
            }
        })
        // flowOn(dispatcherDefault) moves the observation, onStart and onEach onto the default
        // dispatcher, while launchIn ties the collection to viewModelScope.
        trackDestroyJob(
            getZennozaFlowUseCase.observeZennoza()
                .onEach { zennoza ->
                    val zennozaFromNetwork = zennozaLobbyConverter.map(zennoza)
                    // Only the mapped fields are replaced; visibility flags, the claim button and
                    // isErrorVisible keep their current values. Clicks on the screen and the
                    // ladder are re-enabled on every emission.
                    updateViewState {
                        copy(
                            zennozaLogoUrl = zennozaFromNetwork.zennozaLogoUrl,
                            zennozaSubTitle = zennozaFromNetwork.zennozaSubTitle,
                            zennozaHeaderViewState = zennozaFromNetwork.zennozaHeaderViewState,
                            childMissionCardViewState = zennozaFromNetwork.childMissionCardViewState,
                            riveViewState = zennozaFromNetwork.riveViewState.copy(
                                playerLevel = (userLevel - 1).toFloat()
                            ),
                            zennozaLadderViewState = zennozaFromNetwork.zennozaLadderViewState.copy(clickable = true),
                            clickable = true,
                            conditionsViewState = zennozaFromNetwork.conditionsViewState
                        )
                    }

                    // A ready-to-claim status disables clicks, waits one second, and then fills
                    // the progress bar. Because this suspends inside onEach, the next emission is
                    // handled only after the delay. Clicks stay disabled until showClaimButton
                    // runs from ProgressionFinished.
                    if (zennoza is LadderStatus.LadderReadyToClaim) {
                        showLoading()
                        delay(1.seconds)
                        updateViewState {
                            copy(
                                childMissionCardViewState =
                                childMissionCardViewState.withChallengeProgress {
                                    // Only an OnGoing card changes, so progression 3 of a maximum
                                    // 5 becomes 5 of 5; any other card type is kept as it is.
                                    copy(
                                        challengeProgressionBarViewState = challengeProgressionBarViewState.copy(
                                            progression = challengeProgressionBarViewState.maximumProgression
                                        )
                                    )
                                },
                                riveViewEffect = LobbyTrigger.NoneTrigger.INSTANCE,
                            )
                        }
                    }
                }
                .onStart {
                    // TriggerStart is set before the first zennoza arrives. The Rive "start"
                    // event then reveals the logo and the child card.
                    updateViewState {
                        copy(
                            riveViewEffect = LobbyTrigger.TriggerStart.INSTANCE
                        )
                    }
                }
                .flowOn(dispatcherDefault)
                .launchIn(viewModelScope)
        )
    }

    // The balance is read even when no reward is saved. A saved reward with a balance of zero or
    // less goes straight to triggerClaim without animating the header.
    override fun onResumeHook() {
        super.onResumeHook()
        // A reward position saved by ClaimAction means a dradalor claim is pending, so it is
        // resumed with the current reward game balance. A null reward does nothing.
        val rewardAmount = getMelsaTraAmountUseCase.getBalance()
        getRewardAnimationUseCase.getReward()?.let {
            claimDradalor(
                rewardAmount,
                PointF(
                    it.pair.first,
                    it.pair.second
                )
            )
        }
    }

    // Runs on every start. Only a failure is handled here, and the successful result is not used
    // in this method.
    override fun onStartHook() {
        super.onStartHook()
        trackStopJob(
            viewModelScope.launch {
                // If the zennoza cannot be loaded, the lobby is closed.
                fetchZennozaUseCase.loadZennoza(challengeId).onFailure {
                    emitEffect(LobbyEvent.Close)
                }
            }
        )
    }

    // Returns the same instance that was passed in through the constructor.
    fun getRulesViewModel(): NorvaLioViewModel = rulesBottomSheetViewModel
    // Routes each lobby action to one handler. Back goes through toggleRules and Close through
    // resetFlags, so the exit animation plays first. OnInfoClicked and OnInfoDismissed toggle
    // isConditionsVisible, and TimerFinished calls handleClaimError.
    internal fun onAction(action: ZennozaLobbyAction) {
        when (action) {
            is ZennozaLobbyAction.Back -> toggleRules(action.isLadderVisible)
            is ZennozaLobbyAction.Close -> resetFlags()
            is ZennozaLobbyAction.OpenRules -> refreshRules()
            is ZennozaLobbyAction.OnInfoClicked -> setLoadingState(true)
            is ZennozaLobbyAction.OnInfoDismissed -> setLoadingState(false)
            is ZennozaLobbyAction.OnInfoTnCClicked -> emitEffect(
                LobbyEvent.NavigateToTnC(
                    conditionsRegulationBehavior.rulesUrl
                )
            )

            is ZennozaLobbyAction.TimerFinished -> handleClaimError()
            is ZennozaLobbyAction.ClickOnChildMissionCard -> emitClaimDetails()
            is ZennozaLobbyAction.RiveNotifyEvent -> handleRiveEvent(action.event)
            is ZennozaLobbyAction.OnRiveClicked -> applyLadderState()
            is ZennozaLobbyAction.Claim -> {
                // The touch offset is saved before claiming, so the dradalor path and a later
                // resume can read the particle start point.
                setRewardAnimationUseCase.save(

                    ZennoZaCompletion(
                        (action.offset.x to action.offset.y)
                    )
                )
                // Runs after the save, so the Dradalor branch of claimReward can read the position
                // back; a claim failure clears it again.
                claimReward()
            }

            is ZennozaLobbyAction.ProgressionFinished -> refreshLadderIfRunning()
            is ZennozaLobbyAction.DradalorBalancePositioned -> lastTouchPosition =
                action.position

            is ZennozaLobbyAction.OnErrorDismissed -> setErrorState(false)
        }
    }

    // Back reuses the lobby Back action with isLadderVisible = true, so toggleRules always calls
    // applyLadderState, which toggles the ladder based on its current state.
    fun onLadderAction(action: LadderAction) {
        when (action) {
            LadderAction.Back -> onAction(ZennozaLobbyAction.Back(isLadderVisible = true))
            // Launched on viewModelScope without a tracking helper, so it ends only when it
            // finishes or the scope is cleared.
            LadderAction.MarkSeen -> viewModelScope.launch {
                updateLastLadderLevelSeenUseCase.execute()
            }

            is LadderAction.LevelSelected -> selectLadderLevel(action.level)
        }
    }

    // The stored balance is read again in onResumeHook to replay a pending dradalor claim.
    fun setMelsaTraAmount(balance: Double) {
        setMelsaTraAmountUseCase.updateBalance(balance)
    }

    // Reads the current details synchronously. Only a ready-to-claim status swaps the card for the
    // claim button; any other status leaves the state untouched.
    private fun refreshLadderIfRunning() {
        getZennozaUseCase.getZennozaDetails()
            .takeIf { it is LadderStatus.LadderReadyToClaim }
            ?.let { updateViewState { showClaimButton() } }
    }

    // Hides the child card in favour of an enabled claim button and re-enables clicks that
    // showLoading or the status flow had turned off.
    private fun ZennozaLobbyViewState.showClaimButton(): ZennozaLobbyViewState {
        return copy(
            isChildCardVisible = false,
            claimButtonViewState = ClaimButtonViewState(
                visible = true,
                enabled = true,
            ),
            clickable = true,
        )
    }

    // With a level-up, clicks are disabled and showRules starts the level-up trigger, whose
    // "end_layup" Rive event ends in markLevelUp; without one, only the trigger is cleared.
    // triggerClaim calls this before the reload and again after a successful reload that is not
    // ready to claim.
    private fun updateRewardLoading(isShowingLevelUp: Boolean) {
        if (isShowingLevelUp) {
            showLoading()
            updateViewState { showRules() }
        } else {
            updateViewState { hideRules() }
        }
    }

    // Clears both ladder snapshots and hides the logo, card and claim button. TriggerExit starts
    // the exit animation, and the screen closes only when Rive reports "end_exit".
    private fun resetFlags() {
        previousRewardsVisible = false
        wasIntroSeen = false
        updateViewState {
            copy(
                zennozaLogoVisible = false,
                isChildCardVisible = false,
                riveViewEffect = LobbyTrigger.TriggerExit.INSTANCE,
                claimButtonViewState = ClaimButtonViewState(
                    visible = false
                )
            )
        }
    }

    // Toggles the ladder. Opening snapshots the card and claim button visibility; closing restores
    // them. For example, a visible card with a hidden button is stored as true and false, then
    // restored the same way. Both branches send TriggerLadder and disable clicks until the
    // "reward_list" event.
    private fun applyLadderState() {
        updateViewState {
            if (isLadderVisible) {
                copy(
                    isChildCardVisible = previousRewardsVisible,
                    riveViewEffect = LobbyTrigger.TriggerLadder.INSTANCE,
                    claimButtonViewState = claimButtonViewState.copy(visible = wasIntroSeen),
                    zennozaLadderViewState = zennozaLadderViewState.copy(clickable = false),
                    isLadderVisible = false,
                    clickable = false,
                )
            } else {
                // Both snapshots are taken from the current state inside the update lambda, before
                // copy hides the card and the button.
                previousRewardsVisible = isChildCardVisible
                wasIntroSeen = claimButtonViewState.visible
                copy(
                    isChildCardVisible = false,
                    riveViewEffect = LobbyTrigger.TriggerLadder.INSTANCE,
                    claimButtonViewState = claimButtonViewState.copy(visible = false),
                    zennozaLadderViewState = zennozaLadderViewState.copy(clickable = false),
                    isLadderVisible = true,
                    clickable = false,
                )
            }
        }
    }

    // A successful challenge setup starts loading in the rules view model; a failure only shows
    // the error.
    private fun refreshRules() {
        setupRulesUseCase.createChallenge()
            .onSuccess { rulesBottomSheetViewModel.startLoading() }
            .onFailure { setErrorState(true) }
    }

    // Event names must match exactly; any other name is ignored.
    private fun handleRiveEvent(event: RiveEvent) {
        when (event.name) {
            "start" -> startAnimation()
            "exit" -> hideDetails()
            "reward_list" -> onRewardList()
            "end_levelup" -> markLevelUp()
            "end_exit" -> emitEffect(LobbyEvent.Close)
            "end_intro" -> startIntro()
        }
    }

    // Only clears clickable; no separate loading flag is set.
    private fun showLoading() {
        updateViewState { copy(clickable = false) }
    }

    // Re-enables the screen and the ladder that applyLadderState disabled, and clears the trigger.
    private fun onRewardList() {
        updateViewState {
            copy(
                riveViewEffect = LobbyTrigger.NoneTrigger.INSTANCE,
                zennozaLadderViewState = zennozaLadderViewState.copy(clickable = true),
                clickable = true,
            )
        }
    }

    // Reveals the logo and card after the TriggerStart animation that onStart in the status flow
    // requested.
    private fun startAnimation() {
        updateViewState {
            copy(
                zennozaLogoVisible = true,
                isChildCardVisible = true,
                riveViewEffect = LobbyTrigger.NoneTrigger.INSTANCE,
            )
        }
    }

    // Undoes showRules and showLoading: it brings back the header logo and the card, clears the
    // trigger and re-enables clicks.
    private fun markLevelUp() {
        updateViewState {
            copy(
                zennozaHeaderViewState = zennozaHeaderViewState.copy(displayLogo = true),
                isChildCardVisible = true,
                riveViewEffect = LobbyTrigger.NoneTrigger.INSTANCE,
                clickable = true
            )
        }
    }

    private fun emitClaimDetails() {
        // Opens the app link of the current zennoza details.
        val details = getZennozaUseCase.getZennozaDetails()
        emitEffect(LobbyEvent.NavigateToDeeplink(details.appLink))
    }

    // Inside the lambda, hideDetails() resolves to the state extension below, because the lambda
    // has to return a ZennozaLobbyViewState.
    private fun hideDetails() {
        updateViewState { hideDetails() }
    }

    // The seen flag is written in the background, but the intro is hidden at once without waiting
    // for the write.
    private fun startIntro() {
        trackPauseJob(
            viewModelScope.launch(dispatcherDefault) {
                setZennozaIntroductionSeenUseCase.markCompleted(challengeId)
            }
        )

        updateViewState {
            copy(
                isIntroductionVisible = false,
            )
        }
    }

    // A visible ladder is toggled closed by applyLadderState; otherwise the lobby runs the exit
    // sequence through resetFlags.
    private fun toggleRules(isLadderVisible: Boolean) {
        if (isLadderVisible) {
            applyLadderState()
        } else {
            resetFlags()
        }
    }

    // With a balance of zero or less, for example 0.0, the header animation and the particles are
    // skipped and only triggerClaim runs. Otherwise triggerClaim runs once the header balance is
    // positioned, and the particles start when the header reports the claim complete.
    private fun claimDradalor(
        balance: Double,
        startPosition: PointF,
    ) {
        if (balance <= 0.0) {
            triggerClaim()
            return
        }
        mainHeaderViewModel.increaseBalance(
            balanceType = BalanceType.DRADALOR,
            amount = balance,
            onBalancePositioned = { triggerClaim() },
            onClaimComplete = { onDradalorAnimationEnd(startPosition) },
        )
    }

    // Reloads the zennoza once a reward has been claimed and shows the level up when needed
    private fun triggerClaim() {
        // Decided once, before the reload, and reused in both result branches.
        val shouldTriggerLevelUp = shouldTriggerLevelUpUseCase.isClaimable()
        // The refresh subscription is registered as a stop disposable.
        balanceManager.subscribeRefresh(true).addStopDisposable()
        updateRewardLoading(shouldTriggerLevelUp)
        // Clears the saved reward position so that onResumeHook does not replay this dradalor claim
        // on the next resume.
        setRewardAnimationUseCase.save(null)

        // A reload that is not ready to claim clears or repeats the reward loading state. A
        // ready-to-claim reload waits four seconds and then shows the claim button. A failed
        // reload shows the error and restores the card only when no level-up was started.
        trackStopJob(
            viewModelScope.launch {
                fetchZennozaUseCase.loadZennoza(challengeId)
                    .onSuccess { zennoza ->
                        if (zennoza !is LadderStatus.LadderReadyToClaim) {
                            updateRewardLoading(shouldTriggerLevelUp)
                        } else {
                            delay(4.seconds)
                            refreshLadderIfRunning()
                        }
                    }
                    .onFailure {
                        updateViewState {
                            copy(
                                isChildCardVisible = !shouldTriggerLevelUp,
                                riveViewEffect = LobbyTrigger.NoneTrigger.INSTANCE,
                                isErrorVisible = true,
                            )
                        }
                    }
            }
        )
    }

    // The claim button is hidden and disabled before the claim runs on dispatcherDefault; only a
    // failure or a failed game URL fetch makes it visible again.
    private fun claimReward() {
        updateViewState { markClaimInProgress() }

        trackStopJob(
            viewModelScope.launch(dispatcherDefault) {
                // A success is destructured into gameId and the claimable type. Game navigates,
                // Dradalor animates the balance, and any other type leaves the state as
                // markClaimInProgress set it.
                claimZennozaChildMissionUseCase.claimZennoza()
                    .onSuccess { (gameId, type) ->
                        when (type) {
                            is Claimable.Game -> {
                                // A failed URL fetch shows the claim button again along with the
                                // error. The subscription is registered as a pause disposable.
                                val subscription = getMelsaTraUrlUseCase.fetchMelsaTraUrl(type.rewardIdentifier.orEmpty(), SubUniverse.SPORT)
                                    .subscribe(
                                        { melsaTraInfo ->
                                            emitEffect(
                                                LobbyEvent.NavigateToGame(
                                                    melsaTraInfo.url,
                                                    gameId
                                                )
                                            )
                                        },
                                        { error ->
                                            updateViewState {
                                                copy(
                                                    claimButtonViewState = claimButtonViewState.copy(
                                                        visible = true,
                                                        enabled = true,
                                                    ),
                                                    isErrorVisible = true,
                                                )
                                            }
                                        }
                                    )
                                subscription.addPauseDisposable()
                            }

                            is Claimable.Dradalor -> {
                                // Reads the position saved by the Claim action and falls back to
                                // (0, 0) when none is stored.
                                val reward = getRewardAnimationUseCase.getReward()
                                val startPosition = reward?.pair?.let { (x, y) ->
                                    PointF(x, y)
                                } ?: PointF(0f, 0f)
                                // The claimed amount is passed as the balance, so an amount of
                                // zero or less skips the header animation.
                                claimDradalor(
                                    balance = type.amount,
                                    startPosition = startPosition,
                                )
                            }

                            else -> Unit
                        }
                    }
                    .onFailure {
                        // Clearing the saved position stops onResumeHook from replaying this claim
                        // as a dradalor claim.
                        setRewardAnimationUseCase.save(null)
                        updateViewState {
                            copy(
                                claimButtonViewState = claimButtonViewState.copy(
                                    visible = true,
                                    enabled = true,
                                ),
                                isErrorVisible = true,
                            )
                        }
                    }
            }
        )
    }

    // Hides the logo, card and ladder in one copy when Rive reports "exit".
    private fun ZennozaLobbyViewState.hideDetails(): ZennozaLobbyViewState {
        return copy(
            zennozaLogoVisible = false,
            isChildCardVisible = false,
            isLadderVisible = false,
        )
    }

    // Hides the header logo and the card, and requests the level-up animation; it is used only
    // when updateRewardLoading receives true.
    private fun ZennozaLobbyViewState.showRules(): ZennozaLobbyViewState {
        return copy(
            zennozaHeaderViewState = zennozaHeaderViewState.copy(displayLogo = false),
            isChildCardVisible = false,
            riveViewEffect = LobbyTrigger.TriggerLevelUp.INSTANCE,
        )
    }

    // Leaves every visibility flag as it is and only clears the trigger.
    private fun ZennozaLobbyViewState.hideRules(): ZennozaLobbyViewState {
        return copy(
            riveViewEffect = LobbyTrigger.NoneTrigger.INSTANCE,
        )
    }

    // Hides the header logo, and hides and disables the claim button while a claim is in flight.
    private fun ZennozaLobbyViewState.markClaimInProgress(): ZennozaLobbyViewState {
        return copy(
            zennozaHeaderViewState = zennozaHeaderViewState.copy(displayLogo = false),
            claimButtonViewState = claimButtonViewState.copy(
                visible = false,
                enabled = false,
            ),
        )
    }

    // Runs when the timer finishes; only a failure is handled, and it shows the error.
    private fun handleClaimError() {
        setChildMissionExpiredUseCase.claimReward()
            .onFailure { setErrorState(true) }
    }

    // True comes from failed use cases; false comes from OnErrorDismissed.
    private fun setErrorState(isError: Boolean) {
        updateViewState { setErrorState(isError) }
    }

    private fun ZennozaLobbyViewState.setErrorState(isError: Boolean): ZennozaLobbyViewState {
        return copy(isErrorVisible = isError)
    }

    // Maps to isConditionsVisible: OnInfoClicked passes true and OnInfoDismissed passes false.
    private fun setLoadingState(isLoading: Boolean) {
        updateViewState { setLoadingState(isLoading) }
    }

    private fun ZennozaLobbyViewState.setLoadingState(
        isLoading: Boolean,
    ): ZennozaLobbyViewState {
        return copy(isConditionsVisible = isLoading)
    }

    // The level is used as a zero-based step index.
    private fun selectLadderLevel(level: Int) {
        updateViewState { selectLadderLevel(level) }
    }

    // With five steps and level 2, only the third step gets remainingTime Visible(0L). A negative
    // or out-of-range level matches no index and leaves the steps unchanged.
    private fun ZennozaLobbyViewState.selectLadderLevel(level: Int): ZennozaLobbyViewState {
        return copy(
            zennozaLadderViewState = zennozaLadderViewState.copy(
                steps = zennozaLadderViewState.steps.mapIndexed { index, step ->
                    if (index == level) {
                        step.copy(remainingTime = Visibility.Visible(0L))
                    } else {
                        step
                    }
                },
            ),
        )
    }

    // Particles travel from the claim touch point to lastTouchPosition. That value is Offset.Zero
    // until DradalorBalancePositionedAction reports where the balance sits.
    private fun onDradalorAnimationEnd(startPosition: PointF) {
        // The state is updated before the particles effect is emitted.
        updateViewState { markDradalorClaimed() }
        emitEffect(
            LobbyEvent.StartParticles(
                startPosition,
                lastTouchPosition.toPointF(),
                ClaimStringRes.DRADALOR
            )
        )
    }

    // Replaces whatever card is shown with an Accomplished card that uses the claimed strings, and
    // resets the claim button to a default ClaimButtonViewState.
    private fun ZennozaLobbyViewState.markDradalorClaimed(): ZennozaLobbyViewState {
        return copy(
            zennozaHeaderViewState = zennozaHeaderViewState.copy(displayLogo = false),
            isChildCardVisible = true,
            childMissionCardViewState = ChildMissionCardState.Accomplished(
                topText = TextResource.SingularText(R.string.claimedTitle),
                bottomText = TextResource.SingularText(R.string.claimedSubtitle),
            ),
            riveViewEffect = LobbyTrigger.NoneTrigger.INSTANCE,
            claimButtonViewState = ClaimButtonViewState(),
        )
    }

    // Only in-progress cards are transformed, other cards are returned unchanged
    private fun ChildMissionCardState.withChallengeProgress(
        transform: ChildMissionCardState.OnGoing.() -> ChildMissionCardState,
    ): ChildMissionCardState {
        // A failed cast returns the receiver, so the transform runs only for OnGoing cards.
        val challengeCard = this as? ChildMissionCardState.OnGoing
            ?: return this

        return challengeCard.transform()
    }

    // These keys are shared by createArguments and the reads in the constructor body, so both
    // sides have to keep them identical.
    companion object {
        private const val CHALLENGE_ID_ARGS = "zennozaChallengeId"
        private const val USER_LEVEL_ARGS = "userLevel"
        /**
         * Builds the argument map that the constructor expects; leaving out either key makes
         * construction throw.
         */
        fun createArguments(challengeId: String, userLevel: Int): Map<String, Any> {
            return mapOf(
                CHALLENGE_ID_ARGS to challengeId,
                USER_LEVEL_ARGS to userLevel,
            )
        }
    }

    // Takes the per-screen savedStateHandle and the two view models shared with the header and
    // rules sheet; the other constructor dependencies are not part of this signature.
    interface Factory {
        fun create(
            savedStateHandle: SavedStateHandle,
            rulesBottomSheetViewModel: NorvaLioViewModel,
            mainHeaderViewModel: MainHeaderViewModel,
        ): ZennozaLobbyViewModel
    }
}
