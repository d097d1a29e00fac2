/*
 * Returns the repository's observeRewardGames flow unchanged; GetClaimableUseCase reads from it.
 */
package com.jaldavex.core.challenge.domain.usecase

import challengerepository.ChallengeRepository

class GetRewardGamesUseCase(private val repository: ChallengeRepository) {

    fun getRewardGames() = repository.observeRewardGames()
}
