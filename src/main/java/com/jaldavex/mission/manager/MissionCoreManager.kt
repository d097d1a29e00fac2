/*
 * Keeps the logged-in user's missions, leaderboards, claimable rewards and terms-and-conditions in
 * Rx relays, and builds derived streams from them for banners, the welcome offer and claim lists.
 * Session changes drive the flow. A login reloads the tracking stores, subscribes to T&C, and
 * loads missions at once and again two seconds later. A logout clears the stores and resets the
 * relays. loadMissions fills missionsStateRelay and missionsFlow after feeding the three stores,
 * and most public streams are derived from missionsFlow; failed fetches and claims are counted per
 * mission id, and at three failures that mission drops out of the claimable list.
 */
package com.jaldavex.mission.manager

import mission.banner.MissionFilter
import app.challenges.ChallengeStatus
import app.challenges.ChallengeTnc
import app.challenges.ChallengeType
import app.challenges.Challenges
import app.challenges.isInProgress
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.core.challenge.domain.model.MissionBannerBravaTra
import com.jaldavex.core.challenge.domain.model.MissionDisplay
import com.jaldavex.core.challenge.domain.model.claimable.Claimable
import com.jaldavex.core.challenge.domain.usecase.AcceptTncUseCase
import com.jaldavex.core.challenge.domain.usecase.DeclineTncUseCase
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import mission.DisplayType
import app.extensions.ignore
import app.extensions.isNullOrFalse
import id.MeldaLioRelays
import app.fetchcache.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import mission.MissionRepository as LeaderboardRepository
import app.mission.MissionRepository
import missionquery.MissionQueryDefaults
import app.platform.SystemWrapper
import regulation2.RegulationFlags
import java.util.concurrent.TimeUnit
import terms.TermsAndConditions
import universe.Universe

/**
 * appLifecycleObserver is not stored; it is only subscribed to in init.
 */
