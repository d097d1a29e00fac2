/*
 * Drives the missions screen by folding the mission catalogue, the session flag and three progress
 * maps into one MissionViewState, and by turning UI events into navigation effects, claims,
 * opt-ins and reloads. observeMissions subscribes once per instance and rebuilds the whole state
 * on every upstream change. It also caches the filtered missions in the missions field, where
 * withMission and the login prompt look them up by identifier. Each start re-arms the
 * priority-event relay, re-enables zennoza taps, starts a MISSIONS Apdex measurement and launches
 * the onboarding check followed by a reload. canClickMission is the one flag shared by the zennoza
 * tap, claim and start paths.
 */
@file:OptIn(UnsafeResultValueAccess::class)

package com.jaldavex.mission.ui

import app.navigation.ChallengeTabAnalytics
import android.content.Context
import android.graphics.PointF
import android.util.Base64
import androidx.lifecycle.viewModelScope
import app.usecase.AddResourceMeasureUseCase
import app.usecase.RemoveResourceUseCase
import app.usecase.UpdateApdexMeasureUseCase
import app.analytics.AnalyticsEventName
import balance.BalanceManager
import regulation4.RegulationBannerType
import regulation4.RegulationGate
import card.state.LargeCardReadyToClaimViewState
import card.state.LargeCardTopContentViewState
import app.challenges.ChallengeStatus
import app.challenges.ChallengeType
import app.challenges.Challenges
import app.challenges.OptinType
import app.challenges.isInProgress
import app.challenges.isTerminal
import resources.ClaimStringRes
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
import com.github.michaelbull.result.annotation.UnsafeResultValueAccess
import app.extensions.replaceNbsp
import missionquery.MissionQueryDefaults
import designsystem.Colors
import mission.DisplayType
import extensions.orZero
import reward.RewardState
import reward.RewardStateMapper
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
import reward.RewardAction
import regulation2.RegulationFlags
import app.platform.SystemWrapper
import analytics7.AnalyticsScreen
import betting2.TextResource
import betting2.Visibility
import app.mission.challenge.NorvaLioAcceptor
import app.mission.challenge.ClaimableRewardsLoader
import app.mission.challenge.MissionRewardResolver
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

