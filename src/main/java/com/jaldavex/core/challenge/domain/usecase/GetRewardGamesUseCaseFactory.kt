/*
 * Dagger Factory that makes a new GetRewardGamesUseCase on every get() call, taking the
 * ChallengeRepository from its Provider at that moment.
 */
package com.jaldavex.core.challenge.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import challengerepository.ChallengeRepository

class GetRewardGamesUseCaseFactory(
    private val repository: Provider<ChallengeRepository>
) : Factory<GetRewardGamesUseCase> {
    override fun get(): GetRewardGamesUseCase = newInstance(repository.get())

    companion object {
        // create is JvmStatic so Java callers can reach it, while newInstance skips the Provider
        // and takes a repository directly.
        @JvmStatic
        fun create(
            repository: Provider<ChallengeRepository>
        ): GetRewardGamesUseCaseFactory = GetRewardGamesUseCaseFactory(repository)

        fun newInstance(repository: ChallengeRepository): GetRewardGamesUseCase =
            GetRewardGamesUseCase(repository)
    }
}
