/*
 * Dagger Factory that builds a new DeclineTncUseCase on every get() call, taking the
 * ChallengeRepository from its Provider at that moment.
 */
package com.jaldavex.core.challenge.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import challengerepository.ChallengeRepository

class DeclineTncUseCaseFactory(
    private val repository: Provider<ChallengeRepository>
) : Factory<DeclineTncUseCase> {
    override fun get(): DeclineTncUseCase = newInstance(repository.get())

    companion object {
        @JvmStatic
        fun create(
            repository: Provider<ChallengeRepository>
        ): DeclineTncUseCaseFactory = DeclineTncUseCaseFactory(repository)

        // Builds the use case directly from a repository, without any Provider.
        fun newInstance(repository: ChallengeRepository): DeclineTncUseCase =
            DeclineTncUseCase(repository)
    }
}
