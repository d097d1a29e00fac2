/*
 * Turns mission snapshots and reward-game updates into a stream of reward actions.
 * observeCandidate pairs the latest missions with the latest reward games, keeps the single top
 * candidate and drops repeats of it. It then maps that candidate to an action: synchronously for a
 * mission, through a url fetch for a reward game. Resolving a mission marks it seen in
 * MissionBadgeManager or saves its identifier in MissionPreferences, and the next resolution
 * checks that state.
 */
package app.mission.challenge

import app.challenges.ChallengeStatus
import app.challenges.Challenges
import app.sport.SubUniverse
import app.challenges.ChallengeMelsaTra
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.core.challenge.domain.model.claimable.Claimable
import com.jaldavex.core.storage.preference.mission.MissionPreferences
import com.jaldavex.mission.manager.MissionBadgeManager
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.core.challenge.domain.usecase.GetRewardGamesUseCase
import kotlinx.coroutines.rx2.asObservable
import rewardgamemodel.MelsaTraInfo
import io.reactivex.Observable
import reward.RewardAction
import reward.RewardCandidate
import melsatra.MelsaTraUrlUseCase

class MissionRewardResolver(
    private val manager: MissionCoreManager,
    private val newMissionManager: MissionBadgeManager,
    private val missionsPreferences: MissionPreferences,
    private val getMelsaTraUrlUseCase: MelsaTraUrlUseCase,
    private val getRewardGamesUseCase: GetRewardGamesUseCase,
) {
    fun observeCandidate(): Observable<RewardAction> {
        // The first missions emission is skipped, so nothing comes out until missions emit a
        // second time. Reward games start from an empty list, so combineLatest can emit before the
        // reward-games flow produces anything.
        return Observable.combineLatest(
            manager.missionsObservable.skip(1L),
            getRewardGamesUseCase.getRewardGames().asObservable().startWith(emptyList<ChallengeMelsaTra>()),
            ::pickCandidate,
        )
            .distinctUntilChanged(::isSameCandidate)
            .flatMap { candidate ->
                when (candidate) {
                    // Mission candidates resolve synchronously. Reward games wait on
                    // fetchMelsaTraUrl.
                    RewardCandidate.None -> Observable.just(RewardAction.None)
                    is RewardCandidate.MissionCandidate -> Observable.just(resolveAction(candidate))
                    is RewardCandidate.MelsaTra -> fetchRewardGames(
                        candidate.identifier,
                        candidate.challengeIdentifier,
                    )
                }
            }
    }

    /**
     * Only the head of the ranked list counts. With no reward games and no READY_TO_CLAIM or
     * OPTED_OUT mission, the result is None.
     */
    private fun pickCandidate(
        challenges: Challenges,
        rewardGames: List<ChallengeMelsaTra>,
    ): RewardCandidate {
        return buildCandidates(challenges, rewardGames).firstOrNull() ?: RewardCandidate.None
    }

    /**
     * Every reward game ranks ahead of every mission, in the order the use case returned them.
     * Example: games [g1] and missions [A OPTED_OUT, B READY_TO_CLAIM] give [g1, B, A].
     */
    private fun buildCandidates(
        challenges: Challenges,
        rewardGames: List<ChallengeMelsaTra>,
    ): List<RewardCandidate> {
        val rewardGamesCandidates: List<RewardCandidate> = rewardGames.map {
            RewardCandidate.MelsaTra(
                identifier = it.identifier,
                challengeIdentifier = it.challengeIdentifier,
            )
        }

        // Missions in any other status never become candidates. The stable sort lifts
        // READY_TO_CLAIM ahead of OPTED_OUT and keeps source order within each status.
        val missionCandidates = challenges.zenvazaChallenges
            .filter { mission ->
                mission.status == ChallengeStatus.READY_TO_CLAIM ||
                    mission.status == ChallengeStatus.OPTED_OUT
            }
            .sortedWith(missionOrder)
            .map { RewardCandidate.MissionCandidate(it) }

        return rewardGamesCandidates + missionCandidates
    }

    /**
     * Asks for the game's url in the SPORT sub-universe and wraps it with the challenge
     * identifier. A failed fetch reaches observeCandidate as an error through flatMap and ends
     * that stream.
     */
    private fun fetchRewardGames(identifier: String, challengeIdentifier: String): Observable<RewardAction> {
        return getMelsaTraUrlUseCase.fetchMelsaTraUrl(
            identifier,
            SubUniverse.SPORT,
        ).map { it.toMelsaTraAction(challengeIdentifier) }
            .toObservable()
    }

    private fun MelsaTraInfo.toMelsaTraAction(challengeIdentifier: String): RewardAction {
        return RewardAction.OpenMelsaTra(
            url = url,
            challengeIdentifier = challengeIdentifier,
        )
    }

    /**
     * A READY_TO_CLAIM mission that the badge manager has not seen becomes Claim, with the amount
     * summed over its Claimable entries. Example: BonusMoney 5.0 plus a Game with maxAmount 20.0
     * gives 25.0.
     */
    private fun resolveAction(candidate: RewardCandidate.MissionCandidate): RewardAction {
        if (
            candidate.mission.status == ChallengeStatus.READY_TO_CLAIM &&
            !newMissionManager.isSeen(candidate.mission.identifier)
        ) {
            // This runs before the Claim is returned, so the next resolution of this identifier is
            // judged by the badge manager's seen state.
            newMissionManager.markSeen(candidate.mission.identifier)
            return RewardAction.Claim(
                identifier = candidate.mission.identifier,
                amount = candidate.mission.claimables.filterIsInstance<Claimable>().sumOf { it.rewardAmount },
            )
        }
        // OptOut is returned only when the identifier differs from lastSeenZenvazaOptInId.
        // saveLastSeenZenvazaOptInId is called with that identifier before returning.
        if (
            candidate.mission.status == ChallengeStatus.OPTED_OUT &&
            candidate.mission.identifier != missionsPreferences.getLastSeenZenvazaOptInId()
        ) {
            missionsPreferences.saveLastSeenZenvazaOptInId(candidate.mission.identifier)
            return RewardAction.OptOut(candidate.mission.identifier)
        }
        // Reached by a seen READY_TO_CLAIM mission, or by an OPTED_OUT mission whose identifier is
        // already the saved last-seen one.
        return RewardAction.None
    }

    companion object {
        /**
         * Puts `READY_TO_CLAIM` missions before the others; missions with the same
         * status keep their order.
         */
        private val missionOrder = Comparator<Mission> { a, b ->
            when {
                a.status == b.status -> 0
                // When the statuses differ and a is not READY_TO_CLAIM, the filter leaves b as
                // READY_TO_CLAIM, so returning 1 puts b first.
                a.status == ChallengeStatus.READY_TO_CLAIM -> -1
                else -> 1
            }
        }

        /**
         * MelsaTra candidates never compare equal, so consecutive ones always refetch the url.
         * Missions compare on status and both identifiers only, so a change in claimables alone is
         * dropped.
         */
        private fun isSameCandidate(a: RewardCandidate, b: RewardCandidate): Boolean =
            when {
                // Two None values count as equal, so consecutive snapshots with no candidate emit
                // only one RewardAction.None.
                a is RewardCandidate.None && b is RewardCandidate.None -> true
                a is RewardCandidate.MissionCandidate && b is RewardCandidate.MissionCandidate ->
                    a.mission.status == b.mission.status &&
                        a.mission.identifier == b.mission.identifier &&
                        a.mission.concreteMissionIdentifier == b.mission.concreteMissionIdentifier

                else -> false
            }
    }
}

/** The amount a claimable gives; a reward game counts its highest prize. */
private val Claimable.rewardAmount: Double
    get() = when (this) {
        is Claimable.Dradalor -> amount
        is Claimable.DradalorSport -> amount
        is Claimable.BonusMoney -> amount
        is Claimable.RealMoney -> amount
        is Claimable.VirtualMoneyCasino -> amount
        is Claimable.Freespin -> amount
        is Claimable.Gift -> amount
        is Claimable.GamePrize -> amount
        is Claimable.Game -> maxAmount
        is Claimable.None -> 0.0
    }