/**
 * appContext goes only to the ScopedViewModel base, together with an empty MissionViewState that
 * the screen holds until the combined stream first emits. Several fields are named after a role
 * other than their type. For example, bannerConverter is a RegulationGate,
 * observeChallengePriorityEventUseCase is a MissionRewardResolver and claimChallengeUseCase is a
 * ClaimableRewardsLoader, so follow the type when tracing a call.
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
    private val finishedCardConverter: RewardStateMapper,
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
) : ScopedViewModel<MissionViewState, MissionUiEvent>(appContext, MissionViewState()) {

    // Data
    private var missions: List<Mission>? = null

    // Triggers the priority event check
    private val clickActionRelay: PublishRelay<Unit> = PublishRelay.create()

    // Subscriptions
    private var clickSubscription: Disposable? = null
    // Guards zennoza taps against double navigation or double claims.
    private var canClickMission: Boolean = true

    // Runs once per instance, so the state pipeline is wired before any onStartHook and stays
    // subscribed across stop and start. The relay and the login prompt, by contrast, are set up
    // again on every start.
    init {
        observeMissions()
    }

    // Order matters here. The relay subscription is made before the coroutine that may push into
    // it. A PublishRelay only delivers to subscribers present at the time, so a Unit accepted
    // before that subscription would be lost.
    override fun onStartHook() {
        super.onStartHook()
        // Re-enables zennoza taps each time the screen starts again.
        canClickMission = true
        // Each Unit pushed into clickActionRelay starts a new observeCandidate subscription, and
        // flatMap keeps the earlier ones running, so any of them can call handlePriorityEvent
        // until stop. An error reaches the empty handler and ends this chain until the next start.
        clickActionRelay
            .flatMap { observeChallengePriorityEventUseCase.observeCandidate() }
            .subscribe({ event -> handlePriorityEvent(event) }, { })
            .addStopDisposable()
        // Screen analytics are sent on every start with the "Missions" name and the SPORT screen,
        // not once per instance.
        analyticsManager.trackOpenScreenAndSubUniverse("Missions", AnalyticsScreen.SPORT)
        // The job is cancelled on stop. checkAndShowLoginPrompt reads the previous list, or null on
        // first start; its priority check waits for the missions refreshed after it subscribes.
        viewModelScope.launch {
            // persistIds runs first in the same coroutine, so the login prompt check only begins
            // after it returns.
            newMissionManager.persistIds()
            checkAndShowLoginPrompt()
            // The reload is requested after the check returns. In the onboarding branch the check
            // returns as soon as it subscribes, so the reload does not wait for the one-second
            // timer.
            refreshMissions()
        }.trackStopJob()
        // The measurement keyed by AnalyticsEventName.MISSIONS starts from the wall clock read
        // through systemWrapper. UiEvent.ScreenRendered later updates it with the render end time,
        // and clearDestroyResources removes it.
        startApdexMeasureUseCase.add(AnalyticsEventName.MISSIONS, systemWrapper.currentTimeMillis())
    }

    // Removes the MISSIONS measurement and disposes the rules subscription before the base class
    // clears its own resources. That subscription is held in its own field rather than through
    // addDisposable.
    override fun clearDestroyResources() {
        cancelApdexMeasureUseCase.remove(AnalyticsEventName.MISSIONS)
        clickSubscription?.dispose()
        super.clearDestroyResources()
    }

    // This is the single entry point for UI events, and each UiEvent maps to one handler. Handlers
    // that take an identifier resolve it through withMission, so an identifier absent from the
    // last built list is ignored silently.
    internal fun onAction(action: UiEvent) {
        when (action) {
            UiEvent.OnRefresh -> onRefreshRequested()
            // OnLoginClick goes through onNavigateBack, which emits NavigateToLogin rather than a
            // back navigation.
            UiEvent.OnLoginClick -> onNavigateBack()
            // OnClaimComplete runs the same balance and missions refresh that a successful
            // Dradalor or BonusMoney claim triggers.
            UiEvent.OnClaimComplete -> refreshBalanceAndMissions()
            is UiEvent.OnRulesClick -> onRulesRequested(action.identifier)
            is UiEvent.OnOptedOutToStartedAnimationFinish -> onMissionTapped(action.identifier)
            is UiEvent.OnProgressionAnimationFinish -> onMissionDismissed(action.identifier)
            is UiEvent.OnCardClick -> onCardClicked(action.identifier)
            is UiEvent.OnSmallCardClick -> onRankingClicked(action.identifier)
            is UiEvent.OnZenvazaCardClick -> onDetailsClicked(action.identifier, action.hasAnyEligibleBet)
            is UiEvent.OnLeaderboardCtaClick -> onCtaClicked(action.identifier, action.clickPosition)
            is UiEvent.OnValnofenCtaClick -> onOptInRequested(action.identifier, action.clickPosition)
            is UiEvent.OnRegularCtaClick -> onPrimaryButtonClicked(action.identifier, action.clickPosition)
            is UiEvent.OnMasterCtaClick -> onFooterClicked(action.identifier, action.clickPosition)
            is UiEvent.OnAccountActivationCtaClick -> onClaimRequested(action.identifier, action.clickPosition)
            // The promo banner ignores the mission list entirely and only needs the personal
            // information refresh.
            UiEvent.OnInAppTicketingBannerClick -> onPromoBannerClicked()
            // ShowGlobalTnc opens the global rules through onRulesClicked. It does not use the
            // per-mission acceptNorvaLio step.
            UiEvent.ShowGlobalTnc -> onRulesClicked()
            is UiEvent.ScreenRendered ->
                stopApdexMeasureUseCase.update(AnalyticsEventName.MISSIONS, action.endRenderingTimestamp)
            // Dismissing the claim error also requests a reload; see onErrorDismissed.
            UiEvent.OnErrorMessageDismiss -> onErrorDismissed()
            is UiEvent.OnCardClicked -> onZennozaClicked(action.identifier)
            is UiEvent.OnMissionZennozaInfoClicked -> onMissionZennozaInfoClicked(action.identifier)
            // Only hides the zennoza conditions sheet. The view state built for it is kept until
            // the next full state replaces it.
            UiEvent.OnMissionZennozaInfoDismissed -> onZennozaInfoDismissed()
            // The rules URL comes from the regulation resolver, not from the mission whose sheet
            // is open.
            UiEvent.OnMissionZennozaInfoTnCClicked -> onZennozaInfoTnCClicked()
            is UiEvent.OnTimerFinished -> onRewardAnimationEnded(action.identifier)
            // Closes the zennoza error dialog that a failed opt-in claim in openZennozaOrRefresh
            // opens.
            UiEvent.OnMissionZennozaErrorDismissed -> setZennozaError(false)
        }
    }

    // Emits the login navigation effect without checking the session state.
    private fun onNavigateBack() = emitEffect(MissionUiEvent.NavigateToLogin)

    // Sets isRefreshing at once. buildState always returns isRefreshing false, so the flag clears
    // on the next combined emission after the reload.
    private fun onRefreshRequested() {
        updateState { it.copy(isRefreshing = true) }
        refreshMissions()
    }

    // Called when the progression animation of a card finishes. It clears that card's entry
    // through progressManager, and no navigation follows.
    private fun onMissionDismissed(id: String) = progressManager.removeClaimableMission(id)

    // Called when the opted-out-to-started animation ends. removeMission runs for any id, even one
    // missing from the cached list. Navigation then follows only for MASTER, LEADERBOARD_RANKING
    // and MISSION_ZENNOZA displays, so REGULAR, STAR, VALNOFEN and ZENVAZA cards stay on the list.
    private fun onMissionTapped(id: String) {
        progressManager.removeMission(id)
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

    // Large card taps go through handleMissionTap, which filters leaderboard ranking cards by
    // status before navigating.
    private fun onCardClicked(id: String) {
        withMission(id) { mission -> handleMissionTap(mission) }
    }

    // Small card taps navigate only for leaderboard ranking and mission zennoza displays, whatever
    // their status. Other types ignore the tap.
    private fun onRankingClicked(id: String) {
        withMission(id) { mission ->
            val type = mission.display?.type
            if (type == DisplayType.LEADERBOARD_RANKING || type == DisplayType.MISSION_ZENNOZA) {
                handleMissionClick(mission)
            }
        }
    }

    // hasAnyEligibleBet arrives here as showLoading. It only changes the ZENVAZA STARTED branch of
    // handleMissionClick, where true opens the details screen instead of selections.
    private fun onDetailsClicked(
        id: String,
        showLoading: Boolean,
    ) {
        withMission(id) { mission -> handleMissionClick(mission, showLoading) }
    }

    // On the leaderboard CTA, opted-out missions use optInMission, which calls
    // claimMissionFromLeaderboard, while the other CTA handlers use claimMission. FINISHED,
    // EXPIRED, PROCESSING and LOST do nothing.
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

    // The valnofen CTA has no STARTED branch, so tapping the CTA of a started valnofen card does
    // nothing.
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

    // Uses the same three-way dispatch as the master CTA: OPTED_OUT is claimed, STARTED navigates
    // and READY_TO_CLAIM claims the reward at the tap position.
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

    // The master footer CTA. clickPosition is only used when a READY_TO_CLAIM reward starts its
    // claim animation.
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

    // Has no OPTED_OUT branch. This matches toMissionItem, which builds account activation large
    // cards only for STARTED and READY_TO_CLAIM.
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

    // Rules are shown only for a mission found in the cached list.
    private fun onRulesRequested(id: String) {
        withMission(id) { mission -> showRules(mission) }
    }

    // The previous subscription is disposed before it is replaced, so only the latest rules
    // request can emit ShowRules. An error is swallowed, and no rules are shown.
    private fun showRules(mission: Mission) {
        clickSubscription?.dispose()
        clickSubscription =
            showNorvaLioUseCase
                .acceptNorvaLio(mission)
                .subscribe({ emitEffect(MissionUiEvent.ShowRules) }, { })
    }

    // Launched on viewModelScope without trackStopJob, so the tracking, the refresh and the
    // navigation effect can still complete after the screen stops.
    private fun onPromoBannerClicked() {
        viewModelScope.launch {
            analyticsManager.trackTicketingCta()
            // The refresh result is checked with isOk before value is read. The file-level OptIn
            // allows this unchecked access.
            val result = fetchPersonalInformationUseCase.refresh()
            val email =
                if (result.isOk) {
                    result.value.email ?: ""
                } else {
                    ""
                }
            // The email is Base64-encoded with NO_WRAP, so no line breaks are added, and then
            // URL-encoded as UTF-8. Base64 output can contain '+', '/' and '=', which would
            // otherwise be read as query syntax.
            val url = "https://promo.example/?email=" +
                URLEncoder.encode(Base64.encodeToString(email.encodeToByteArray(), Base64.NO_WRAP), "UTF-8")
            emitEffect(MissionUiEvent.NavigateToInAppTicketing(url))
        }
    }

    // Tracks the conditions tooltip, then emits ShowRules directly.
    private fun onRulesClicked() {
        analyticsManager.trackChallengeConditionsTooltip()
        emitEffect(MissionUiEvent.ShowRules)
    }

    // The reload is requested before the error view is hidden. Both run synchronously on this
    // call.
    private fun onErrorDismissed() {
        refreshMissions()
        updateState { it.copy(errorMessageViewState = Visibility.Gone) }
    }

    // Only the visibility flag changes here. missionZennozaConditionsViewState keeps its last
    // value.
    private fun onZennozaInfoDismissed() = updateState { it.copy(isMissionZennozaConditionsVisible = false) }

    // rulesUrl is read from the resolver at the moment of the tap.
    private fun onZennozaInfoTnCClicked() =
        emitEffect(MissionUiEvent.ShowGlobalTnc(conditionsRegulationBehavior.rulesUrl))

    // A single setter serves both opening the error dialog, with true from a failed zennoza claim,
    // and closing it, with false from the dismiss event.
    private fun setZennozaError(value: Boolean) = updateState { it.copy(isMissionZennozaErrorVisible = value) }

    // Items are matched by id. When no zennoza large card has this id, the list is rebuilt
    // unchanged.
    private fun onRewardAnimationEnded(missionId: String) {
        updateState { state ->
            state.copy(
                itemViewStates =
                    state.itemViewStates.map { item ->
                        if (item is MissionZennozaLargeCardViewState && item.id == missionId) {
                            // Only zennoza large cards lose their ended timer. Like the loading
                            // flag, this holds only until buildState emits the next full state.
                            item.copy(timer = Visibility.Gone)
                        } else {
                            item
                        }
                    },
            )
        }
    }

    // Turns the resolver's candidate into at most one navigation effect. Unlike
    // handleMissionClick, no analytics call is made on this path.
    private fun handlePriorityEvent(event: RewardAction) {
        when (event) {
            RewardAction.None -> {}
            is RewardAction.OptOut ->
                emitEffect(MissionUiEvent.NavigateToZenvazaChallenge(ZenvazaInputs.OptInInputs(event.identifier)))
            is RewardAction.Claim ->
                emitEffect(MissionUiEvent.NavigateToZenvazaChallenge(ZenvazaInputs.BingoInputs(event.identifier, event.amount)))
            is RewardAction.OpenMelsaTra -> emitEffect(MissionUiEvent.NavigateToGame(event.url, event.challengeIdentifier))
        }
    }

    // combineLatest waits until all five sources have emitted once, then rebuilds on any single
    // emission. Arguments bind by position: readyToClaimProgressObservable feeds
    // startedMissionPendingAnimations, claimableMissionsObservable feeds pendingAnimations and
    // optedOutProgressObservable feeds claimableMissionPendingAnimations. The lambda ignores the
    // previous state, so fields buildState does not set, such as errorMessageViewState and the
    // zennoza dialog flags, revert to MissionViewState defaults on every emission.
    private fun observeMissions() {
        Observable
            .combineLatest(
                missionCoreManager.missionsObservable,
                userManager.observeSessionChanges(),
                progressManager.readyToClaimProgressObservable,
                progressManager.claimableMissionsObservable,
                progressManager.optedOutProgressObservable,
                ::buildState,
            ).subscribe { updatedState -> updateState { updatedState } }
            .let(::addDisposable)
    }

    // Example flags: a logged-in user with one visible regular mission gets displayMissionList
    // true and displayEmptyScreen false. A logged-out user always gets displayMissionList false
    // and the connection button, and the empty screen then shows only when the banner is Denied.
    // Cards are still built while logged out; only the list visibility hides them.
    private fun buildState(
        challenges: Challenges,
        isLoggedIn: Boolean,
        startedMissionPendingAnimations: Map<String, Int>,
        pendingAnimations: Map<String, Int>,
        claimableMissionPendingAnimations: Map<String, Int>,
    ): MissionViewState {
        // Leaderboards are kept only when flagForFrOrPl is set. Otherwise they are also missing
        // from the missions field, so taps on their ids do nothing and removeStaleEntries receives
        // an empty list.
        val leaderboardMissions =
            if (missionRegulationBehavior.flagForFrOrPl) {
                filterVisibleMissions(challenges.leaderboards)
            } else {
                emptyList()
            }
        // All three groups go through the same visibility filter, so timing, display type and
        // status rules apply equally to each.
        val regularMissions = filterVisibleMissions(challenges.missions)
        val zenvazaMissions = filterVisibleMissions(challenges.zenvazaChallenges)

        // Rewritten on every emission, in leaderboard, regular and Zenvaza order. withMission and
        // checkAndShowLoginPrompt read this list, not the sorted itemViewStates.
        missions = leaderboardMissions + regularMissions + zenvazaMissions
        // The banner type is resolved from the login flag alone and is passed to the state even
        // when the list is visible.
        val bannerType: RegulationBannerType = bannerConverter.resolve(isLoggedIn)

        // Only Denied counts as a banner for the empty screen. Other banner types never set
        // displayEmptyScreen.
        val hasBanner = bannerType == RegulationBannerType.Denied
        val hasLeaderboardMissions = isLoggedIn && leaderboardMissions.isNotEmpty()
        val hasRegularMissions = isLoggedIn && regularMissions.isNotEmpty()
        val hasZenvazaMissions = isLoggedIn && zenvazaMissions.isNotEmpty()
        val shouldShowBanner = hasBanner && !hasLeaderboardMissions && !hasRegularMissions && !hasZenvazaMissions
        // shouldShowList is true when nothing is visible, and the state then uses its negation.
        // Example: logged in with no missions gives shouldShowList true, so displayMissionList is
        // false.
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

        // Cache entries for leaderboards that are no longer visible are dropped on each rebuild,
        // using the identifiers of the filtered list.
        leaderboardLastKnownPositionManager.removeStaleEntries(leaderboardMissions.map { mission -> mission.identifier })

        // The empty-screen text depends only on the login flag.
        val refreshMessage =
            getText(if (isLoggedIn) MissionStrings.missionsTitleLogged else MissionStrings.missionsTitleLoggedOut)

        // challenges.order sets the group order. A type listed twice appends its cards twice, and
        // a missing type drops its group. REWARD_GAME and empty groups, for which
        // mapMissionsToItems returns null, add nothing. Example: order MISSION then ZENVAZA omits
        // leaderboard cards even when there are some. sortMissions then reorders the concatenated
        // list.
        val orderedItems =
            challenges.order
                .mapNotNull { type ->
                    when (type) {
                        ChallengeType.ZENVAZA -> zenvazaItems
                        ChallengeType.LEADERBOARD -> leaderboardItems
                        ChallengeType.MISSION -> regularItems
                        ChallengeType.REWARD_GAME -> null
                    }
                }.flatten()
        return MissionViewState(
            isRefreshing = false,
            displayEmptyScreen = shouldShowBanner,
            displayEmptyScreenConnectionButton = !isLoggedIn,
            displayMissionList = !shouldShowList,
            emptyScreenDetails = refreshMessage,
            bannerType = bannerType,
            itemViewStates = challengeConverter.sortMissions(orderedItems),
        )
    }

    // A mission shows only once its startLocalTimestamp is strictly in the past, so a start equal
    // to now is hidden. It also needs a display of a supported type and a status that is in
    // progress or terminal. The clock is read again for each mission.
    private fun filterVisibleMissions(missions: List<Mission>): List<Mission> =
        missions
            .filter { systemWrapper.currentTimeMillis() > it.startLocalTimestamp }
            .filter { mission -> mission.display != null && supportedDisplayTypes.contains(mission.display?.type) }
            .filter { mission -> mission.status.isInProgress() || mission.status.isTerminal() }

    // Returns null rather than an empty list when there are no missions, so buildState's
    // mapNotNull skips the whole group. Missions whose builder returns null are dropped, so a
    // group can still yield an empty list.
    private fun mapMissionsToItems(
        missions: List<Mission>,
        pendingAnimations: Map<String, Int> = emptyMap(),
        claimableMissionPendingAnimations: Map<String, Int> = emptyMap(),
    ): List<MissionCardViewState>? =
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
    ): MissionCardViewState? {
        // FINISHED and EXPIRED missions use the small image and every other status the large one.
        // This matches the small cards built for those two statuses.
        val challengeName =
            if (mission.status != ChallengeStatus.FINISHED &&
                mission.status != ChallengeStatus.EXPIRED
            ) {
                mission.display?.images?.large
            } else {
                mission.display?.images?.small
            }

        // Icon size follows status: medium for FINISHED, small for EXPIRED and large for
        // everything else.
        val stateName: String? =
            when (mission.status) {
                ChallengeStatus.FINISHED -> mission.display?.icons?.medium
                ChallengeStatus.EXPIRED -> mission.display?.icons?.small
                else -> mission.display?.icons?.large
            }
        // A missing card title becomes an empty string, so title text items are always built.
        val zennozaHint: String =
            mission.display
                ?.card
                ?.title
                ?: ""
        val indicatorCta = mission.display?.card?.body
        // Missing conditions format as 0.0 odds and a 0.0 stake rather than being hidden.
        val oddsString = OddsFormatter.formatOdds(mission.display?.conditions?.minOdds ?: 0.0)
        val minimumStake = challengeMinimumStakeFormatter.format(mission.display?.conditions?.minStake ?: 0.0)
        val ticketCount = mission.display?.conditions?.minSelectionsCount
        val totalRequirement =
            mission.display
                ?.card
                ?.progress
                ?: 0
        // card.quantity sets the tick count and maxProgression, and a missing quantity counts as
        // zero.
        val reachedMission = mission.display?.card?.quantity ?: 0
        val displayTnC = mission.display?.card?.ctaTitle
        // The rewards section is computed for every mission, including types whose branch returns
        // null or ignores it.
        val mapToCtaType7 = challengeConverter.buildRewardsSection(mission)
        // Both progress values come from progressManager for the same identifier and quantity. The
        // regular card also gets a flag telling whether the two differ.
        val reachedActions = progressManager.getProgress(mission.identifier, reachedMission)
        val reachedMissionId = progressManager.resolveMissionCount(mission.identifier, reachedMission)
        val priority = mission.display?.card?.pending ?: 0
        // True only for a REGULAR display whose optin type is OPTIN_ONLY or OPTIN_OR_DECLINED and
        // whose isOptinVisible is not false. A missing conditions block counts as visible.
        val showSpecialValnofenTooltip =
            (listOf(OptinType.OPTIN_ONLY, OptinType.OPTIN_OR_DECLINED).contains(mission.optinType)) &&
                (mission.display?.conditions?.isOptinVisible ?: true) &&
                (mission.display?.type == DisplayType.REGULAR)
        val shouldShowInfoButton = (mission.status == ChallengeStatus.STARTED) || (mission.status == ChallengeStatus.PROCESSING)
        val hasCompleteTicks = mission.status == ChallengeStatus.READY_TO_CLAIM

        // Requires an entry in pendingAnimations, which buildState fills from
        // readyToClaimProgressObservable. For Zenvaza missions the map is empty, so this is always
        // false.
        val showMissionProgression = pendingAnimations.containsKey(mission.identifier) && !showSpecialValnofenTooltip
        // For READY_TO_CLAIM the tooltip flag decides the outcome: with it showProgressionComplete
        // is set, without it showProgression. The two are never both true.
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

        // Example: a STARTED mission with no pending animation and no tooltip is true through the
        // info button. An OPTED_OUT mission with nothing pending is false, and any case with
        // showProgressionComplete is false.
        val showPendingStatus = !showProgressionComplete && (showMissionProgression || hasCompleteTicks || shouldShowInfoButton)
        // Always 1f for READY_TO_CLAIM. Otherwise it is 1f only when no progression is pending and
        // the info button shows. Example: STARTED without a pending animation gives 1f, STARTED
        // with one gives 0f, and OPTED_OUT gives 0f.
        val hasCompleteTicksValue =
            if (!hasCompleteTicks &&
                (showMissionProgression || !shouldShowInfoButton)
            ) {
                0f
            } else {
                1f
            }
        // The only value here that depends on READY_TO_CLAIM alone: 0f when ready, 1f otherwise.
        val showProgressionValue = if (hasCompleteTicks) 0f else 1f

        // The subtitle falls back to the same title state when the card has no subtitle.
        val missionTitleState = toTextItem(zennozaHint)
        val subTitleState = mission.display?.card?.subtitle?.let { toTextItem(it) }
            ?: missionTitleState

        val displayMode = missionRegulationBehavior.labelRes
        // Built for every mission, but only the MISSION_ZENNOZA branch passes it on.
        val statusTransitionState =
            StatusTransitionViewState(
                showMissionProgression,
                showStatusTransition,
                showStatusTransitionValue,
                displayMode,
                showPendingStatus,
                hasCompleteTicksValue,
            )

        // The first branch keeps the when exhaustive. supportedDisplayTypes already removes these
        // types before this method runs, and a null type is removed by the display null check.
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

            // Leaderboard ranking and Zenvaza cards are built by challengeConverter. It gets
            // shouldAnimateToStarted from the pending map and shouldAnimateToReadyToClaim from
            // showProgression, so a tooltip mission never animates to ready.
            DisplayType.LEADERBOARD_RANKING,
            DisplayType.ZENVAZA,
            -> challengeConverter.createCard(
                mission = mission,
                shouldAnimateToStarted = showMissionProgression,
                shouldAnimateToReadyToClaim = showProgression,
                optinTextAnimation = missionRegulationBehavior.labelRes,
                timerEndTimestamp = mission.endLocalTimestamp,
                minOdds = oddsString,
                minStake = minimumStake,
                minSelectionsCount = ticketCount,
            )

            // Master missions in PROCESSING or LOST fall to else and produce no card.
            DisplayType.MASTER ->
                when (mission.status) {
                    ChallengeStatus.OPTED_OUT,
                    ChallengeStatus.STARTED,
                    ChallengeStatus.READY_TO_CLAIM,
                    -> {
                        // A null or empty body or ctaTitle hides the label or footer rather than
                        // showing an empty text.
                        val label =
                            if (indicatorCta.isNullOrEmpty()) Visibility.Gone else Visibility.Visible(toTextItem(indicatorCta))
                        val footer =
                            if (displayTnC.isNullOrEmpty()) Visibility.Gone else Visibility.Visible(toTextItem(displayTnC))
                        val isNotReadyToClaim = mission.status != ChallengeStatus.READY_TO_CLAIM
                        val ticks =
                            (0 until reachedMission).toList().map { index ->
                                if (index < totalRequirement) Colors.tickDone else Colors.tickTodo
                            }
                        MasterLargeCardViewState(
                            mission.identifier,
                            mission.concreteMissionIdentifier,
                            mission.status,
                            mission.endDate,
                            showMissionProgression,
                            showProgression,
                            showStatusTransition,
                            showStatusTransitionValue,
                            missionRegulationBehavior.labelRes,
                            showPendingStatus,
                            hasCompleteTicksValue,
                            hasCompleteTicks,
                            showProgressionValue,
                            challengeName,
                            LargeCardTopContentViewState(
                                isNotReadyToClaim,
                                mission.endLocalTimestamp,
                                stateName,
                                MissionDrawables.icMaster,
                                toTextItem(zennozaHint),
                                isNotReadyToClaim,
                                ticks,
                            ),
                            LargeCardReadyToClaimViewState(
                                mission.identifier,
                                label,
                                ctaLabel = footer,
                                readyToClaimAnimationResource = MissionDrawables.icReward,
                            ),
                            MissionCardContentViewState(
                                label,
                                rewardViewState = mapToCtaType7,
                                cta = footer,
                            ),
                            subTitleState,
                        )
                    }

                    // The body line is always Visible here, even when indicatorCta is null, in
                    // which case toTextItem gives an empty text. Rewards come from the claimables
                    // that are Claimable instances.
                    ChallengeStatus.FINISHED ->
                        FinishedSmallCardViewState(
                            mission.identifier,
                            mission.concreteMissionIdentifier,
                            mission.status,
                            mission.endDate,
                            challengeName,
                            toTextItem(zennozaHint),
                            Visibility.Visible(toTextItem(indicatorCta)),
                            finishedCardConverter.mapToState(mission.claimables.filterIsInstance<Claimable>()),
                            MissionDrawables.icMaster,
                        )

                    // Expired master cards show the body text directly, without a Visibility
                    // wrapper.
                    ChallengeStatus.EXPIRED ->
                        ExpiredSmallCardViewState(
                            mission.identifier,
                            mission.concreteMissionIdentifier,
                            mission.status,
                            mission.endDate,
                            challengeName,
                            toTextItem(zennozaHint),
                            toTextItem(indicatorCta),
                            MissionDrawables.icMaster,
                        )

                    else -> null
                }

            // Account activation builds large cards only for STARTED and READY_TO_CLAIM and a
            // small card for FINISHED. Every other status gives no card.
            DisplayType.ACCOUNT_ACTIVATION ->
                when (mission.status) {
                    ChallengeStatus.STARTED,
                    ChallengeStatus.READY_TO_CLAIM,
                    -> {
                        val label =
                            if (indicatorCta.isNullOrEmpty()) Visibility.Gone else Visibility.Visible(toTextItem(indicatorCta))
                        val footer =
                            if (displayTnC.isNullOrEmpty()) Visibility.Gone else Visibility.Visible(toTextItem(displayTnC))
                        // Account activation cards take no status transition values, since
                        // opted-out activation missions never reach this branch.
                        AccountActivationCardViewState(
                            mission.identifier,
                            mission.concreteMissionIdentifier,
                            mission.status,
                            mission.endDate,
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
                        FinishedSmallCardViewState(
                            mission.identifier,
                            mission.concreteMissionIdentifier,
                            mission.status,
                            mission.endDate,
                            challengeName,
                            toTextItem(zennozaHint),
                            Visibility.Visible(toTextItem(indicatorCta)),
                            finishedCardConverter.mapToState(mission.claimables.filterIsInstance<Claimable>()),
                            MissionDrawables.icMission,
                        )

                    else -> null
                }

            // isHighlighted is set when the rewards section is a RewardState.Game. It switches the
            // top icon, shows the reward in the ready-to-claim block, limits that block to one
            // line and picks the game badge.
            DisplayType.REGULAR,
            DisplayType.STAR,
            -> {
                val isHighlighted = mapToCtaType7 is RewardState.Game
                val iconRes = if (isHighlighted) MissionDrawables.icMissionHighlighted else MissionDrawables.icMission
                when (mission.status) {
                    ChallengeStatus.OPTED_OUT,
                    ChallengeStatus.STARTED,
                    ChallengeStatus.READY_TO_CLAIM,
                    -> {
                        val label =
                            if (indicatorCta.isNullOrEmpty()) Visibility.Gone else Visibility.Visible(toTextItem(indicatorCta))
                        val footer =
                            if (displayTnC.isNullOrEmpty()) Visibility.Gone else Visibility.Visible(toTextItem(displayTnC))
                        // Checked on the claimables themselves, separately from isHighlighted. Any
                        // Claimable.Game switches the ready-to-claim animation to the game icon.
                        val hasGameReward = mission.claimables.any { it is Claimable.Game }
                        // In the content block, segments show only for quantities below 8: 7 shows
                        // them, 8 does not. The pending label needs card.pending above 0. The
                        // progress bar shows only while STARTED, and conditions hide once
                        // READY_TO_CLAIM.
                        RegularLargeCardViewState(
                            mission.identifier,
                            mission.concreteMissionIdentifier,
                            mission.status,
                            mission.endDate,
                            showMissionProgression,
                            reachedActions != reachedMissionId,
                            showProgression,
                            showStatusTransition,
                            showStatusTransitionValue,
                            showProgressionComplete,
                            missionRegulationBehavior.labelRes,
                            showPendingStatus,
                            hasCompleteTicksValue,
                            hasCompleteTicks,
                            showProgressionValue,
                            challengeName,
                            LargeCardTopContentViewState(
                                mission.status != ChallengeStatus.READY_TO_CLAIM,
                                mission.endLocalTimestamp,
                                stateName,
                                iconRes,
                                missionTitleState,
                            ),
                            LargeCardReadyToClaimViewState(
                                mission.identifier,
                                label,
                                ctaLabel = footer,
                                readyToClaimAnimationResource = if (hasGameReward) MissionDrawables.icGame else MissionDrawables.icReward,
                                rewardViewState = Visibility.visibilityOf(if (isHighlighted) mapToCtaType7 else null),
                                maxLines = if (isHighlighted) 1 else 2,
                            ),
                            MissionCardContentViewState(
                                label,
                                rewardViewState = mapToCtaType7,
                                isProgressBarVisible = mission.status == ChallengeStatus.STARTED,
                                pendingProgression = priority,
                                maxProgression = reachedMission,
                                isSegmentIndicatorVisible = reachedMission < 8,
                                isPendingLabelVisible = priority > 0,
                                cta = footer,
                                isConditionsVisible = mission.status != ChallengeStatus.READY_TO_CLAIM,
                                minStake = minimumStake,
                                minOdds = oddsString,
                                minSelectionsCount = ticketCount,
                            ),
                            subTitleState,
                            reachedActions,
                            reachedMissionId,
                            if (isHighlighted) MissionDrawables.icGame else MissionDrawables.icBadge,
                        )
                    }

                    // Finished and expired regular cards reuse iconRes, so a game reward keeps its
                    // highlighted icon after the mission ends.
                    ChallengeStatus.FINISHED ->
                        FinishedSmallCardViewState(
                            mission.identifier,
                            mission.concreteMissionIdentifier,
                            mission.status,
                            mission.endDate,
                            challengeName,
                            toTextItem(zennozaHint),
                            Visibility.Visible(toTextItem(indicatorCta)),
                            finishedCardConverter.mapToState(mission.claimables.filterIsInstance<Claimable>()),
                            iconRes,
                            true,
                        )

                    ChallengeStatus.EXPIRED ->
                        ExpiredSmallCardViewState(
                            mission.identifier,
                            mission.concreteMissionIdentifier,
                            mission.status,
                            mission.endDate,
                            challengeName,
                            toTextItem(zennozaHint),
                            toTextItem(indicatorCta),
                            iconRes,
                            true,
                        )

                    else -> null
                }
            }

            // Valnofen cards build the same three-part large card as regular ones, but without the
            // progress and segment fields or the reward highlighting.
            DisplayType.VALNOFEN ->
                when (mission.status) {
                    ChallengeStatus.OPTED_OUT,
                    ChallengeStatus.STARTED,
                    ChallengeStatus.READY_TO_CLAIM,
                    -> {
                        val label =
                            if (indicatorCta.isNullOrEmpty()) Visibility.Gone else Visibility.Visible(toTextItem(indicatorCta))
                        val footer =
                            if (displayTnC.isNullOrEmpty()) Visibility.Gone else Visibility.Visible(toTextItem(displayTnC))
                        ValnofenLargeCardViewState(
                            mission.identifier,
                            mission.concreteMissionIdentifier,
                            mission.status,
                            mission.endDate,
                            showMissionProgression,
                            showProgression,
                            showStatusTransition,
                            showStatusTransitionValue,
                            missionRegulationBehavior.labelRes,
                            showPendingStatus,
                            hasCompleteTicksValue,
                            hasCompleteTicks,
                            showProgressionValue,
                            challengeName,
                            LargeCardTopContentViewState(
                                mission.status != ChallengeStatus.READY_TO_CLAIM,
                                mission.endLocalTimestamp,
                                stateName,
                                MissionDrawables.icValnofen,
                                missionTitleState,
                            ),
                            LargeCardReadyToClaimViewState(
                                mission.identifier,
                                label,
                                ctaLabel = footer,
                                readyToClaimAnimationResource = MissionDrawables.icReward,
                            ),
                            MissionCardContentViewState(
                                label,
                                rewardViewState = mapToCtaType7,
                                cta = footer,
                                isConditionsVisible = mission.status != ChallengeStatus.READY_TO_CLAIM,
                                minStake = minimumStake,
                                minOdds = oddsString,
                                minSelectionsCount = ticketCount,
                            ),
                            subTitleState,
                        )
                    }

                    // The finished valnofen card always uses the valnofen icon, whatever the
                    // reward type.
                    ChallengeStatus.FINISHED ->
                        FinishedSmallCardViewState(
                            mission.identifier,
                            mission.concreteMissionIdentifier,
                            mission.status,
                            mission.endDate,
                            challengeName,
                            toTextItem(zennozaHint),
                            Visibility.Visible(toTextItem(indicatorCta)),
                            finishedCardConverter.mapToState(mission.claimables.filterIsInstance<Claimable>()),
                            MissionDrawables.icValnofen,
                            true,
                        )

                    // VALNOFEN is the only type whose LOST status produces an expired card.
                    ChallengeStatus.LOST,
                    ChallengeStatus.EXPIRED,
                    ->
                        ExpiredSmallCardViewState(
                            mission.identifier,
                            mission.concreteMissionIdentifier,
                            mission.status,
                            mission.endDate,
                            challengeName,
                            toTextItem(zennozaHint),
                            toTextItem(indicatorCta),
                            MissionDrawables.icValnofen,
                            true,
                        )

                    else -> null
                }

            // The only branch that passes statusTransitionState on. The zennoza mapper decides the
            // card from it.
            DisplayType.MISSION_ZENNOZA -> missionZennozaConverter.map(mission, statusTransitionState)
        }
    }

    // Null becomes an empty string and non-breaking spaces are replaced by replaceNbsp. Default
    // span styles apply only to non-blank text, so a whitespace-only title gets none.
    private fun toTextItem(text: String?): AnnotatedStringState {
        val cleaned = (text ?: "").replaceNbsp()
        return AnnotatedStringState(
            cleaned,
            uiStyles = if (cleaned.isNotBlank()) defaultSpanStyles() else emptyList(),
        )
    }

    // Leaderboard ranking cards navigate only when STARTED, FINISHED or EXPIRED, so a tap on an
    // OPTED_OUT or READY_TO_CLAIM ranking card does nothing. Every other display type always goes
    // on to handleMissionClick.
    private fun handleMissionTap(mission: Mission) {
        val displayType = mission.display?.type
        val status =
            mission.status in listOf(
                ChallengeStatus.STARTED,
                ChallengeStatus.FINISHED,
                ChallengeStatus.EXPIRED,
            )
        if (displayType != DisplayType.LEADERBOARD_RANKING || status) {
            handleMissionClick(mission)
        }
    }

    // The analytics call runs on every call, even for types that fall into the empty else branch
    // and do not navigate.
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
        // hasPlacedBet is passed as it is and may be null when the mission has no conditions.
        analyticsManager
            .trackCardCta(
                missionID,
                mission.display?.type,
                mission.display?.conditions?.hasPlacedBet,
            )

        // Navigation depends on the display type, and within ZENVAZA also on the status. Each
        // branch emits at most one effect.
        when (mission.display?.type) {
            DisplayType.LEADERBOARD_RANKING -> {
                emitEffect(MissionUiEvent.NavigateToLeaderboardRanking(leaderboardId = mission.identifier))
            }

            DisplayType.MASTER -> emitEffect(MissionUiEvent.NavigateToMasterMission(mission.identifier))

            DisplayType.ZENVAZA -> {
                // The safe cast yields null for other display classes. Only isLiveOrOver depends
                // on it.
                val zenvazaDisplay = mission.display as? MissionDisplay.ZenvazaDisplay
                // A display that is not a ZenvazaDisplay counts as not live, so a STARTED mission
                // then opens the selections screen unless showLoading is set.
                val isLiveOrOver = zenvazaDisplay?.matchIsLiveOrOver ?: false
                when (mission.status) {
                    ChallengeStatus.OPTED_OUT ->
                        emitEffect(
                            MissionUiEvent.NavigateToZenvazaChallenge(
                                ZenvazaInputs.OptInInputs(mission.identifier),
                            ),
                        )

                    // showLoading forces the details screen even before the match is live. In that
                    // case isLiveOrOver is passed as false.
                    ChallengeStatus.STARTED -> {
                        if (showLoading || isLiveOrOver) {
                            emitEffect(
                                MissionUiEvent.NavigateToZenvazaChallenge(
                                    ZenvazaInputs.ScorerDetailsInputs(
                                        mission.identifier,
                                        isLiveOrOver,
                                    ),
                                ),
                            )
                        } else {
                            emitEffect(
                                MissionUiEvent.NavigateToZenvazaChallenge(
                                    ZenvazaInputs.ScorerSelectionsInputs(mission.identifier),
                                ),
                            )
                        }
                    }

                    ChallengeStatus.PROCESSING ->
                        emitEffect(
                            MissionUiEvent.NavigateToZenvazaChallenge(
                                ZenvazaInputs.ProcessingInput(mission.identifier),
                            ),
                        )

                    // FINISHED and LOST both open the result screen. The boolean is true only for
                    // FINISHED.
                    ChallengeStatus.FINISHED,
                    ChallengeStatus.LOST,
                    ->
                        emitEffect(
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

            // Account activation always opens documents, whatever the status.
            DisplayType.ACCOUNT_ACTIVATION -> {
                emitEffect(MissionUiEvent.NavigateToDocuments)
            }

            // These three types pass the whole mission in the effect, not just its identifier.
            DisplayType.REGULAR, DisplayType.STAR, DisplayType.VALNOFEN ->
                emitEffect(MissionUiEvent.NavigateTo(mission = mission))

            // Unlike onZennozaClicked, this path neither checks nor changes canClickMission and
            // ignores the mission status.
            DisplayType.MISSION_ZENNOZA -> {
                val missionId = mission.identifier
                // Like openZennozaOrRefresh, this relies on the display being a
                // MissionZennozaDisplay; the cast throws otherwise.
                val openedIndex =
                    missionZennozaLevelConverter.levelFor(
                        mission,
                        (mission.display as MissionDisplay.MissionZennozaDisplay).levels.size,
                    )
                emitOpenZennoza(missionId, openedIndex)
            }

            else -> {
            }
        }
    }

    // Does nothing before the first combined emission, while missions is null, and for unknown
    // ids. With duplicate identifiers the first match in leaderboard, regular, Zenvaza order wins.
    private fun withMission(
        id: String,
        action: (Mission) -> Unit,
    ) {
        val currentMissions = missions ?: return
        val mission = currentMissions.firstOrNull { it.identifier == id } ?: return
        action(mission)
    }

    // The loading flag is set on subscribe and cleared on both outcomes. An Err result shows the
    // claim error, while a thrown error only clears loading. Only RegularLargeCardViewState and
    // MissionZennozaLargeCardViewState show the flag.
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

    // The claim animation starts at the tap position.
    private fun onClaimSuccess(
        claimable: Claimable,
        mission: Mission,
        clickPosition: PointF,
    ) {
        // Only Dradalor and BonusMoney rewards animate and trigger a balance and list refresh.
        // Other claimables produce no event.
        when (claimable) {
            is Claimable.Dradalor, is Claimable.BonusMoney -> {
                // The balance type and animation resource both follow this single check.
                val isDradalor = claimable is Claimable.Dradalor
                emitEffect(
                    MissionUiEvent.AnimateClaim(
                        missionId = mission.identifier,
                        clickPosition = clickPosition,
                        amount = if (claimable is Claimable.Dradalor) claimable.amount else (claimable as Claimable.BonusMoney).amount,
                        balanceType = if (isDradalor) BalanceType.DRADALOR else BalanceType.MONEY,
                        animationResourceId = if (isDradalor) ClaimStringRes.DRADALOR else ClaimStringRes.MONEY,
                    ),
                )

                // Claim analytics use concreteMissionIdentifier for every display type, unlike
                // card taps, which use identifier for Zenvaza.
                analyticsManager.trackMissionClaim(
                    missionId = mission.concreteMissionIdentifier,
                    isCard = true,
                    displayType = mission.display?.type,
                )
                // Balance and missions are refreshed after the animation effect has been emitted.
                refreshBalanceAndMissions()
            }

            else -> {}
        }
    }

    // All three texts come from fixed MissionStrings. Dismissing the error through
    // onErrorDismissed also requests a reload.
    private fun showClaimError() {
        updateState {
            it.copy(
                errorMessageViewState =
                    Visibility.Visible(
                        ChallengeErrorMessageViewState(
                            TextResource.SingularText(MissionStrings.errorTitle),
                            TextResource.SingularText(MissionStrings.errorMessage),
                            TextResource.SingularText(MissionStrings.errorButton),
                        ),
                    ),
            )
        }
    }

    // Copies only items whose id matches. Other card types with that id stay unchanged. A later
    // full state from buildState drops the flag.
    private fun setMissionLoading(
        missionId: String,
        isLoading: Boolean,
    ) {
        updateState { state ->
            state.copy(
                itemViewStates =
                    state.itemViewStates.map { item ->
                        if (item !is MissionCardViewState || item.id != missionId) return@map item
                        // Regular cards carry the flag in two nested states, both of which are set
                        // so that the ready-to-claim CTA and the content CTA agree.
                        when (item) {
                            is RegularLargeCardViewState ->
                                item.copy(
                                    largeCardReadyToClaimViewState = item.largeCardReadyToClaimViewState.copy(isCtaLoading = isLoading),
                                    missionCardContentViewState = item.missionCardContentViewState.copy(isCtaLoading = isLoading),
                                )
                            is MissionZennozaLargeCardViewState -> item.copy(isCtaLoading = isLoading)
                            else -> item
                        }
                    },
            )
        }
    }

    // subscribeRefresh(true) is called before the missions reload is requested.
    private fun refreshBalanceAndMissions() {
        balanceManager.subscribeRefresh(true)
        refreshMissions()
    }

    // Every reload uses the MissionQueryDefaults universes and types. The result arrives through
    // missionsObservable, so callers never wait for it here.
    private fun refreshMissions() {
        val request = MissionQueryDefaults
        missionCoreManager.loadMissions(request.universes, request.types)
    }

    // Errors are ignored, and success only requests a reload.
    private fun optInMission(id: String) {
        missionCoreManager
            .claimMissionFromLeaderboard(id)
            .subscribe({ refreshMissions() }, { })
            .let(::addDisposable)
    }

    // Used for opted-out cards by the valnofen, regular and master CTA handlers. It never sets
    // canClickMission to false itself.
    private fun claimMission(id: String) {
        // A successful claim reloads the list. A failure re-enables zennoza taps.
        missionCoreManager
            .claimMission(id)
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
        // The flag is cleared before the lookup, so an id missing from missions leaves zennoza
        // taps blocked until the next start.
        canClickMission = false
        withMission(id) { challenge -> openZennozaOrRefresh(id, challenge) }
    }

    private fun openZennozaOrRefresh(
        id: String,
        challenge: Mission,
    ) {
        // Any other display type releases the tap guard at once and does nothing else.
        if (challenge.display?.type != DisplayType.MISSION_ZENNOZA) {
            canClickMission = true
            return
        }

        when (challenge.status) {
            // An opted-out zennoza is claimed first. The list is refreshed on success, and a
            // failure shows the zennoza error dialog instead of navigating.
            ChallengeStatus.OPTED_OUT -> {
                // doOnTerminate clears the loading flag before the success or error callback runs.
                missionCoreManager
                    .claimMission(id)
                    .doOnSubscribe { setMissionLoading(id, isLoading = true) }
                    .doOnTerminate { setMissionLoading(id, isLoading = false) }
                    .subscribe(
                        { refreshMissions() },
                        {
                            canClickMission = true
                            setZennozaError(true)
                        },
                    ).let(::addDisposable)
            }

            // READY_TO_CLAIM opens the zennoza screen like STARTED, rather than claiming from the
            // list.
            ChallengeStatus.STARTED, ChallengeStatus.READY_TO_CLAIM -> {
                // This relies on a MISSION_ZENNOZA mission carrying a MissionZennozaDisplay,
                // because the cast throws for any other display.
                val openedIndex =
                    missionZennozaLevelConverter.levelFor(
                        challenge,
                        (challenge.display as MissionDisplay.MissionZennozaDisplay).levels.size,
                    )
                // canClickMission stays false after this navigation.
                emitOpenZennoza(id, openedIndex)
            }

            else -> canClickMission = true
        }
    }

    // Shared by both zennoza paths, so the effect and its level index are built in one place.
    private fun emitOpenZennoza(
        missionId: String,
        openedIndex: Int,
    ) {
        emitEffect(MissionUiEvent.NavigateToMissionZennoza(missionId, openedIndex))
    }

    // Info taps on unknown ids do nothing.
    private fun onMissionZennozaInfoClicked(id: String) {
        withMission(id) { mission -> updateZennozaState(mission) }
    }

    private fun updateZennozaState(mission: Mission) {
        // Missions without a zennoza display leave the state unchanged.
        val display = mission.display as? MissionDisplay.MissionZennozaDisplay ?: return
        updateState { applyZennozaState(display, mission, it) }
    }

    // A missing medium icon becomes an empty string, and missing start or end dates go through
    // orZero. The sheet becomes visible in the same state update.
    private fun applyZennozaState(
        display: MissionDisplay.MissionZennozaDisplay,
        mission: Mission,
        state: MissionViewState,
    ): MissionViewState =
        state.copy(
            isMissionZennozaConditionsVisible = true,
            missionZennozaConditionsViewState =
                missionZennozaConditionsConverter.createViewState(
                    display.icons?.medium ?: "",
                    mission.startDate.orZero(),
                    mission.endDate.orZero(),
                ),
        )

    // Shows the onboarding when nothing else is pending, otherwise checks the priority events
    private suspend fun checkAndShowLoginPrompt() {
        // A null missions list, before the first build, counts as no Zenvaza mission waiting for
        // opt-in.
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
        // When onboarding is completed or the manager's lock flag is set, the priority check runs
        // straight away.
        if (missionsPreferences.isOnboardingCompleted() || missionCoreManager.loginAfterFetchingMissionStateLock) {
            clickActionRelay.accept(Unit)
            return
        }
        // Onboarding can appear only while the stored display count is below 2: counts 0 and 1
        // allow it, and 2 skips to the priority check.
        if (missionsPreferences.getOnboardingDisplayCount() < 2) {
            // Waits until one second has passed, the session is logged in and the lock is off, all
            // at the same time. The first such combination wins, and a user who never logs in
            // keeps it pending. delay runs on RxJava's computation scheduler by default, so the
            // callbacks run there.
            Observable
                .combineLatest(
                    Observable.just(true).delay(1000L, TimeUnit.MILLISECONDS),
                    userManager.observeSessionChanges(),
                    lockManager.lockStateObservable,
                ) { timer: Boolean, isLogged: Boolean, isLocked: Boolean -> timer && isLogged && !isLocked }
                .filter { it }
                .firstOrError()
                .ignoreElement()
                .subscribe(
                    {
                        // On success the lock is set before the onboarding effect, and the
                        // priority check is not triggered. It runs only on the error path.
                        missionCoreManager.lockAfterFetchingMissionStateAfterLogin()
                        emitEffect(MissionUiEvent.NavigateToOnboardingPopin)
                    },
                    { clickActionRelay.accept(Unit) },
                ).addStopDisposable()
        } else {
            clickActionRelay.accept(Unit)
        }
    }

    // supportedDisplayTypes lists eight types for filterVisibleMissions. A mission of any other
    // type never reaches toMissionItem or the missions field.
    private companion object {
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

    // create takes no arguments, so whatever implements it must supply every constructor
    // dependency.
    interface Factory {
        fun create(): MissionUi
    }
}
