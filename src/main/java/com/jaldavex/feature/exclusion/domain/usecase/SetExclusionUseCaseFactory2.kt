package com.jaldavex.feature.exclusion.domain.usecase

import dagger.internal.Factory
import repository.ExclusionRepository
import javax.inject.Provider

class SetExclusionUseCaseFactory2(
    private val exclusionRepository: Provider<ExclusionRepository>
) : Factory<SetExclusionUseCase2> {

    /**
     * Resolves the provider on every call, so each get builds a fresh use case.
     */
    override fun get(): SetExclusionUseCase2 {
        return newInstance(exclusionRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(exclusionRepository: Provider<ExclusionRepository>): SetExclusionUseCaseFactory2 {
            return SetExclusionUseCaseFactory2(exclusionRepository)
        }

        /**
         * Builds directly from an already resolved repository, without a provider.
         */
        fun newInstance(exclusionRepository: ExclusionRepository): SetExclusionUseCase2 {
            return SetExclusionUseCase2(exclusionRepository)
        }
    }
}
