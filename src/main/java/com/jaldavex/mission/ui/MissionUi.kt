package com.jaldavex.mission.ui

import app.navigation.ChallengeTabAnalytics
import android.content.Context
import android.graphics.PointF
import android.util.Base64
import androidx.lifecycle.viewModelScope
import app.usecase.AddResourceMeasureUseCase
import app.usecase.RemoveResourceUseCase
import app.usecase.UpdateApdexMeasureUseCase
import apdexmodel.ApdexScreen
import balance.BalanceManager
import regulation4.BannerType
import regulation4.RegulationGate
import card.MissionCardFooter
import card.MissionCardHeader
import app.challenges.ChallengeStatus
import app.challenges.ChallengeType
import app.challenges.Challenges
import app.challenges.OptinType
import challenges.isCompleted
import challenges.isOngoing
import claimres.ClaimStringRes
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.compose.extensions.AnnotatedStringState
import com.jaldavex.compose.extensions.defaultSpanStyles
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.core.challenge.domain.model.MissionDisplay
import com.jaldavex.core.challenge.domain.model.claimable.Claimable
import com.jaldavex.core.storage.preference.mission.MissionPreferences
import com.jaldavex.feature.personalinformation.domain.usecase.RefreshPersonalInformation
import com.jaldavex.feature.sankacommon.ui.ZenvazaInputs
import com.jaldavex.mission.manager.MissionBadgeManager
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.manager.MissionDataManager
import com.jaldavex.mission.manager.MissionLeaderboardCache
import com.jaldavex.mission.ui.widget.MissionCardContentViewState
import com.jaldavex.toolbar.BalanceType
import com.jaldavex.user.SessionManager
import com.jakewharton.rxrelay2.PublishRelay
import config.MissionsRequest
import cta.CtaType
import designsystem.Colors
import mission.DisplayType
import extensions.cleanText
import extensions.orZero
import finished.FinishedCardConverter
import app.money.RegulatedAmountFormatter
import zennoza.conditions.ZennozaConditionsViewStateMapper
import zennoza.conditions.RegulationRulesUrlResolver
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import app.dialog.DebugLockManager
import app.mission.mapper.ZennozaLevelCalculator
import app.mission.mapper.MissionCardMapper
import app.mission.mapper.MissionZennozaMapper
import missionres.MissionDrawables
import app.mission.MissionStrings
import app.format.OddsFormatter
import priority.ChallengePriorityEvent
import regulation2.RegulationFlags
import app.platform.SystemWrapper
import analytics7.AnalyticsScreen
import uimodel.Displayable
import uimodel.TextValue
import app.mission.challenge.NorvaLioAcceptor
import app.mission.challenge.ClaimableRewardsLoader
import app.mission.challenge.MissionRewardResolver
import viewmodel.ViewModelAssistedFactory
import java.util.concurrent.TimeUnit

/**
 * View model for the missions tab. It builds one card per visible mission from the combined
 * mission, session and progress streams, and maps card interactions to navigation, opt-in and
 * claim calls.
 */
