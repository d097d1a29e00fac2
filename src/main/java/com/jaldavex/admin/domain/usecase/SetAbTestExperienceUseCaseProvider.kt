/*
 * Dagger Factory for SetAbTestExperienceUseCase: each get call fetches an AbTestRepository from
 * the wrapped Provider and builds a new use case around it through createUseCase, which also
 * serves callers that already hold a repository.
 */
package com.jaldavex.admin.domain.usecase

import app.abtest3.AbTestRepository
import dagger.internal.Factory
import javax.inject.Provider

class SetAbTestExperienceUseCaseProvider(
    private val abTestRepository: Provider<AbTestRepository>,
) : Factory<SetAbTestExperienceUseCase> {

    override fun get(): SetAbTestExperienceUseCase {
        return createUseCase(abTestRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(abTestRepository: Provider<AbTestRepository>): SetAbTestExperienceUseCaseProvider {
            return SetAbTestExperienceUseCaseProvider(abTestRepository)
        }

        fun createUseCase(abTestRepository: AbTestRepository): SetAbTestExperienceUseCase {
            return SetAbTestExperienceUseCase(abTestRepository)
        }
    }
}
