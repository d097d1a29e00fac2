package com.jaldavex.feature.exclusion.domain.usecase

import exclusion.ExclusionRepository
import mo0.c_2
import vq0.a_2

/**
 * Each get() resolves the repository again and builds a new use case.
 */
class ClearExclusionUseCaseFactory(
    private val exclusionRepository: a_2<ExclusionRepository>
) : c_2<ClearExclusionUseCase> {
    override fun get(): ClearExclusionUseCase =
        newInstance(exclusionRepository.get())
    
    companion object {
        @JvmStatic
        fun create(exclusionRepository: a_2<ExclusionRepository>): ClearExclusionUseCaseFactory {
            return ClearExclusionUseCaseFactory(exclusionRepository)
        }
        
        // It is not @JvmStatic, unlike create.
        fun newInstance(exclusionRepository: ExclusionRepository): ClearExclusionUseCase {
            return ClearExclusionUseCase(exclusionRepository)
        }
    }
}
