/*
 * Supplies ObserveExclusionUseCase instances for dependency injection. create stores the
 * repository Provider, and each get resolves it again and passes the result to newInstance.
 * newInstance only calls the constructor, so every get returns a new use case.
 */
package com.jaldavex.feature.exclusion.domain.usecase

import repository.ExclusionRepository
import dagger.internal.Factory
import javax.inject.Provider

class ObserveExclusionUseCaseFactory(
    private val exclusionRepository: Provider<ExclusionRepository>
) : Factory<ObserveExclusionUseCase> {
    override fun get(): ObserveExclusionUseCase =
        newInstance(exclusionRepository.get())
    
    companion object {
        @JvmStatic
        fun create(exclusionRepository: Provider<ExclusionRepository>): ObserveExclusionUseCaseFactory {
            return ObserveExclusionUseCaseFactory(exclusionRepository)
        }
        
        fun newInstance(exclusionRepository: ExclusionRepository): ObserveExclusionUseCase {
            return ObserveExclusionUseCase(exclusionRepository)
        }
    }
}
