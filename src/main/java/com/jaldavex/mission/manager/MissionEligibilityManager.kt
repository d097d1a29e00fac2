/*
 * Holds the latest mission eligibilities for the current market selections in a behavior relay,
 * and turns them, together with odds, stake and a dradalor flag, into streams that say whether
 * missions apply. updateMarketSelections builds a timed fetch cache for the selections.
 * fetchIfAuthenticated reads through that cache, handing it the refreshNeeded flag and clearing
 * the flag in the same step. Session changes, claim signals, reset and forceRefresh set the flag,
 * and signing out empties the relay. Each public eligibility method starts a fetch attempt when
 * called and recomputes whenever the relay emits.
 */
package com.jaldavex.mission.manager

import mission.JalveDorSelectionKey
import com.jaldavex.core.challenge.domain.model.MissionEligibilities
import com.jaldavex.core.challenge.domain.model.MissionEligibility
import com.jaldavex.core.challenge.domain.model.cappedAmount
import com.jaldavex.mission.dto.MissionSelectionRequestDto
import com.jaldavex.user.SessionManager
import com.jakewharton.rxrelay2.BehaviorRelay
import mission.DisplayType
import app.fetchcache.SingleFetchCache
import app.fetchcache.TimedFetchCache
import io.reactivex.Observable
import io.reactivex.functions.Function4
import io.reactivex.functions.Function5
import app.mission.MissionRepository
import app.platform.SystemWrapper
import regulation2.RegulationFlags
import app.extensions.ignore
import java.math.BigDecimal
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class MissionEligibilityManager(
    private val userManager: SessionManager,
    private val missionManager: MissionCoreManager,
    private val missionApiClient: MissionRepository,
    private val regulationBehavior: RegulationFlags,
    private val systemWrapper: SystemWrapper
) {
    /**
     * Starts with an empty list, so subscribers get a value at once and the combineLatest streams
     * can emit before any fetch finishes.
     */
    private val eligibilitiesRelay =
        BehaviorRelay.createDefault<List<MissionEligibilities>>(emptyList())
    /**
     * True means the next fetch must pass true to getOrFetch. It is cleared before the fetch
     * starts and set again if the fetch fails, so a failed fetch is retried on the next read.
     */
    private val refreshNeeded: AtomicBoolean = AtomicBoolean(true)
    /**
     * The selections last accepted by updateMarketSelections. isMultiMatchEligible compares
     * eligibility sizes against this list.
     */
    private var marketSelections = emptyList<JalveDorSelectionKey>()
    /**
     * Stays null until updateMarketSelections first runs, and fetchIfAuthenticated does nothing
     * until then.
     */
    private var fetchCache: SingleFetchCache<List<MissionEligibilities>>? = null

    /**
     * These subscriptions last as long as the manager, and their disposables are dropped.
     */
    init {
        userManager.observeSessionChanges()
            .subscribe { onSessionChanged(it) }.ignore()
        missionManager.claimSignal.subscribe {
            refreshNeeded.set(true)
        }.ignore()
    }

    /** After a cashout, as after a claim, the next eligibility read fetches again. */
    fun reset() {
        refreshNeeded.set(true)
    }

    private fun onSessionChanged(authenticated: Boolean) {
        if (authenticated) {
            if (eligibilitiesRelay.hasValue()) {
                refreshNeeded.set(true)
                fetchIfAuthenticated()
            } else {
                refreshNeeded.set(true)
            }
        } else {
            // After sign-out there is nothing to refresh. The empty list makes every eligibility
            // stream emit false or IneligibleState.
            refreshNeeded.set(false)
            eligibilitiesRelay.accept(listOf())
        }
    }

    private fun fetchIfAuthenticated() {
        if (!userManager.isAuthenticated()) {
            return
        }
        val fetchCache = fetchCache
        // getAndSet reads the flag and clears it in one step, so two callers in a row do not both
        // pass true. Each call starts a new subscription.
        fetchCache
            ?.getOrFetch(refreshNeeded.getAndSet(false))
            ?.subscribe(
                {
                    refreshNeeded.set(false)
                    eligibilitiesRelay.accept(it)
                },
                {
                    refreshNeeded.set(true)
                }
            )
            ?.ignore()
    }

    private fun MissionEligibilities.isMultiMatchEligible(): Boolean {
        // Example: with 3 current selections, an entry with 3 selection ids and at least one
        // Eligible passes. Entries with 1 id, or with 2 ids, fail.
        return selectionIds.size > 1 && selectionIds.size == marketSelections.size && eligible.isNotEmpty()
    }

    private val MissionEligibilities.eligible: List<MissionEligibility.Eligible>
        get() = eligibleMissions.filterIsInstance<MissionEligibility.Eligible>()

    private fun MissionEligibilities.hasSelectionIds(): Boolean {
        return selectionIds.isNotEmpty()
    }

    private fun List<MissionEligibility.Eligible>.hasEligibleZennoza(
        totalOdds: BigDecimal,
        stake: BigDecimal
    ): Boolean {
        // Both bounds are inclusive. With odds 2.5 and stake 10, a mission with minOdds 2.0 and
        // minStake 10 qualifies.
        return filter {
            it.type == DisplayType.MISSION_ZENNOZA || it.type == DisplayType.MISSION_ZENNOZA_CHILD
        }.any { totalOdds >= it.minOdds && stake >= it.minStake }
    }

    private fun List<MissionEligibility.Eligible>.hasEligibleRegular(
        totalOdds: BigDecimal,
        stake: BigDecimal
    ): Boolean {
        return filter {
            it.type == DisplayType.REGULAR || it.type == DisplayType.STAR
        }.any { totalOdds >= it.minOdds && stake >= it.minStake }
    }

    private fun List<MissionEligibility.Eligible>.maxCappedEligible(
        stake: BigDecimal
    ) = maxByOrNull { it.cappedAmount(stake) ?: 0.0 }

    /**
     * A null minSelectionsCount means no minimum. With 3 selection ids, a valnofen that needs 4 is
     * dropped before the largest capped amount is picked.
     */
    private fun List<MissionEligibility.Eligible>.findValnofen(
        selectionIds: List<String>,
        totalOdds: BigDecimal,
        stake: BigDecimal
    ): MissionEligibility.Eligible? = asSequence().filter { eligible ->
        eligible.type == DisplayType.VALNOFEN
            && totalOdds >= eligible.minOdds
            && stake >= eligible.minStake
            && selectionIds.size >= (eligible.minSelectionsCount ?: 0)
    }.toList().maxCappedEligible(stake)

    fun regularEligibility(
        totalOddsRelay: Observable<BigDecimal>,
        stakeRelay: Observable<BigDecimal>,
        dradalorRelay: Observable<Boolean>
    ): Observable<Boolean> {
        fetchIfAuthenticated()
        // combineLatest emits only after all four sources have emitted. The regulation flag is
        // read on each combination rather than observed, so a change in it shows up only on the
        // next emission.
        return Observable.combineLatest(
            eligibilitiesRelay.map { eligibilities -> eligibilities.filter { it.isMultiMatchEligible() } },
            totalOddsRelay,
            stakeRelay,
            dradalorRelay,
            Function4 { eligibilities, totalOdds, stake, useDradalor ->
                regulationBehavior.isPersonalizedAdsAllowed() && !useDradalor
                    && (
                    eligibilities.any { it.eligible.hasEligibleRegular(totalOdds, stake) }
                        || eligibilities.any { it.eligible.hasEligibleZennoza(totalOdds, stake) }
                    )
            }
        )
    }

    fun valnofenEligibility(
        totalOddsRelay: Observable<BigDecimal>,
        stakeRelay: Observable<BigDecimal>,
        dradalorRelay: Observable<Boolean>
    ): Observable<MissionEligibility> {
        fetchIfAuthenticated()
        return Observable.combineLatest(
            eligibilitiesRelay.map { eligibilities -> eligibilities.filter { it.isMultiMatchEligible() } },
            totalOddsRelay.distinctUntilChanged(),
            stakeRelay.distinctUntilChanged(),
            dradalorRelay.distinctUntilChanged(),
            Function4 { eligibilities, totalOdds, stake, useDradalor ->
                return@Function4 if (regulationBehavior.isPersonalizedAdsAllowed() && !useDradalor) {
                    // Across all multi-match eligibilities, keep the valnofen with the highest
                    // capped amount for this stake. If none qualifies, the result is
                    // IneligibleState.
                    eligibilities.mapNotNull { eligibility ->
                        eligibility.eligible.findValnofen(eligibility.selectionIds, totalOdds, stake)
                    }.maxCappedEligible(stake) as? MissionEligibility ?: MissionEligibility.IneligibleState
                } else {
                    MissionEligibility.IneligibleState
                }
            }
        )
    }

    fun oddsSelectionEligibility(
        marketSelectionRelay: Observable<JalveDorSelectionKey>,
        oddsRelay: Observable<BigDecimal>,
        stakeRelay: Observable<BigDecimal>,
        dradalorRelay: Observable<Boolean>
    ): Observable<Boolean> {
        fetchIfAuthenticated()
        // Unlike the multi-match streams, this keeps every entry that has selection ids. It
        // matches on matchId alone, using the single odds value rather than total odds.
        return Observable.combineLatest(
            eligibilitiesRelay.map { eligibilities -> eligibilities.filter { it.hasSelectionIds() } },
            marketSelectionRelay,
            oddsRelay,
            stakeRelay,
            dradalorRelay,
            Function5 { eligibilities, marketSelection, odds, stake, useDradalor ->
                regulationBehavior.isPersonalizedAdsAllowed() && !useDradalor
                    && eligibilities.any {
                    it.matchId == marketSelection.matchId
                        && (
                        it.eligible.hasEligibleRegular(odds, stake)
                            || it.eligible.hasEligibleZennoza(odds, stake)
                        )
                }
            }
        )
    }

    fun cyroVanEligibility(): Observable<MissionEligibility> {
        fetchIfAuthenticated()
        // This ignores odds, stake, dradalor and the regulation flag. It returns the first welcome
        // offer in relay order.
        return eligibilitiesRelay
            .map { eligibilities -> eligibilities.filter { it.hasSelectionIds() } }
            .map {
                it.flatMap { it.eligible }.firstOrNull { it.type == DisplayType.WELCOME_OFFER }
                    ?: MissionEligibility.IneligibleState
            }
    }

    fun forceRefresh() {
        refreshNeeded.set(true)
        fetchIfAuthenticated()
    }

    fun updateMarketSelections(marketSelections: List<JalveDorSelectionKey>) {
        // The && binds tighter than the ||. From [A,B], a new list [A] rebuilds because its size
        // differs. [B,A] does not rebuild, since the sizes match and containsAll holds. An empty
        // list never rebuilds, because containsAll of an empty list is true.
        if (
            marketSelections.isNotEmpty() && this.marketSelections.size != marketSelections.size
            || !this.marketSelections.containsAll(marketSelections)
        ) {
            this.marketSelections = marketSelections
            val selectionRequest = marketSelections
                .map {
                    MissionSelectionRequestDto(
                        matchId = it.matchId,
                        selectionId = it.selectionId,
                        isLive = it.isLive
                    )
                }
            val fetchEligibility = missionApiClient.fetchMissionEligibilities(selectionRequest)
            // Fetched eligibilities are reused for 5 minutes unless a refresh is forced
            this.fetchCache = TimedFetchCache(
                fetchEligibility,
                5,
                TimeUnit.MINUTES,
                systemWrapper
            )
            if (eligibilitiesRelay.hasValue()) {
                fetchIfAuthenticated()
            }
        }
    }

    companion object
}
