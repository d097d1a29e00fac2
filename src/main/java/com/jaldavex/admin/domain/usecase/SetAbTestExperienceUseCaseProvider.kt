package com.jaldavex.admin.domain.usecase

import app.abtest3.AbTestRepository
import mo0.c_2
import vq0.a_2

class SetAbTestExperienceUseCaseProvider(
    private val abTestRepository: a_2<AbTestRepository>,
) : c_2<SetAbTestExperienceUseCase> {

    /**
     * Each call returns a new instance; the repository is fetched now, not at construction.
     */
    override fun get(): SetAbTestExperienceUseCase {
        return createUseCase(abTestRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(abTestRepository: a_2<AbTestRepository>): SetAbTestExperienceUseCaseProvider {
            return SetAbTestExperienceUseCaseProvider(abTestRepository)
        }

        fun createUseCase(abTestRepository: AbTestRepository): SetAbTestExperienceUseCase {
            return SetAbTestExperienceUseCase(abTestRepository)
        }
    }
}
