/*
 * Dagger Factory that builds a new AcceptTncUseCase on every get() call, taking the
 * ChallengeRepository from its Provider at that moment.
 */
package com.jaldavex.core.challenge.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import challengerepository.ChallengeRepository

class AcceptTncUseCaseFactory(
    private val repository: Provider<ChallengeRepository>
) : Factory<AcceptTncUseCase> {
    override fun get(): AcceptTncUseCase = newInstance(repository.get())

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<ChallengeRepository>
        ): AcceptTncUseCaseFactory = AcceptTncUseCaseFactory(repository)

        // Builds the use case directly from a repository, without any Provider.
        fun newInstance(repository: ChallengeRepository): AcceptTncUseCase =
            AcceptTncUseCase(repository)
    }
}
