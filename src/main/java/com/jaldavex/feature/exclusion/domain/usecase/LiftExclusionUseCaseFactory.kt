/*
 * Supplies LiftExclusionUseCase instances for dependency injection from three Providers: an
 * exclusion repository, credential storage and the force-logout use case. create only stores the
 * Providers, and get resolves all three on each call and passes them to newInstance in constructor
 * order.
 */
package com.jaldavex.feature.exclusion.domain.usecase

import com.jaldavex.feature.login.domain.usecase.ForceLogoutUseCase
import com.jaldavex.user.CredentialsStorage
import repository.ExclusionRepository
import dagger.internal.Factory
import javax.inject.Provider

class LiftExclusionUseCaseFactory(
    private val exclusionRepository: Provider<ExclusionRepository>,
    private val userRepository: Provider<CredentialsStorage>,
    private val setForceLogoutEnabledUseCase: Provider<ForceLogoutUseCase>
) : Factory<LiftExclusionUseCase> {
    /**
     * Each call builds a new use case and resolves the Providers in argument order: repository,
     * then credentials storage, then the force-logout use case.
     */
    override fun get(): LiftExclusionUseCase =
        newInstance(exclusionRepository.get(), userRepository.get(), setForceLogoutEnabledUseCase.get())
    
    companion object {
        @JvmStatic
        fun create(
            exclusionRepository: Provider<ExclusionRepository>,
            userRepository: Provider<CredentialsStorage>,
            setForceLogoutEnabledUseCase: Provider<ForceLogoutUseCase>
        ): LiftExclusionUseCaseFactory {
            return LiftExclusionUseCaseFactory(exclusionRepository, userRepository, setForceLogoutEnabledUseCase)
        }
        
        fun newInstance(
            exclusionRepository: ExclusionRepository,
            userRepository: CredentialsStorage,
            setForceLogoutEnabledUseCase: ForceLogoutUseCase
        ): LiftExclusionUseCase {
            // Takes dependencies that are already resolved, so it builds the use case without
            // going through any Provider.
            return LiftExclusionUseCase(exclusionRepository, userRepository, setForceLogoutEnabledUseCase)
        }
    }
}
