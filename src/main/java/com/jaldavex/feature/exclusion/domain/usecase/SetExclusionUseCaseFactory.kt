package com.jaldavex.feature.exclusion.domain.usecase

import com.jaldavex.feature.login.domain.usecase.ForceLogoutUseCase
import exclusion.ExclusionRepository
import mo0.c_2
import vq0.a_2

/**
 * Holds both dependency holders unresolved; get() resolves them at call time.
 */
class SetExclusionUseCaseFactory(
    private val exclusionRepository: a_2<ExclusionRepository>,
    private val setForceLogoutEnabledUseCase: a_2<ForceLogoutUseCase>
) : c_2<SetExclusionUseCase> {
    /**
     * Every call resolves both again and returns a new use case.
     */
    override fun get(): SetExclusionUseCase =
        newInstance(exclusionRepository.get(), setForceLogoutEnabledUseCase.get())
    
    companion object {
        @JvmStatic
        fun create(
            exclusionRepository: a_2<ExclusionRepository>,
            setForceLogoutEnabledUseCase: a_2<ForceLogoutUseCase>
        ): SetExclusionUseCaseFactory {
            return SetExclusionUseCaseFactory(exclusionRepository, setForceLogoutEnabledUseCase)
        }
        
        // It is not @JvmStatic, so Java callers reach it through Companion.
        fun newInstance(
            exclusionRepository: ExclusionRepository,
            setForceLogoutEnabledUseCase: ForceLogoutUseCase
        ): SetExclusionUseCase {
            return SetExclusionUseCase(exclusionRepository, setForceLogoutEnabledUseCase)
        }
    }
}
