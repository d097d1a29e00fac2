/*
 * Supplies SetExclusionUseCase instances for dependency injection from a repository Provider and a
 * force-logout Provider. create only stores them, and get resolves both on every call and passes
 * them to newInstance. newInstance calls the constructor, so each get returns a new use case.
 */
package com.jaldavex.feature.exclusion.domain.usecase

import com.jaldavex.feature.login.domain.usecase.ForceLogoutUseCase
import repository.ExclusionRepository
import dagger.internal.Factory
import javax.inject.Provider

class SetExclusionUseCaseFactory(
    private val exclusionRepository: Provider<ExclusionRepository>,
    private val setForceLogoutEnabledUseCase: Provider<ForceLogoutUseCase>
) : Factory<SetExclusionUseCase> {
    override fun get(): SetExclusionUseCase =
        newInstance(exclusionRepository.get(), setForceLogoutEnabledUseCase.get())
    
    companion object {
        @JvmStatic
        fun create(
            exclusionRepository: Provider<ExclusionRepository>,
            setForceLogoutEnabledUseCase: Provider<ForceLogoutUseCase>
        ): SetExclusionUseCaseFactory {
            return SetExclusionUseCaseFactory(exclusionRepository, setForceLogoutEnabledUseCase)
        }
        
        // Takes dependencies that are already resolved, in constructor order, so it can build the
        // use case without any Provider.
        fun newInstance(
            exclusionRepository: ExclusionRepository,
            setForceLogoutEnabledUseCase: ForceLogoutUseCase
        ): SetExclusionUseCase {
            return SetExclusionUseCase(exclusionRepository, setForceLogoutEnabledUseCase)
        }
    }
}