class MissionUi(
    appContext: Context,
    private val missionCoreManager: MissionCoreManager,
    private val progressManager: MissionDataManager,
    private val analyticsManager: ChallengeTabAnalytics,
    private val userManager: SessionManager,
    private val balanceManager: BalanceManager,
    private val systemWrapper: SystemWrapper,
    private val newMissionManager: MissionBadgeManager,
    private val missionsPreferences: MissionPreferences,
    private val lockManager: DebugLockManager,
    private val missionRegulationBehavior: RegulationFlags,
    private val leaderboardLastKnownPositionManager: MissionLeaderboardCache,
    private val challengeConverter: MissionCardMapper,
    private val challengeMinimumStakeFormatter: RegulatedAmountFormatter,
    private val fetchPersonalInformationUseCase: RefreshPersonalInformation,
    private val finishedCardConverter: FinishedCardConverter,
    private val observeChallengePriorityEventUseCase: MissionRewardResolver,
    private val bannerConverter: RegulationGate,
    private val startApdexMeasureUseCase: AddResourceMeasureUseCase,
    private val stopApdexMeasureUseCase: UpdateApdexMeasureUseCase,
    private val cancelApdexMeasureUseCase: RemoveResourceUseCase,
    private val showNorvaLioUseCase: NorvaLioAcceptor,
    private val claimChallengeUseCase: ClaimableRewardsLoader,
    private val missionZennozaConverter: MissionZennozaMapper,
    private val missionZennozaConditionsConverter: ZennozaConditionsViewStateMapper,
    private val conditionsRegulationBehavior: RegulationRulesUrlResolver,
    private val missionZennozaLevelConverter: ZennozaLevelCalculator,
) : ScopedViewModel<MissionUiEvent, MissionViewState, MissionUiAction>(appContext, MissionViewState()) {

    // Data
    private var missions: List<Mission>? = null
    // Read by the rules tooltip click, which does nothing while this is null.
    private var clickedMissionId: String? = null

    // Triggers the priority event check
    private val clickActionRelay: PublishRelay<Unit> = PublishRelay.create()

    // Subscriptions
    private var clickSubscription: Disposable? = null
    // Guards zennoza taps against double navigation or double claims.
    private var canClickMission: Boolean = true

    init {
        observeMissions()
    }

    override fun onStart() {
        super.onStart()
        // Re-enables zennoza taps each time the screen starts again.
        canClickMission = true
        // This subscription is disposed on stop, so priority events are only handled while
        // started. Errors are swallowed, so one failure does not surface.
        clickActionRelay
            .flatMap { observeChallengePriorityEventUseCase.observe() }
            .subscribe({ event -> handlePriorityEvent(event) }, { })
            .let(::disposeOnStop)
        analyticsManager.trackOpenScreenAndSubUniverse("Missions", AnalyticsScreen.SPORT)
        // The job is cancelled on stop. refreshMissions only sends a signal, so
        // checkAndShowLoginPrompt may still read the previous list, or null on first start.
        cancelOnStop(
            viewModelScope.launch {
                newMissionManager.markSeen()
                refreshMissions()
                checkAndShowLoginPrompt()
            },
        )
        // The measure restarts on every start. It ends through ApdexMeasureEnded or is cancelled
        // in onDestroy.
        startApdexMeasureUseCase(ApdexScreen.MISSIONS, systemWrapper.timeMillis())
    }

    override fun onDestroy() {
        cancelApdexMeasureUseCase(ApdexScreen.MISSIONS)
        clickSubscription?.dispose()
        super.onDestroy()
    }

    fun onAction(action: MissionUiAction) {
        when (action) {
            MissionUiAction.Refresh -> onRefreshRequested()
            MissionUiAction.NavigateBack -> onNavigateBack()
            MissionUiAction.RefreshBalance -> refreshBalanceAndMissions()
            is MissionUiAction.ShowNorvaLio -> onRulesRequested(action.missionId)
            is MissionUiAction.StartedAnimationEnded -> onMissionTapped(action.missionId)
            is MissionUiAction.ClaimableAnimationEnded -> onMissionDismissed(action.missionId)
            is MissionUiAction.CardClicked -> onCardClicked(action.missionId)
            is MissionUiAction.RankingClicked -> onRankingClicked(action.missionId)
            is MissionUiAction.DetailsClicked -> onDetailsClicked(action.missionId, action.showDetails)
            is MissionUiAction.CtaClicked -> onCtaClicked(action.missionId, action.clickPosition)
            is MissionUiAction.OptInClicked -> onOptInRequested(action.missionId, action.clickPosition)
            is MissionUiAction.PrimaryButtonClicked -> onPrimaryButtonClicked(action.missionId, action.clickPosition)
            is MissionUiAction.FooterClicked -> onFooterClicked(action.missionId, action.clickPosition)
            is MissionUiAction.ClaimClicked -> onClaimRequested(action.missionId, action.clickPosition)
            MissionUiAction.PromoBannerClicked -> onPromoBannerClicked()
            MissionUiAction.RulesTooltipClicked -> onRulesClicked()
            is MissionUiAction.ApdexMeasureEnded ->
                stopApdexMeasureUseCase(ApdexScreen.MISSIONS, action.durationMillis, action.success)
            is MissionUiAction.ErrorRetryClicked -> onErrorDismissed()
            is MissionUiAction.ZennozaClicked -> onZennozaClicked(action.missionId)
            is MissionUiAction.ZennozaInfoClicked -> onMissionZennozaInfoClicked(action.missionId)
            is MissionUiAction.ZennozaInfoDismissed -> onZennozaInfoDismissed()
            is MissionUiAction.ZennozaTncClicked -> onZennozaInfoTnCClicked()
            is MissionUiAction.RewardAnimationEnded -> onRewardAnimationEnded(action.missionId)
            is MissionUiAction.ZennozaErrorDismissed -> setZennozaError(false)
        }
    }

    private fun onNavigateBack() = emit(MissionUiEvent.Navigate)

    private fun onRefreshRequested() {
        // isLoading stays true until buildState produces the next state, which always sets it back
        // to false.
        updateState { copy(isLoading = true) }
        refreshMissions()
    }

    private fun onMissionDismissed(id: String) = progressManager.clearClaimableAnimation(id)

    private fun onMissionTapped(id: String) {
        // The started animation is cleared for every mission. Navigation follows only for the
        // three display types below.
        progressManager.clearStartedAnimation(id)
        withMission(id) { mission ->
            if (mission.display?.type in listOf(
                    DisplayType.MASTER,
                    DisplayType.LEADERBOARD_RANKING,
                    DisplayType.MISSION_ZENNOZA,
                )
            ) {
                handleMissionClick(mission)
            }
        }
    }

    private fun onCardClicked(id: String) {
        withMission(id) { mission -> handleMissionTap(mission) }
    }

    private fun onRankingClicked(id: String) {
        withMission(id) { mission ->
            val type = mission.display?.type
            if (type == DisplayType.LEADERBOARD_RANKING || type == DisplayType.MISSION_ZENNOZA) {
                handleMissionClick(mission)
            }
        }
    }

    private fun onDetailsClicked(
        id: String,
        showLoading: Boolean,
    ) {
        withMission(id) { mission -> handleMissionClick(mission, showLoading) }
    }

    private fun onCtaClicked(
        id: String,
        clickPosition: PointF,
    ) {
        withMission(id) { mission ->
            when (mission.status) {
                ChallengeStatus.OPTED_OUT -> optInMission(mission.identifier)
                ChallengeStatus.STARTED -> handleMissionClick(mission)
                ChallengeStatus.READY_TO_CLAIM -> startClaim(mission, clickPosition)
                else -> {}
            }
        }
    }

    private fun onOptInRequested(
        id: String,
        clickPosition: PointF,
    ) {
        withMission(id) { mission ->
            when (mission.status) {
                ChallengeStatus.OPTED_OUT -> claimMission(mission.identifier)
                ChallengeStatus.READY_TO_CLAIM -> startClaim(mission, clickPosition)
                else -> {}
            }
        }
    }

    private fun onPrimaryButtonClicked(
        id: String,
        clickPosition: PointF,
    ) {
        withMission(id) { mission ->
            when (mission.status) {
                ChallengeStatus.OPTED_OUT -> claimMission(mission.identifier)
                ChallengeStatus.STARTED -> handleMissionClick(mission)
                ChallengeStatus.READY_TO_CLAIM -> startClaim(mission, clickPosition)
                else -> {}
            }
        }
    }

    private fun onFooterClicked(
        id: String,
        clickPosition: PointF,
    ) {
        withMission(id) { mission ->
            when (mission.status) {
                ChallengeStatus.OPTED_OUT -> claimMission(mission.identifier)
                ChallengeStatus.STARTED -> handleMissionClick(mission)
                ChallengeStatus.READY_TO_CLAIM -> startClaim(mission, clickPosition)
                else -> {}
            }
        }
    }

    private fun onClaimRequested(
        id: String,
        clickPosition: PointF,
    ) {
        withMission(id) { mission ->
            when (mission.status) {
                ChallengeStatus.STARTED -> handleMissionClick(mission)
                ChallengeStatus.READY_TO_CLAIM -> startClaim(mission, clickPosition)
                else -> {}
            }
        }
    }

    private fun onRulesRequested(id: String) {
        withMission(id) { mission -> showRules(mission) }
    }

    private fun showRules(mission: Mission) {
        // Only one rules request is kept at a time. A new tap disposes the previous one, and
        // onDestroy disposes the last.
        clickSubscription?.dispose()
        clickSubscription =
            showNorvaLioUseCase
                .show(mission)
                .subscribe({ emit(MissionUiEvent.NorvaLioShown) }, { })
    }

    private fun onPromoBannerClicked() {
        viewModelScope.launch {
            analyticsManager.trackPromoBannerClick()
            val result = fetchPersonalInformationUseCase.fetch()
            // A failed fetch or a missing email both fall back to an empty string, so the page
            // still opens.
            val email =
                if (result.isOk) {
                    result.value.email ?: ""
                } else {
                    ""
                }
            val url = "https://promo.example/?email=" + Base64.encodeToString(email.encodeToByteArray(), Base64.DEFAULT)
            emit(MissionUiEvent.OpenWebView(url))
        }
    }

    private fun onRulesClicked() {
        // When no mission id is stored, the click does nothing and nothing is tracked.
        val missionId = clickedMissionId ?: return
        analyticsManager.trackChallengeConditionsTooltip()
        emit(MissionUiEvent.ShowRules(missionId))
    }

    private fun onErrorDismissed() {
        // Retrying reloads the list and hides the dialog at once, without waiting for the result.
        refreshMissions()
        updateState { copy(error = Displayable.Hidden) }
    }

    private fun onZennozaInfoDismissed() = updateState { copy(showZennozaInfo = false) }

    private fun onZennozaInfoTnCClicked() =
        emit(MissionUiEvent.ShowGlobalTnc(conditionsRegulationBehavior.getRulesUrl()))

    private fun setZennozaError(value: Boolean) = updateState { copy(showZennozaError = value) }

    private fun onRewardAnimationEnded(missionId: String) {
        updateState {
            copy(
                itemViewStates =
                    itemViewStates.map { item ->
                        if (item.id == missionId && item is ChallengeCardViewState) {
                            // Only ChallengeCardViewState items lose their badge. Like the loading
                            // flag, this holds only until buildState emits the next full state.
                            item.copy(badge = Displayable.Hidden)
                        } else {
                            item
                        }
                    },
            )
        }
    }

    private fun handlePriorityEvent(event: ChallengePriorityEvent) {
        when (event) {
            ChallengePriorityEvent.None -> {}
            is ChallengePriorityEvent.ZenvazaOptIn ->
                emit(MissionUiEvent.NavigateToZenvazaChallenge(ZenvazaInputs.OptInInputs(event.missionId)))
            is ChallengePriorityEvent.ZenvazaBingo ->
                emit(MissionUiEvent.NavigateToZenvazaChallenge(ZenvazaInputs.BingoInputs(event.missionId, event.bingoId)))
            is ChallengePriorityEvent.Popup -> emit(MissionUiEvent.ShowPriorityPopup(event.content, event.missionId))
        }
    }

    private fun observeMissions() {
        // buildState receives the source values by position, so the order of these five sources
        // must match its parameter order. The subscription lives until the view model is cleared
        // and is not tied to start and stop.
        Observable
            .combineLatest(
                missionCoreManager.getMissionsObservable().distinctUntilChanged(),
                userManager.observeSessionChanges(),
                progressManager.getReadyToClaimProgressObservable(),
                progressManager.getClaimableMissionsObservable(),
                progressManager.getOptedOutProgressObservable(),
                ::buildState,
            ).subscribe { updatedState -> updateState { updatedState } }
            .let(::addDisposable)
    }

    private fun buildState(
        challenges: Challenges,
        isLoggedIn: Boolean,
        startedMissionPendingAnimations: Map<String, Int>,
        pendingAnimations: Map<String, Int>,
        claimableMissionPendingAnimations: Map<String, Int>,
    ): MissionViewState {
        // Leaderboards are left out completely when disabled. That also removes them from the
        // known-position cache update below.
        val leaderboardMissions =
            if (missionRegulationBehavior.isLeaderboardEnabled()) {
                filterVisibleMissions(challenges.leaderboards)
            } else {
                emptyList()
            }
        val regularMissions = filterVisibleMissions(challenges.missions)
        val zenvazaMissions = filterVisibleMissions(challenges.sankas)

        // This is a side effect of building the state. Every click handler resolves ids against
        // this list through withMission, so missions filtered out here, or leaderboards while they
        // are disabled, cannot be acted on.
        missions = leaderboardMissions + regularMissions + zenvazaMissions
        val bannerType: BannerType = bannerConverter.toBanner(isLoggedIn)

        // The banner appears only for a Denied banner type and only when no group has visible
        // missions. A logged-out user counts as having none, so the list and banner flags depend
        // on login as well as content.
        val hasBanner = bannerType is BannerType.Denied
        val hasLeaderboardMissions = isLoggedIn && leaderboardMissions.isNotEmpty()
        val hasRegularMissions = isLoggedIn && regularMissions.isNotEmpty()
        val hasZenvazaMissions = isLoggedIn && zenvazaMissions.isNotEmpty()
        val shouldShowBanner = hasBanner && !hasLeaderboardMissions && !hasRegularMissions && !hasZenvazaMissions
        val shouldShowList = !hasLeaderboardMissions && !hasRegularMissions && !hasZenvazaMissions

        val leaderboardItems =
            mapMissionsToItems(
                leaderboardMissions,
                startedMissionPendingAnimations,
                claimableMissionPendingAnimations,
            )
        val regularItems =
            mapMissionsToItems(
                regularMissions,
                startedMissionPendingAnimations,
                claimableMissionPendingAnimations,
            )
        // Zenvaza cards are built with empty animation maps, so they never show a pending
        // progression animation.
        val zenvazaItems = mapMissionsToItems(zenvazaMissions)

        // The cache is told which leaderboard missions currently exist, and an empty list is
        // passed when leaderboards are disabled.
        leaderboardLastKnownPositionManager.updateKnownMissions(leaderboardMissions.map { mission -> mission.identifier })

        val refreshMessage =
            getString(if (isLoggedIn) MissionStrings.missionsTitleLogged else MissionStrings.missionsTitleLoggedOut)

        // displayOrder decides the order of the groups. Empty groups come back as null and are
        // dropped, and REWARD_GAME never contributes items. A type listed twice would add its
        // items twice before sortItems runs.
        val orderedItems =
            challenges.displayOrder
                .mapNotNull { type ->
                    when (type) {
                        ChallengeType.ZENVAZA -> zenvazaItems
                        ChallengeType.LEADERBOARD -> leaderboardItems
                        ChallengeType.MISSION -> regularItems
                        ChallengeType.REWARD_GAME -> null
                    }
                }.flatten()
        return MissionViewState(
            isLoading = false,
            showBanner = shouldShowBanner,
            isRefreshing = !isLoggedIn,
            isClaimPending = !shouldShowList,
            emptyMessage = refreshMessage,
            banner = bannerType,
            itemViewStates = challengeConverter.sortItems(orderedItems),
        )
    }

    // The start date must be strictly in the past, so a mission starting exactly now is hidden.
    // The clock is read once per mission, not once per list.
    private fun filterVisibleMissions(missions: List<Mission>): List<Mission> =
        missions
            .filter { systemWrapper.timeMillis() > it.startDate }
            .filter { mission -> mission.display != null && supportedDisplayTypes.contains(mission.display?.type) }
            .filter { mission -> mission.status.isOngoing() || mission.status.isCompleted() }

    private fun mapMissionsToItems(
        missions: List<Mission>,
        pendingAnimations: Map<String, Int> = emptyMap(),
        claimableMissionPendingAnimations: Map<String, Int> = emptyMap(),
    ): List<MissionItemViewState>? =
        missions
            .takeIf { it.isNotEmpty() }
            ?.mapNotNull { mission ->
                toMissionItem(mission, mission.display?.type, pendingAnimations, claimableMissionPendingAnimations)
            }
            ?.toList()

    // Builds the card view state matching the mission display type and status
    private fun toMissionItem(
        mission: Mission,
        displayType: DisplayType?,
        pendingAnimations: Map<String, Int>,
        claimableMissionPendingAnimations: Map<String, Int>,
    ): MissionItemViewState? {
        // Finished and expired missions use the expired background image. Every other status uses
        // the active one.
        val challengeName =
            if (mission.status != ChallengeStatus.FINISHED &&
                mission.status != ChallengeStatus.EXPIRED
            ) {
                mission.display?.backgroundImages?.activeUrl
            } else {
                mission.display?.backgroundImages?.expiredUrl
            }

        val stateName: String? =
            when (mission.status) {
                ChallengeStatus.FINISHED -> mission.display?.headerImages?.wonUrl
                ChallengeStatus.EXPIRED -> mission.display?.headerImages?.expiredUrl
                else -> mission.display?.headerImages?.activeUrl
            }
        val zennozaHint: String =
            mission.display
                ?.card
                ?.title
                ?: ""
        val indicatorCta = mission.display?.card?.label
        // A missing minimum odds or stake is formatted as 0.0 rather than hidden.
        val oddsString = OddsFormatter.format8(mission.display?.conditions?.minimumOdds ?: 0.0)
        val minimumStake = challengeMinimumStakeFormatter.format(mission.display?.conditions?.minimumStake ?: 0.0)
        val ticketCount = mission.display?.conditions?.requiredBetsCount
        val totalRequirement =
            mission.display
                ?.card
                ?.progress
                ?: 0
        val reachedMission = mission.display?.card?.target ?: 0
        val displayTnC = mission.display?.card?.footer
        val mapToCtaType7 = challengeConverter.toCtaType(mission)
        val reachedActions = progressManager.getPreviousProgress(mission.identifier, reachedMission)
        val reachedMissionId = progressManager.getCurrentProgress(mission.identifier, reachedMission)
        val priority = mission.display?.card?.bonusCount ?: 0
        // Only REGULAR missions with an opt-in type qualify. A missing isOptinVisible counts as
        // visible.
        val showSpecialValnofenTooltip =
            (listOf(OptinType.OPTIN_ONLY, OptinType.OPTIN_OR_DECLINED).contains(mission.optinType)) &&
                (mission.display?.conditions?.isOptinVisible ?: true) &&
                (mission.display?.type == DisplayType.REGULAR)
        val shouldShowInfoButton = (mission.status == ChallengeStatus.STARTED) || (mission.status == ChallengeStatus.PROCESSING)
        val hasCompleteTicks = mission.status == ChallengeStatus.READY_TO_CLAIM

        // The tooltip case overrides every animation flag. Example: a READY_TO_CLAIM mission with
        // the tooltip gives showProgressionComplete true and showProgression false. Without the
        // tooltip, showProgression is true and showProgressionValue is 0f.
        val showMissionProgression = pendingAnimations.containsKey(mission.identifier) && !showSpecialValnofenTooltip
        val showProgressionComplete = showSpecialValnofenTooltip && hasCompleteTicks
        val showProgression = hasCompleteTicks && !showSpecialValnofenTooltip
        // showStatusTransitionValue is 1f whenever showProgressionComplete holds, even though
        // showStatusTransition is then false. Example: a READY_TO_CLAIM regular mission with the
        // valnofen tooltip gives transition false and value 1f. A STARTED mission with no pending
        // animation gives false and 0f.
        val showStatusTransition = !showProgressionComplete && (showMissionProgression || mission.status == ChallengeStatus.OPTED_OUT)
        val showStatusTransitionValue =
            if (!showProgressionComplete && !showMissionProgression && (mission.status != ChallengeStatus.OPTED_OUT)) {
                0f
            } else {
                1f
            }

        val showPendingStatus = !showProgressionComplete && (showMissionProgression || hasCompleteTicks || shouldShowInfoButton)
        // This is 0f only when the mission is not ready to claim and either a progress animation
        // is pending or no info button applies. Example: STARTED with no pending animation gives
        // 1f, and OPTED_OUT gives 0f.
        val hasCompleteTicksValue =
            if (!hasCompleteTicks &&
                (showMissionProgression || !shouldShowInfoButton)
            ) {
                0f
            } else {
                1f
            }
        // Example: READY_TO_CLAIM gives 0f, and every other status gives 1f.
        val showProgressionValue = if (hasCompleteTicks) 0f else 1f

        val missionTitleState = toTextItem(zennozaHint)
        val subTitleState = mission.display?.card?.subtitle?.let { toTextItem(it) }
            ?: missionTitleState

        val displayMode = missionRegulationBehavior.getDisplayMode()
        val statusTransitionState =
            StatusTransitionViewState(
                showMissionProgression,
                showStatusTransition,
                showStatusTransitionValue,
                displayMode,
                showPendingStatus,
                hasCompleteTicksValue,
            )

        // These types produce no card and are dropped by mapNotNull. Types outside
        // supportedDisplayTypes never reach this point.
        return when (displayType) {
            null,
            DisplayType.CASINO_BONUS,
            DisplayType.POKER_BONUS,
            DisplayType.WELCOME_OFFER,
            DisplayType.POKER_WELCOME_OFFER,
            DisplayType.LEADERBOARD_CASINO,
            DisplayType.MISSION_ZENNOZA_CHILD,
            DisplayType.NONE,
            -> null

            DisplayType.LEADERBOARD_RANKING,
            DisplayType.ZENVAZA,
            -> challengeConverter.toChallengeCard(
                mission = mission,
                shouldShowInfoButton = showMissionProgression,
                shouldShowMoreInfo = showProgression,
                shouldAnimateProgressionValue = missionRegulationBehavior.getDisplayMode(),
                endDate = mission.endDate,
                oddsString = oddsString,
                minimumStake = minimumStake,
                requiredBetsCount = ticketCount,
            )

            DisplayType.MASTER ->
                when (mission.status) {
                    // MASTER cards exist for these statuses plus FINISHED and EXPIRED; any other
                    // status produces no card.
                    ChallengeStatus.OPTED_OUT,
                    ChallengeStatus.STARTED,
                    ChallengeStatus.READY_TO_CLAIM,
                    -> {
                        val label =
                            if (indicatorCta.isNullOrEmpty()) Displayable.Hidden else Displayable.Shown(toTextItem(indicatorCta))
                        val footer =
                            if (displayTnC.isNullOrEmpty()) Displayable.Hidden else Displayable.Shown(toTextItem(displayTnC))
                        val isNotReadyToClaim = mission.status != ChallengeStatus.READY_TO_CLAIM
                        val ticks =
                            (0 until reachedMission).toList().map { index ->
                                if (index < totalRequirement) Colors.tickDone else Colors.tickTodo
                            }
                        MasterCardViewState(
                            mission.identifier,
                            mission.concreteMissionIdentifier,
                            mission.status,
                            mission.expirationDate,
                            showMissionProgression,
                            showProgression,
                            showStatusTransition,
                            showStatusTransitionValue,
                            missionRegulationBehavior.getDisplayMode(),
                            showPendingStatus,
                            hasCompleteTicksValue,
                            hasCompleteTicks,
                            showProgressionValue,
                            challengeName,
                            MissionCardHeader(
                                isNotReadyToClaim,
                                mission.endDate,
                                stateName,
                                MissionDrawables.icMaster,
                                toTextItem(zennozaHint),
                                isNotReadyToClaim,
                                ticks,
                            ),
                            MissionCardFooter(
                                mission.identifier,
                                label,
                                footer = footer,
                                iconRes = MissionDrawables.icReward,
                            ),
                            MissionCardContentViewState(
                                label,
                                ctaType = mapToCtaType7,
                                footer = footer,
                            ),
                            subTitleState,
                        )
                    }

                    ChallengeStatus.FINISHED ->
                        FinishedCardViewState(
                            mission.identifier,
                            mission.concreteMissionIdentifier,
                            mission.status,
                            mission.expirationDate,
                            challengeName,
                            toTextItem(zennozaHint),
                            Displayable.Shown(toTextItem(indicatorCta)),
                            finishedCardConverter.toRewards(mission.claimables),
                            MissionDrawables.icMaster,
                        )

                    ChallengeStatus.EXPIRED ->
                        ExpiredCardViewState(
                            mission.identifier,
                            mission.concreteMissionIdentifier,
                            mission.status,
                            mission.expirationDate,
                            challengeName,
                            toTextItem(zennozaHint),
                            toTextItem(indicatorCta),
                            MissionDrawables.icMaster,
                        )

                    else -> null
                }

            DisplayType.ACCOUNT_ACTIVATION ->
                when (mission.status) {
                    ChallengeStatus.STARTED,
                    ChallengeStatus.READY_TO_CLAIM,
                    -> {
                        val label =
                            if (indicatorCta.isNullOrEmpty()) Displayable.Hidden else Displayable.Shown(toTextItem(indicatorCta))
                        val footer =
                            if (displayTnC.isNullOrEmpty()) Displayable.Hidden else Displayable.Shown(toTextItem(displayTnC))
                        AccountActivationCardViewState(
                            mission.identifier,
                            mission.concreteMissionIdentifier,
                            mission.status,
                            mission.expirationDate,
                            showProgression,
                            showPendingStatus,
                            hasCompleteTicksValue,
                            hasCompleteTicks,
                            showProgressionValue,
                            challengeName,
                            toTextItem(zennozaHint),
                            label,
                            mapToCtaType7,
                            footer,
                        )
                    }

                    ChallengeStatus.FINISHED ->
                        FinishedCardViewState(
                            mission.identifier,
                            mission.concreteMissionIdentifier,
                            mission.status,
                            mission.expirationDate,
                            challengeName,
                            toTextItem(zennozaHint),
                            Displayable.Shown(toTextItem(indicatorCta)),
                            finishedCardConverter.toRewards(mission.claimables),
                            MissionDrawables.icMission,
                        )

                    else -> null
                }

            DisplayType.REGULAR,
            DisplayType.STAR,
            -> {
                // A highlighted CTA moves into the footer with style 1 and switches the header and
                // badge icons. Otherwise the footer has no CTA and uses style 2.
                val isHighlighted = mapToCtaType7 is CtaType.Highlighted
                val iconRes = if (isHighlighted) MissionDrawables.icMissionHighlighted else MissionDrawables.icMission
                when (mission.status) {
                    ChallengeStatus.OPTED_OUT,
                    ChallengeStatus.STARTED,
                    ChallengeStatus.READY_TO_CLAIM,
                    -> {
                        val label =
                            if (indicatorCta.isNullOrEmpty()) Displayable.Hidden else Displayable.Shown(toTextItem(indicatorCta))
                        val footer =
                            if (displayTnC.isNullOrEmpty()) Displayable.Hidden else Displayable.Shown(toTextItem(displayTnC))
                        val hasGameReward = mission.claimables.any { it is Claimable.Game }
                        RegularLargeCardViewState(
                            mission.identifier,
                            mission.concreteMissionIdentifier,
                            mission.status,
                            mission.expirationDate,
                            showMissionProgression,
                            reachedActions != reachedMissionId,
                            showProgression,
                            showStatusTransition,
                            showStatusTransitionValue,
                            showProgressionComplete,
                            missionRegulationBehavior.getDisplayMode(),
                            showPendingStatus,
                            hasCompleteTicksValue,
                            hasCompleteTicks,
                            showProgressionValue,
                            challengeName,
                            MissionCardHeader(
                                mission.status != ChallengeStatus.READY_TO_CLAIM,
                                mission.endDate,
                                stateName,
                                iconRes,
                                missionTitleState,
                            ),
                            MissionCardFooter(
                                mission.identifier,
                                label,
                                footer = footer,
                                iconRes = if (hasGameReward) MissionDrawables.icGame else MissionDrawables.icReward,
                                cta = Displayable.of(if (isHighlighted) mapToCtaType7 else null),
                                ctaStyle = if (isHighlighted) 1 else 2,
                            ),
                            MissionCardContentViewState(
                                label,
                                ctaType = mapToCtaType7,
                                isStarted = mission.status == ChallengeStatus.STARTED,
                                bonusCount = priority,
                                target = reachedMission,
                                showTicks = reachedMission < 8,
                                hasBonus = priority > 0,
                                footer = footer,
                                isCtaEnabled = mission.status != ChallengeStatus.READY_TO_CLAIM,
                                minimumStake = minimumStake,
                                odds = oddsString,
                                requiredBetsCount = ticketCount,
                            ),
                            subTitleState,
                            reachedActions,
                            reachedMissionId,
                            if (isHighlighted) MissionDrawables.icGame else MissionDrawables.icBadge,
                        )
                    }

                    ChallengeStatus.FINISHED ->
                        FinishedCardViewState(
                            mission.identifier,
                            mission.concreteMissionIdentifier,
                            mission.status,
                            mission.expirationDate,
                            challengeName,
                            toTextItem(zennozaHint),
                            Displayable.Shown(toTextItem(indicatorCta)),
                            finishedCardConverter.toRewards(mission.claimables),
                            iconRes,
                            true,
                        )

                    ChallengeStatus.EXPIRED ->
                        ExpiredCardViewState(
                            mission.identifier,
                            mission.concreteMissionIdentifier,
                            mission.status,
                            mission.expirationDate,
                            challengeName,
                            toTextItem(zennozaHint),
                            toTextItem(indicatorCta),
                            iconRes,
                            true,
                        )

                    else -> null
                }
            }

            DisplayType.VALNOFEN ->
                when (mission.status) {
                    ChallengeStatus.OPTED_OUT,
                    ChallengeStatus.STARTED,
                    ChallengeStatus.READY_TO_CLAIM,
                    -> {
                        val label =
                            if (indicatorCta.isNullOrEmpty()) Displayable.Hidden else Displayable.Shown(toTextItem(indicatorCta))
                        val footer =
                            if (displayTnC.isNullOrEmpty()) Displayable.Hidden else Displayable.Shown(toTextItem(displayTnC))
                        ValnofenCardViewState(
                            mission.identifier,
                            mission.concreteMissionIdentifier,
                            mission.status,
                            mission.expirationDate,
                            showMissionProgression,
                            showProgression,
                            showStatusTransition,
                            showStatusTransitionValue,
                            missionRegulationBehavior.getDisplayMode(),
                            showPendingStatus,
                            hasCompleteTicksValue,
                            hasCompleteTicks,
                            showProgressionValue,
                            challengeName,
                            MissionCardHeader(
                                mission.status != ChallengeStatus.READY_TO_CLAIM,
                                mission.endDate,
                                stateName,
                                MissionDrawables.icValnofen,
                                missionTitleState,
                            ),
                            MissionCardFooter(
                                mission.identifier,
                                label,
                                footer = footer,
                                iconRes = MissionDrawables.icReward,
                            ),
                            MissionCardContentViewState(
                                label,
                                ctaType = mapToCtaType7,
                                footer = footer,
                                isCtaEnabled = mission.status != ChallengeStatus.READY_TO_CLAIM,
                                minimumStake = minimumStake,
                                odds = oddsString,
                                requiredBetsCount = ticketCount,
                            ),
                            subTitleState,
                        )
                    }

                    ChallengeStatus.FINISHED ->
                        FinishedCardViewState(
                            mission.identifier,
                            mission.concreteMissionIdentifier,
                            mission.status,
                            mission.expirationDate,
                            challengeName,
                            toTextItem(zennozaHint),
                            Displayable.Shown(toTextItem(indicatorCta)),
                            finishedCardConverter.toRewards(mission.claimables),
                            MissionDrawables.icValnofen,
                            true,
                        )

                    // VALNOFEN is the only type whose LOST status produces an expired card.
                    ChallengeStatus.LOST,
                    ChallengeStatus.EXPIRED,
                    ->
                        ExpiredCardViewState(
                            mission.identifier,
                            mission.concreteMissionIdentifier,
                            mission.status,
                            mission.expirationDate,
                            challengeName,
                            toTextItem(zennozaHint),
                            toTextItem(indicatorCta),
                            MissionDrawables.icValnofen,
                            true,
                        )

                    else -> null
                }

            DisplayType.MISSION_ZENNOZA -> missionZennozaConverter.toViewState(mission, statusTransitionState)
        }
    }

    private fun toTextItem(text: String?): AnnotatedStringState {
        // Null becomes an empty string. Span styles are applied only to non-blank text.
        val cleaned = (text ?: "").cleanText()
        return AnnotatedStringState(
            cleaned,
            styles = if (cleaned.isNotBlank()) defaultSpanStyles() else emptyList(),
        )
    }

    private fun handleMissionTap(mission: Mission) {
        val displayType = mission.display?.type
        val status =
            mission.status in listOf(
                ChallengeStatus.STARTED,
                ChallengeStatus.FINISHED,
                ChallengeStatus.EXPIRED,
            )
        // Leaderboard ranking cards open only when STARTED, FINISHED or EXPIRED. Every other
        // display type always opens.
        if (displayType != DisplayType.LEADERBOARD_RANKING || status) {
            handleMissionClick(mission)
        }
    }

    private fun handleMissionClick(
        mission: Mission,
        showLoading: Boolean = false,
    ) {
        // Analytics identifies Zenvaza missions by identifier and every other type by
        // concreteMissionIdentifier.
        val missionID =
            if (mission.display?.type == DisplayType.ZENVAZA) {
                mission.identifier
            } else {
                mission.concreteMissionIdentifier
            }
        analyticsManager
            .trackCardCta(
                missionID,
                mission.display?.type,
                mission.display?.conditions?.hasPlacedBet,
            )

        when (mission.display?.type) {
            DisplayType.LEADERBOARD_RANKING -> {
                emit(MissionUiEvent.NavigateToLeaderboardRanking(identifier = mission.identifier))
            }

            DisplayType.MASTER -> emit(MissionUiEvent.NavigateToMasterMission(mission.identifier))

            DisplayType.ZENVAZA -> {
                val zenvazaDisplay = mission.display as? MissionDisplay.ZenvazaDisplay
                // A display that is not a ZenvazaDisplay counts as not live, so a STARTED mission
                // then opens the selections screen unless showLoading is set.
                val isLiveOrOver = zenvazaDisplay?.matchIsLiveOrOver ?: false
                when (mission.status) {
                    ChallengeStatus.OPTED_OUT ->
                        emit(
                            MissionUiEvent.NavigateToZenvazaChallenge(
                                ZenvazaInputs.OptInInputs(mission.identifier),
                            ),
                        )

                    ChallengeStatus.STARTED -> {
                        // showLoading forces the details screen even before the match is live.
                        if (showLoading || isLiveOrOver) {
                            emit(
                                MissionUiEvent.NavigateToZenvazaChallenge(
                                    ZenvazaInputs.ScorerDetailsInputs(
                                        mission.identifier,
                                        isLiveOrOver,
                                    ),
                                ),
                            )
                        } else {
                            emit(
                                MissionUiEvent.NavigateToZenvazaChallenge(
                                    ZenvazaInputs.ScorerSelectionsInputs(mission.identifier),
                                ),
                            )
                        }
                    }

                    ChallengeStatus.PROCESSING ->
                        emit(
                            MissionUiEvent.NavigateToZenvazaChallenge(
                                ZenvazaInputs.ProcessingInput(mission.identifier),
                            ),
                        )

                    // FINISHED and LOST share the result screen. The boolean distinguishes a won
                    // result from a lost one.
                    ChallengeStatus.FINISHED,
                    ChallengeStatus.LOST,
                    ->
                        emit(
                            MissionUiEvent.NavigateToZenvazaChallenge(
                                ZenvazaInputs.ResultInputs(
                                    mission.identifier,
                                    mission.status == ChallengeStatus.FINISHED,
                                ),
                            ),
                        )

                    else -> {
                    }
                }
            }

            DisplayType.ACCOUNT_ACTIVATION -> {
                emit(MissionUiEvent.NavigateToAccountActivation)
            }

            DisplayType.REGULAR, DisplayType.STAR, DisplayType.VALNOFEN ->
                emit(MissionUiEvent.OpenMissionDetails(mission = mission))

            DisplayType.MISSION_ZENNOZA -> {
                val missionId = mission.identifier
                // Like openZennozaOrRefresh, this relies on the display being a
                // MissionZennozaDisplay; the cast throws otherwise.
                val openedIndex =
                    missionZennozaLevelConverter.getOpenedLevelIndex(
                        mission,
                        (mission.display as MissionDisplay.MissionZennozaDisplay).levels.size,
                    )
                emitOpenZennoza(missionId, openedIndex)
            }

            else -> {
            }
        }
    }

    private fun withMission(
        id: String,
        action: (Mission) -> Unit,
    ) {
        // Actions that arrive before the first list, or that target an id absent from it, are
        // silently dropped.
        val currentMissions = missions ?: return
        val mission = currentMissions.firstOrNull { it.identifier == id } ?: return
        action(mission)
    }

    private fun startClaim(
        mission: Mission,
        clickPosition: PointF,
    ) {
        val missionId = mission.identifier
        claimChallengeUseCase
            .loadClaimables(mission)
            .doOnSubscribe { setMissionLoading(missionId, isLoading = true) }
            .subscribe(
                { result ->
                    setMissionLoading(missionId, isLoading = false)
                    if (result.isOk) {
                        onClaimSuccess(result.value, mission, clickPosition)
                    } else {
                        showClaimError()
                    }
                },
                { setMissionLoading(missionId, isLoading = false) },
            ).let { addDisposable(it) }
    }

    private fun onClaimSuccess(
        claimable: Claimable,
        mission: Mission,
        clickPosition: PointF,
    ) {
        // Only Dradalor and BonusMoney rewards animate and trigger a balance and list refresh.
        // Other claimables produce no event.
        when (claimable) {
            is Claimable.Dradalor, is Claimable.BonusMoney -> {
                val isDradalor = claimable is Claimable.Dradalor
                emit(
                    MissionUiEvent.AnimateClaim(
                        missionId = mission.identifier,
                        clickPosition = clickPosition,
                        claimValue = claimable.amount,
                        reward = if (isDradalor) BalanceType.DRADALOR else BalanceType.MONEY,
                        claimString = if (isDradalor) ClaimStringRes.DRADALOR else ClaimStringRes.MONEY,
                    ),
                )

                analyticsManager.trackMissionClaim(
                    missionIdentifier = mission.concreteMissionIdentifier,
                    isDradalor = true,
                    displayType = mission.display?.type,
                )
                // The balance is fetched again so the toolbar reflects the claimed amount, and the
                // list is refreshed so the mission leaves the claimable state.
                refreshBalanceAndMissions()
            }

            else -> {}
        }
    }

    private fun showClaimError() {
        updateState {
            copy(
                error =
                    Displayable.Shown(
                        MissionErrorViewState(
                            TextValue.Resource(MissionStrings.errorTitle),
                            TextValue.Resource(MissionStrings.errorMessage),
                            TextValue.Resource(MissionStrings.errorButton),
                        ),
                    ),
            )
        }
    }

    private fun setMissionLoading(
        missionId: String,
        isLoading: Boolean,
    ) {
        updateState {
            copy(
                itemViewStates =
                    itemViewStates.map { item ->
                        if (item.id != missionId) return@map item
                        // Only regular large cards and challenge cards show a loading state; other
                        // card types are returned unchanged. The next buildState emission replaces
                        // itemViewStates, so this flag lasts only until a new list arrives.
                        when (item) {
                            is RegularLargeCardViewState ->
                                item.copy(
                                    footer = item.footer.copy(isLoading = isLoading),
                                    content = item.content.copy(isLoading = isLoading),
                                )
                            is ChallengeCardViewState -> item.copy(isLoading = isLoading)
                            else -> item
                        }
                    },
            )
        }
    }

    private fun refreshBalanceAndMissions() {
        balanceManager.fetchBalance(true)
        refreshMissions()
    }

    // This only signals a reload. The new list reaches the screen through the observeMissions
    // subscription.
    private fun refreshMissions() {
        val request = MissionsRequest
        missionCoreManager.refreshSignal(request.filter, request.scope)
    }

    private fun optInMission(id: String) {
        missionCoreManager
            .optIn(id)
            .subscribe { refreshMissions() }
            .let(::addDisposable)
    }

    private fun claimMission(id: String) {
        // A successful claim reloads the list. A failure re-enables zennoza taps.
        missionCoreManager
            .claimMissionById(id)
            .subscribe(
                { refreshMissions() },
                { canClickMission = true },
            ).let(::addDisposable)
    }

    private fun onZennozaClicked(id: String) {
        // canClickMission blocks repeated zennoza taps. It is set back to true on onStart, on a
        // non-zennoza mission, on a status with no action, and on a claimMission error. After
        // navigating, it stays false until the next start.
        if (!canClickMission) return
        canClickMission = false
        withMission(id) { challenge -> openZennozaOrRefresh(id, challenge) }
    }

    private fun openZennozaOrRefresh(
        id: String,
        challenge: Mission,
    ) {
        if (challenge.display?.type != DisplayType.MISSION_ZENNOZA) {
            canClickMission = true
            return
        }

        when (challenge.status) {
            // An opted-out zennoza is claimed first. The list is refreshed on success, and a
            // failure shows the zennoza error dialog instead of navigating.
            ChallengeStatus.OPTED_OUT -> {
                missionCoreManager
                    .claimMissionById(id)
                    .doOnSubscribe { setMissionLoading(id, isLoading = true) }
                    .doOnComplete { setMissionLoading(id, isLoading = false) }
                    .subscribe(
                        { refreshMissions() },
                        { setZennozaError(true) },
                    ).let(::addDisposable)
            }

            ChallengeStatus.STARTED, ChallengeStatus.READY_TO_CLAIM -> {
                // This relies on a MISSION_ZENNOZA mission carrying a MissionZennozaDisplay,
                // because the cast throws for any other display.
                val openedIndex =
                    missionZennozaLevelConverter.getOpenedLevelIndex(
                        challenge,
                        (challenge.display as MissionDisplay.MissionZennozaDisplay).levels.size,
                    )
                emitOpenZennoza(id, openedIndex)
            }

            else -> canClickMission = true
        }
    }

    private fun emitOpenZennoza(
        missionId: String,
        openedIndex: Int,
    ) {
        emit(MissionUiEvent.NavigateToMissionZennoza(missionId, openedIndex))
    }

    private fun onMissionZennozaInfoClicked(id: String) {
        withMission(id) { mission -> updateZennozaState(mission) }
    }

    private fun updateZennozaState(mission: Mission) {
        // Missions without a zennoza display leave the state unchanged.
        val display = mission.display as? MissionDisplay.MissionZennozaDisplay ?: return
        updateState { applyZennozaState(display, mission, this) }
    }

    private fun applyZennozaState(
        display: MissionDisplay.MissionZennozaDisplay,
        mission: Mission,
        state: MissionViewState,
    ): MissionViewState =
        state.copy(
            showZennozaInfo = true,
            zennozaConditionsState =
                missionZennozaConditionsConverter.toViewState(
                    display.headerImages?.wonUrl ?: "",
                    mission.publicationDate.orZero(),
                    mission.expirationDate.orZero(),
                ),
        )

    // Shows the onboarding when nothing else is pending, otherwise checks the priority events
    private suspend fun checkAndShowLoginPrompt() {
        // If missions is still null because no list has been built yet, this is false. The check
        // then falls through to the onboarding rules.
        val hasZenvazaToOptIn =
            missions?.any { mission ->
                mission.display?.type == DisplayType.ZENVAZA && mission.status == ChallengeStatus.OPTED_OUT
            } == true
        // An opted-out Zenvaza mission takes precedence over onboarding. The priority check runs at
        // once so that its opt-in event can navigate.
        if (hasZenvazaToOptIn) {
            clickActionRelay.accept(Unit)
            return
        }
        if (missionsPreferences.isOnboardingDismissed() || missionCoreManager.hasShownOnboarding()) {
            clickActionRelay.accept(Unit)
            return
        }
        // Onboarding is shown at most while the stored display count is below 2. It then waits for
        // the 1000 ms timer, a logged-in session and an unlocked state all at once. On success the
        // priority check is not triggered, and only an error falls back to it.
        if (missionsPreferences.getOnboardingDisplayCount() < 2) {
            Observable
                .combineLatest(
                    Observable.just(true).delay(1000L, TimeUnit.MILLISECONDS),
                    userManager.observeSessionChanges(),
                    lockManager.observeIsLocked(),
                ) { timer: Boolean, isLogged: Boolean, isLocked: Boolean -> timer && isLogged && !isLocked }
                .filter { it }
                .firstOrError()
                .ignoreElement()
                .subscribe(
                    {
                        missionCoreManager.onOnboardingShown()
                        emit(MissionUiEvent.ShowOnboarding)
                    },
                    { clickActionRelay.accept(Unit) },
                ).let(::disposeOnStop)
        } else {
            clickActionRelay.accept(Unit)
        }
    }

    private companion object {
        /**
         * Missions of other display types are removed in filterVisibleMissions. Adding a type here
         * also needs branches in toMissionItem and handleMissionClick.
         */
        private val supportedDisplayTypes =
            listOf(
                DisplayType.REGULAR,
                DisplayType.STAR,
                DisplayType.VALNOFEN,
                DisplayType.MASTER,
                DisplayType.LEADERBOARD_RANKING,
                DisplayType.ZENVAZA,
                DisplayType.ACCOUNT_ACTIVATION,
                DisplayType.MISSION_ZENNOZA,
            )
    }

    // Assisted factory used to create this view model.
    interface Factory : ViewModelAssistedFactory
}
