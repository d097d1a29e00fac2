/*
 * Supplies ClearExclusionUseCase instances for dependency injection. create stores a repository
 * Provider, and each get resolves that Provider and passes the repository to newInstance, which
 * calls the constructor directly.
 */
package com.jaldavex.feature.exclusion.domain.usecase

import repository.ExclusionRepository
import dagger.internal.Factory
import javax.inject.Provider

class ClearExclusionUseCaseFactory(
    private val exclusionRepository: Provider<ExclusionRepository>
) : Factory<ClearExclusionUseCase> {
    override fun get(): ClearExclusionUseCase =
        newInstance(exclusionRepository.get())
    
    companion object {
        @JvmStatic
        fun create(exclusionRepository: Provider<ExclusionRepository>): ClearExclusionUseCaseFactory {
            return ClearExclusionUseCaseFactory(exclusionRepository)
        }
        
        fun newInstance(exclusionRepository: ExclusionRepository): ClearExclusionUseCase {
            return ClearExclusionUseCase(exclusionRepository)
        }
    }
}
