/*
 * Dagger Factory for GetClaimableUseCase. Each get() call resolves both Providers and builds a
 * fresh use case, so every instance receives whatever the repository and GetRewardGamesUseCase
 * providers return at that moment.
 */
package com.jaldavex.core.challenge.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import challengerepository.ChallengeRepository

class GetClaimableUseCaseFactory(
    private val challengeRepository: Provider<ChallengeRepository>,
    private val getRewardGamesUseCase: Provider<GetRewardGamesUseCase>
) : Factory<GetClaimableUseCase> {
    override fun get(): GetClaimableUseCase = newInstance(
        challengeRepository.get(), getRewardGamesUseCase.get()
    )

    companion object {
        // create and newInstance take the two dependencies in the constructor's order: the
        // repository first, then GetRewardGamesUseCase.
        @JvmStatic
        fun create(
            challengeRepository: Provider<ChallengeRepository>,
            getRewardGamesUseCase: Provider<GetRewardGamesUseCase>
        ): GetClaimableUseCaseFactory = GetClaimableUseCaseFactory(
            challengeRepository, getRewardGamesUseCase
        )

        fun newInstance(
            challengeRepository: ChallengeRepository,
            getRewardGamesUseCase: GetRewardGamesUseCase
        ): GetClaimableUseCase = GetClaimableUseCase(challengeRepository, getRewardGamesUseCase)
    }
}