class MissionCoreManager(
    appLifecycleObserver: AppForegroundObserver,
    private val missionApiClient: MissionRepository,
    private val leaderboardApiClient: LeaderboardRepository,
    private val systemWrapper: SystemWrapper,
    private val newMissionManager: MissionBadgeManager,
    private val missionProgressManager: MissionDataManager,
    private val claimableMissionManager: ReadyToClaimStore,
    private val userManager: SessionManager,
    private val missionRegulationBehavior: RegulationFlags,
    private val meldaLioManager: MeldaLioRelays,
    private val defaultDispatcher: CoroutineDispatcher,
    private val setLeaderboardTncUseCase: AcceptTncUseCase,
    private val setMissionTncUseCase: DeclineTncUseCase
) {

    /**
     * The SupervisorJob keeps one failed session-change coroutine from cancelling the scope, so
     * later logins and logouts are still handled.
     */
    private val scope = CoroutineScope(defaultDispatcher + SupervisorJob())

    /**
     * Ids of banners the user closed, combined with missions in getMissionsBannerObservable;
     * invalidate empties it, so closed banners show again after logging out and back in.
     */
    private val missionBannerClosedRelay =
        BehaviorRelay.createDefault(emptyList<String>())

    /**
     * The fetch path without advertising reads the previous order and leaderboards from this
     * relay, so its last value matters between loads.
     */
    private val missionsStateRelay = BehaviorRelay.createDefault(Challenges())
    val missionsObservable: Observable<Challenges> = missionsStateRelay

    /**
     * Written only in the advertising-allowed branch of loadMissions.
     */
    private val leaderboardsRelay = BehaviorRelay.createDefault(emptyList<Mission>())
    private val leaderboards: Observable<List<Mission>> = leaderboardsRelay

    /**
     * Flat list of top-level challenges, with leaderboards placed before missions; the banner,
     * welcome-offer, cyroVan and claimable logic all read from it.
     */
    private val missionsFlow = BehaviorRelay.createDefault(emptyList<Mission>())
    val missionsUpdatesObservable: Observable<List<Mission>> = missionsFlow

    /**
     * Appends direct children only, one level deep: a list [A] where A has children B and C
     * becomes [A, B, C], and any children of B are left out.
     */
    private val missionsBannerFlow: Observable<List<Mission>> =
        missionsUpdatesObservable.map { it + it.flatMap { mission -> mission.children.orEmpty() } }

    val missionsBravaTraFlow: Observable<Optional<MissionBannerBravaTra>> =
        missionsUpdatesObservable.map { missions ->
            val welcomeMission = missions.firstOrNull {
                // Only the first started welcome offer counts; if its display is not
                // CyroVanMissionDisplay or has no banner, the result is Empty even when a later
                // mission has one.
                it.display?.type == DisplayType.WELCOME_OFFER &&
                        it.status == ChallengeStatus.STARTED
            }

            val bravaTra = (welcomeMission?.display as? MissionDisplay.CyroVanMissionDisplay)?.banner
            if (bravaTra != null) Optional.Item(bravaTra) else Optional.Empty
        }.distinctUntilChanged()

    /**
     * Empty means no started welcome offer, or one whose display carries no such flag;
     * distinctUntilChanged drops refreshes that leave the value equal.
     */
    val cyroVanFlow: Observable<Optional<Boolean>> =
        missionsUpdatesObservable.map { missions ->
            val cyroVan = getCyroVanBoolean(missions)
            if (cyroVan == null) Optional.Empty else Optional.Item(cyroVan)
        }.distinctUntilChanged()

    /**
     * No default value, so subscribers get nothing until a T&C fetch succeeds, and after that they
     * get the latest one replayed.
     */
    private val missionTncRequestRelay = BehaviorRelay.create<TermsAndConditions>()
    val missionTncRequestObservable: Observable<TermsAndConditions> = missionTncRequestRelay

    /**
     * A synchronous read of the current list, using the same selection rule as cyroVanFlow.
     */
    val cyroVan: Boolean? get() = missionsFlow.value?.let { getCyroVanBoolean(it) }

    private val leaderboardTncRelay = BehaviorRelay.create<TermsAndConditions>()
    val tncActionObservable: Observable<TermsAndConditions> = leaderboardTncRelay

    /**
     * Recomputed on every missionsFlow emission, and also from fetchError when a mission reaches
     * the attempt cap.
     */
    private val claimableMissionsRelay = BehaviorRelay.createDefault(emptyList<Mission>())
    val claimableMissionsObservable: Observable<List<Mission>> =
        claimableMissionsRelay.distinctUntilChanged()

    /**
     * A PublishRelay has no replay; it fires only to current subscribers, when any tracking store
     * reports a change.
     */
    private val missionsFollowRelay = PublishRelay.create<Unit>()
    val missionsSignal: Observable<Unit> = missionsFollowRelay

    /**
     * Fires after a successful opt-in or cancel; failures do not emit.
     */
    private val missionsClaimRelay = PublishRelay.create<Unit>()
    val claimSignal: Observable<Unit> = missionsClaimRelay

    /**
     * Becomes true only after a mission fetch succeeds, not at login itself, and goes back to
     * false on logout.
     */
    private val isLoggedInRelay = BehaviorRelay.createDefault(false)
    val isLoggedInObservable: Observable<Boolean> = isLoggedInRelay.distinctUntilChanged()

    /**
     * Failure counts keyed by mission identifier, shared by fetchLeaderboard and claimRewards, and
     * cleared on logout.
     */
    private val claimErrorsCount = mutableMapOf<String, Int>()

    /**
     * Starts at 0, so selecting universe 0 first triggers no reload.
     */
    private var selectedUniverse = 0
    /**
     * Set only through lockAfterFetchingMissionStateAfterLogin and reset to false only on logout.
     */
    var loginAfterFetchingMissionStateLock = false
        private set

    private var tncDisposable: Disposable? = null
    private var claimMissionDisposable: Disposable? = null
    private var setTncDisposable: Disposable? = null

    init {
        userManager.observeSessionChanges()
            .distinctUntilChanged()
            // Logged-out states are ignored until the first login
            .skipWhile { !it }
            .subscribe { isLogged ->
                scope.launch {
                    // This call suspends until the stores have reloaded for the new user, so the
                    // missions loaded next are compared against that user's saved data.
                    onUserChanged(!isLogged)

                    if (isLogged) {
                        subscribeToTNC()
                        loadMissions()
                        // A second load after two seconds, in addition to the immediate one above.
                        scheduleMissionStateFetching(delayMillis = 2000L)
                    } else {
                        invalidate()
                        isLoggedInRelay.accept(false)
                        loginAfterFetchingMissionStateLock = false
                    }
                }
            }
            .ignore()

        // Foreground events before login, or while logged out, do nothing.
        appLifecycleObserver.foregroundObservable()
            .filter { userManager.isAuthenticated() }
            .subscribe { loadMissions() }
            .ignore()

        // Runs for the initial empty list too, so the claimable list starts empty.
        missionsUpdatesObservable.subscribe(::updateClaimableMissions).ignore()
    }

    private fun invalidate() {
        // Order falls back to MISSION here, matching the fallback used by the plain fetch path.
        missionsStateRelay.accept(
            Challenges(
                order = listOf(ChallengeType.MISSION),
                leaderboards = emptyList(),
                missions = emptyList()
            )
        )

        missionsFlow.accept(emptyList())
        claimErrorsCount.clear()
        missionBannerClosedRelay.accept(emptyList())
    }

    fun fetchMissionById(id: String): Single<Mission> {
        return missionApiClient.fetchMission(id)
    }

    fun getMissionsBannerObservable(missionBannerSelector: MissionFilter): Observable<List<Mission>> {
        // combineLatest re-emits when either missions or closed ids change; the personalized-ads
        // flag is read on each emission and is not observed.
        return Observable.combineLatest(
            missionsBannerFlow,
            missionBannerClosedRelay,
            BiFunction { missions: List<Mission>, closedBanners: List<String> ->
                if (missionRegulationBehavior.isPersonalizedAdsAllowed()) {
                    missions.filter { mission -> mission.identifier !in closedBanners }
                } else {
                    emptyList()
                }
            }
        )
            .map { missionList ->
                missionList.asSequence()
                    .filter { it.display != null }
                    .filter { it.display?.type != DisplayType.NONE && it.status == ChallengeStatus.STARTED }
                    .filter { it.display?.conditions?.hasPlacedBet.isNullOrFalse }
                    .filter { systemWrapper.currentTimeMillis() > it.startLocalTimestamp }
                    .filter { systemWrapper.currentTimeMillis() <= it.endLocalTimestamp }
                    .filter(missionBannerSelector::matches)
                    .toList()
            }
    }

    fun fetchLeaderboard(leaderboard: Mission): Single<List<Claimable>> {
        // Errors pass through fetchError, which counts them and replaces them with a claim
        // exception.
        return leaderboardApiClient.fetchClaimables(leaderboard.identifier)
            .onErrorResumeNext { throwable: Throwable ->
                fetchError(leaderboard, throwable)
            }
    }

    fun claimRewards(mission: Mission): Single<List<Claimable>> {
        return missionApiClient.claimRewards(mission.identifier)
            .onErrorResumeNext { throwable: Throwable ->
                fetchError(mission, throwable)
            }
    }

    /**
     * Ids are appended without de-duplication; the filter uses membership, so repeats have no
     * effect.
     */
    fun closeBanner(missionId: String) {
        val closedBanners = missionBannerClosedRelay.value.orEmpty().toMutableList()
        closedBanners.add(missionId)
        missionBannerClosedRelay.accept(closedBanners)
    }

    fun onUniverseSelected(productId: Int) {
        if (productId != selectedUniverse) {
            // Reloads with the default universes, not productId; selectedUniverse is updated after
            // the check so the comparison uses the previous value.
            loadMissions()
        }
        selectedUniverse = productId
    }

    /**
     * Both stores reload with the logout flag; only a logout also clears the claimable store and
     * the seen ids.
     */
    private suspend fun onUserChanged(isLoggedOut: Boolean) {
        newMissionManager.reloadSeenIds(isLoggedOut)
        missionProgressManager.reloadMissions(isLoggedOut)
        if (!isLoggedOut)
            return

        claimableMissionManager.clear()
        newMissionManager.clearSeen()
    }

    fun loadMissions(
        universes: List<Universe> = MissionQueryDefaults.universes,
        types: List<ChallengeType> = MissionQueryDefaults.types
    ) {
        // Returns silently when not authenticated, which also makes delayed and foreground reloads
        // harmless after logout.
        if (!userManager.isAuthenticated()) {
            return
        }

        // Disposing the previous request means only the newest response is applied; both branches
        // ignore errors, so a failed fetch leaves the previous state in place.
        claimMissionDisposable?.dispose()
        if (missionRegulationBehavior.isAdvertisingAllowed()) {
            // The request waits until the feature flips have been fetched once.
            claimMissionDisposable = meldaLioManager.repositoryRelay
                .flatMap {
                    missionApiClient.fetchChallenges(
                        universes = universes,
                        types = types
                    )
                }
                .subscribe({ challenges ->
                    preprocessMissionsUpdates(
                        challenges.missions + challenges.leaderboards + challenges.zenvazaChallenges
                    )
                    missionsStateRelay.accept(challenges)
                    missionsFlow.accept(
                        challenges.leaderboards + challenges.missions + challenges.zenvazaChallenges
                    )
                    isLoggedInRelay.accept(true)
                    leaderboardsRelay.accept(challenges.leaderboards)
                }, {})
        } else {
            claimMissionDisposable =
                missionApiClient.fetchMissions(universes)
                    .subscribe({ missions ->
                        preprocessMissionsUpdates(missions)

                        // The previous order is kept, falling back to MISSION when it is null or
                        // empty; the leaderboards from the last full fetch are carried over.
                        val order = missionsStateRelay.value?.order?.takeIf { it.isNotEmpty() }
                            ?: listOf(ChallengeType.MISSION)
                        val leaderboards = missionsStateRelay.value?.leaderboards.orEmpty()

                        missionsStateRelay.accept(
                            Challenges(
                                order = order,
                                leaderboards = leaderboards,
                                missions = missions
                            )
                        )
                        // Reads the leaderboards back from the value just accepted, so they match
                        // the list stored above.
                        missionsFlow.accept(missionsStateRelay.value?.leaderboards.orEmpty() + missions)
                        isLoggedInRelay.accept(true)
                    }, {})
        }
    }

    fun lockAfterFetchingMissionStateAfterLogin() {
        loginAfterFetchingMissionStateLock = true
    }

    /**
     * Uses the 300 ms default delay.
     */
    fun loadMissionsWithDelay() {
        scheduleMissionStateFetching()
    }

    fun claimMissionFromLeaderboard(identifier: String): Completable {
        // Opt-in failures are not counted by fetchError; only success emits claimSignal.
        return leaderboardApiClient.optIntoMission(identifier)
            .doOnComplete { missionsClaimRelay.accept(Unit) }
    }

    fun claimMission(identifier: String): Completable {
        return missionApiClient.optIn(identifier)
            .doOnComplete { missionsClaimRelay.accept(Unit) }
    }

    fun cancelMission(mission: Mission): Completable {
        return missionApiClient.cancelOptIn(mission.identifier)
            .doOnComplete {
                // The reload is asynchronous, so claimSignal fires before the new missions arrive.
                loadMissions()
                missionsClaimRelay.accept(Unit)
            }
    }

    private fun preprocessMissionsUpdates(missions: List<Mission>) {
        // When personalized ads are not allowed, the stores are not updated and missionsSignal
        // never fires.
        if (!missionRegulationBehavior.isPersonalizedAdsAllowed())
            return

        val allMissions = missions + missions.flatMap { it.children.orEmpty() }
        val missionsDataSet = filterNotifiableMissions(allMissions)

        // Each store update is assigned before the OR, so all three always run, with no
        // short-circuit skipping the later ones.
        val shouldNewMissionsBeNotified =
            newMissionManager.updateMissions(missionsDataSet)
        val shouldProgressMissionsBeNotified =
            missionProgressManager.updateMissions(missionsDataSet)
        val shouldClaimableMissionsBeNotified =
            claimableMissionManager.updateMissions(missionsDataSet)

        if (shouldNewMissionsBeNotified || shouldProgressMissionsBeNotified || shouldClaimableMissionsBeNotified) {
            missionsFollowRelay.accept(Unit)
        }
    }

    /**
     * Keeps missions whose display type is in the notifiable list and whose status is in progress;
     * the Set drops entries that are equal, such as a child that also appears at top level.
     */
    private fun filterNotifiableMissions(missions: List<Mission>): Set<Mission> {
        return missions
            .filter {
                it.display != null && listOf(
                    DisplayType.REGULAR,
                    DisplayType.STAR,
                    DisplayType.VALNOFEN,
                    DisplayType.ACCOUNT_ACTIVATION,
                    DisplayType.MASTER,
                    DisplayType.LEADERBOARD_RANKING,
                    DisplayType.ZENVAZA,
                    DisplayType.MISSION_ZENNOZA,
                    DisplayType.MISSION_ZENNOZA_CHILD
                ).contains(it.display?.type)
            }
            .filter { it.status.isInProgress() }
            .toSet()
    }

    private fun <T> fetchError(mission: Mission, throwable: Throwable): Single<T> {
        val errorId = mission.identifier
        // Example: the first and second failures give ClaimException with counts 1 and 2; the
        // third gives ClaimMaxAttemptsReachException and removes the mission from the claimable
        // list. Later failures keep raising the count.
        val claims = (claimErrorsCount[errorId] ?: 0) + 1
        claimErrorsCount[errorId] = claims

        val error = if (claims >= CLAIM_ATTEMPTS_ALLOWED) {
            // The value is always set, because missionsFlow was created with a default.
            updateClaimableMissions(missionsFlow.value!!)
            ClaimMaxAttemptsReachException(
                "Claimed mission $claims times in vain: $mission",
                throwable
            )
        } else {
            ClaimException("Claimed mission $claims times in vain: $mission", throwable)
        }
        return Single.error(error)
    }

    private fun getCyroVanBoolean(missions: List<Mission>): Boolean? {
        val cyroVan = missions.firstOrNull {
            it.display?.type == DisplayType.WELCOME_OFFER &&
                    it.status == ChallengeStatus.STARTED
        }
        // Returns the welcome offer's hasBetPlaceGoal, or null when there is no started welcome
        // offer or its display has another type.
        return (cyroVan?.display as? MissionDisplay.CyroVanMissionDisplay)?.hasBetPlaceGoal
    }

    private fun scheduleMissionStateFetching(delayMillis: Long = 300L) {
        // The timer is not kept, so it cannot be cancelled; loadMissions checks authentication
        // again when it fires.
        Completable.timer(delayMillis, TimeUnit.MILLISECONDS)
            .subscribe { loadMissions() }
            .ignore()
    }

    /**
     * A mission is claimable here only if it is READY_TO_CLAIM, under the failure cap, and has no
     * display or a NONE display, so missions with a visible display are left out.
     */
    private fun updateClaimableMissions(missions: List<Mission>) {
        claimableMissionsRelay.accept(
            missions.asSequence()
                .filter { mission -> mission.status == ChallengeStatus.READY_TO_CLAIM }
                .filter { mission -> (claimErrorsCount[mission.identifier] ?: 0) < CLAIM_ATTEMPTS_ALLOWED }
                .filter { mission ->
                    val display = mission.display
                    display == null || display.type == DisplayType.NONE
                }
                .toList()
        )
    }

    private fun subscribeToTNC() {
        // Called on every login; both subscriptions are replaced, so repeated logins do not stack
        // them.
        setTncDisposable?.dispose()

        // The mission T&C is fetched once, only if personalized ads are allowed at login time; it
        // goes to declineTnc and then to the relay.
        setTncDisposable = if (missionRegulationBehavior.isPersonalizedAdsAllowed()) {
            missionApiClient.fetchTermsAndConditions()
                .subscribe(
                    { tnc ->
                        setMissionTncUseCase.declineTnc(
                            ChallengeTnc(
                                tnc.title,
                                tnc.url,
                                tnc.ctaTitle,
                                tnc.rules
                            )
                        )
                        missionTncRequestRelay.accept(tnc)
                    },
                    {}
                )
        } else null

        tncDisposable?.dispose()

        // Each true emission of observeAllowed, while personalized ads are allowed, starts a
        // leaderboard T&C fetch; onErrorComplete turns a failed fetch into no item, so the
        // subscription keeps running.
        tncDisposable =
            missionRegulationBehavior.observeAllowed()
                .filter { missionRegulationBehavior.isPersonalizedAdsAllowed() && it }
                .flatMapMaybe { leaderboardApiClient.fetchTermsAndConditions().toMaybe().onErrorComplete() }
                .doOnNext {
                    // The T&C is passed to acceptTnc before it is relayed to tncActionObservable.
                    setLeaderboardTncUseCase.acceptTnc(
                        ChallengeTnc(
                            it.title,
                            it.url,
                            it.ctaTitle,
                            it.rules
                        )
                    )
                }
                .subscribe(leaderboardTncRelay::accept)
    }

    /**
     * Separate exception types let callers tell a failure below the cap from one that has reached
     * it.
     */
    class ClaimException(
        msg: String,
        cause: Throwable
    ) : Exception(msg, cause)

    class ClaimMaxAttemptsReachException(
        msg: String,
        cause: Throwable
    ) : Exception(msg, cause)

    companion object {
        /**
         * A mission's third failure reaches the cap.
         */
        private const val CLAIM_ATTEMPTS_ALLOWED = 3
    }
}
