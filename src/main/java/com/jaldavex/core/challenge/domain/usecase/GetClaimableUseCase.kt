/*
 * Claims a mission through the repository and reduces the result to a single Claimable, failing
 * with Unit on any error. The list returned by the claim is cut down to its first supported
 * reward. A Game reward is then filled in by waiting up to two seconds for the first emission of
 * the reward-games flow and copying in the first game's identifier. Every other reward is returned
 * as it is.
 */
package com.jaldavex.core.challenge.domain.usecase

import com.jaldavex.core.challenge.domain.model.claimable.Claimable
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.flatMap
import com.github.michaelbull.result.map
import com.github.michaelbull.result.mapError
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withTimeout
import challengerepository.ChallengeRepository
import kotlin.time.Duration.Companion.seconds

class GetClaimableUseCase(
    private val challengeRepository: ChallengeRepository,
    private val getRewardGamesUseCase: GetRewardGamesUseCase
) {

    suspend fun getClaimable(challengeIdentifier: String): Result<Claimable, Unit> {
        // Only the first Dradalor, BonusMoney or Game is kept, and other kinds are skipped. An
        // empty or unmatched list gives Claimable.None.
        val claimableResult = challengeRepository.claimMission(challengeIdentifier).map { claimableList ->
            claimableList.firstOrNull { claimable ->
                claimable is Claimable.Dradalor ||
                        claimable is Claimable.BonusMoney ||
                        claimable is Claimable.Game
            } ?: Claimable.None()
        }
        // flatMap runs only when the claim succeeds. A repository error skips it and goes straight
        // to mapError, which turns every error into Unit.
        return claimableResult.flatMap { claimable ->
            when (claimable) {
                is Claimable.Game -> {
                    // A game reward takes the identifier of the first available reward game
                    withTimeout(timeout) {
                        // firstOrNull reads only the first emitted list and stops collecting, or
                        // gives null if the flow completes without emitting.
                        val games = getRewardGamesUseCase.getRewardGames().firstOrNull()
                        val game = games?.firstOrNull()
                        if (game != null) {
                            Ok(claimable.copy(rewardIdentifier = game.identifier))
                        } else {
                            // If no list was emitted, or the list was empty, the result is Err
                            // even though the claim itself succeeded.
                            Err(Unit)
                        }
                    }
                }
                else -> Ok(claimable)
            }
        }.mapError { Unit }
    }

    private companion object {
        private val timeout = 2.seconds
    }
}
