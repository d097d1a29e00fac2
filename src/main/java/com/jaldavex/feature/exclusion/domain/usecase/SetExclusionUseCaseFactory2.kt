package com.jaldavex.feature.exclusion.domain.usecase

import dagger.internal.Factory
import exclusiondata.ExclusionRepository
import javax.inject.Provider

class SetExclusionUseCaseFactory(
    private val exclusionRepository: Provider<ExclusionRepository>
) : Factory<SetExclusionUseCase> {

    /**
     * Resolves the provider on every call, so each get builds a fresh use case.
     */
    override fun get(): SetExclusionUseCase {
        return newInstance(exclusionRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(exclusionRepository: Provider<ExclusionRepository>): SetExclusionUseCaseFactory {
            return SetExclusionUseCaseFactory(exclusionRepository)
        }

        /**
         * Builds directly from an already resolved repository, without a provider.
         */
        fun newInstance(exclusionRepository: ExclusionRepository): SetExclusionUseCase {
            return SetExclusionUseCase(exclusionRepository)
        }
    }
}
