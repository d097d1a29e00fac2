/*
 * Turns a mission into at most one claimable reward wrapped in a Result. The display type chooses
 * where the candidates come from: five types ask the manager to claim rewards, leaderboard ranking
 * fetches the leaderboard, and all other types start from an empty list. From that list, the first
 * Dradalor, BonusMoney or Game becomes the result, and Claimable.None is used otherwise. A Game is
 * returned as Ok only after the reward games stream emits a non-empty list within two seconds; any
 * other claimable is returned as Ok straight away.
 */
package app.mission.challenge

import mission.DisplayType
import com.jaldavex.core.challenge.domain.usecase.GetRewardGamesUseCase
import com.jaldavex.core.challenge.domain.model.Mission
import com.jaldavex.core.challenge.domain.model.claimable.Claimable
import com.jaldavex.mission.manager.MissionCoreManager
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import io.reactivex.Single
import kotlinx.coroutines.rx2.asObservable
import java.util.concurrent.TimeUnit

class ClaimableRewardsLoader(
    private val manager: MissionCoreManager,
    private val getRewardGamesUseCase: GetRewardGamesUseCase,
) {
    /**
     * A mission with a null display or null display type is treated as DisplayType.NONE, so it
     * always ends as Ok(Claimable.None).
     */
    fun loadClaimables(challenge: Mission) =
        when (challenge.display?.type ?: DisplayType.NONE) {
            DisplayType.REGULAR,
            DisplayType.STAR,
            DisplayType.VALNOFEN,
            DisplayType.ACCOUNT_ACTIVATION,
            DisplayType.MASTER,
            -> manager
                .claimRewards(challenge)

            DisplayType.WELCOME_OFFER,
            DisplayType.CASINO_BONUS,
            DisplayType.POKER_BONUS,
            DisplayType.POKER_WELCOME_OFFER,
            DisplayType.ZENVAZA,
            -> Single
                .just(emptyList<Claimable>())

            // Only this branch besides the claimRewards group can produce a real claimable; for
            // example, a leaderboard list whose first Game entry is preceded by unrelated entries
            // still yields that Game.
            DisplayType.LEADERBOARD_RANKING -> manager
                .fetchLeaderboard(challenge)

            DisplayType.LEADERBOARD_CASINO -> Single
                .just(emptyList<Claimable>())

            DisplayType.MISSION_ZENNOZA,
            DisplayType.MISSION_ZENNOZA_CHILD,
            DisplayType.NONE,
            -> Single.just(emptyList<Claimable>())
        }
            .map { claimables ->
                claimables.firstOrNull {
                    // Only the first Dradalor, BonusMoney or Game counts. Any other list, including
                    // an empty one, gives Claimable.None.
                    it is Claimable.Dradalor ||
                        it is Claimable.BonusMoney ||
                        it is Claimable.Game
                } ?: Claimable.None()
            }
            .flatMap { claimable ->
                if (claimable is Claimable.Game) {
                    // A game reward is only available once the reward games list is loaded.
                    getRewardGamesUseCase
                        .getRewardGames()
                        .asObservable()
                        .filter { list -> list.isNotEmpty() }
                        .firstOrError()
                        .timeout(TIMEOUT, TimeUnit.MILLISECONDS)
                        .map {
                            // Ok carries the original Game claimable, and the loaded games list is
                            // discarded. Any failure becomes Err(Unit) instead of a stream error,
                            // including the timeout, an error from the use case, or the stream
                            // ending before a non-empty list.
                            Ok(claimable) as Result<Claimable, Unit>
                        }
                        .onErrorResumeNext { _: Throwable -> Single.just(Err(Unit) as Result<Claimable, Unit>) }
                } else {
                    Single.just(Ok(claimable) as Result<Claimable, Unit>)
                }
            }

    private companion object {
        /**
         * Timeout in milliseconds for the wait on a non-empty reward games list.
         */
        private const val TIMEOUT = 2000L
    }
}
