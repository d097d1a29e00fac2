package com.jaldavex.feature.exclusion.domain.usecase

import com.jaldavex.feature.login.domain.usecase.ForceLogoutUseCase
import com.jaldavex.user.CredentialsStorage
import exclusion.ExclusionRepository
import mo0.c_2
import vq0.a_2

/**
 * Holds the three dependency holders unresolved; get() resolves each one at call time.
 */
class LiftExclusionUseCaseFactory(
    private val exclusionRepository: a_2<ExclusionRepository>,
    private val userRepository: a_2<CredentialsStorage>,
    private val setForceLogoutEnabledUseCase: a_2<ForceLogoutUseCase>
) : c_2<LiftExclusionUseCase> {
    /**
     * Every call resolves all three again and returns a new use case; nothing is cached.
     */
    override fun get(): LiftExclusionUseCase =
        newInstance(exclusionRepository.get(), userRepository.get(), setForceLogoutEnabledUseCase.get())
    
    companion object {
        @JvmStatic
        fun create(
            exclusionRepository: a_2<ExclusionRepository>,
            userRepository: a_2<CredentialsStorage>,
            setForceLogoutEnabledUseCase: a_2<ForceLogoutUseCase>
        ): LiftExclusionUseCaseFactory {
            return LiftExclusionUseCaseFactory(exclusionRepository, userRepository, setForceLogoutEnabledUseCase)
        }
        
        // Builds the use case from ready dependencies. It is not @JvmStatic, so Java reaches it
        // through Companion.
        fun newInstance(
            exclusionRepository: ExclusionRepository,
            userRepository: CredentialsStorage,
            setForceLogoutEnabledUseCase: ForceLogoutUseCase
        ): LiftExclusionUseCase {
            return LiftExclusionUseCase(exclusionRepository, userRepository, setForceLogoutEnabledUseCase)
        }
    }
}
