package com.jaldavex.feature.exclusion.domain.usecase

import exclusion.ExclusionRepository
import mo0.c_2
import vq0.a_2

/**
 * Each get() resolves the repository again and returns a new use case.
 */
class ObserveExclusionUseCaseFactory(
    private val exclusionRepository: a_2<ExclusionRepository>
) : c_2<ObserveExclusionUseCase> {
    override fun get(): ObserveExclusionUseCase =
        newInstance(exclusionRepository.get())
    
    companion object {
        @JvmStatic
        fun create(exclusionRepository: a_2<ExclusionRepository>): ObserveExclusionUseCaseFactory {
            return ObserveExclusionUseCaseFactory(exclusionRepository)
        }
        
        // It is not @JvmStatic, so Java callers reach it through Companion.
        fun newInstance(exclusionRepository: ExclusionRepository): ObserveExclusionUseCase {
            return ObserveExclusionUseCase(exclusionRepository)
        }
    }
}
