package com.jaldavex.admin.domain.usecase

import leaks.LeakCanaryRepository
import mo0.c_2
import vq0.a_2

class SetLeakCanaryEnabledUseCaseProvider(
    private val leakCanaryRepository: a_2<LeakCanaryRepository>,
) : c_2<SetLeakCanaryEnabledUseCase> {

    /**
     * Each call returns a new instance; the repository is fetched now, not at construction.
     */
    override fun get(): SetLeakCanaryEnabledUseCase {
        return createUseCase(leakCanaryRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(leakCanaryRepository: a_2<LeakCanaryRepository>): SetLeakCanaryEnabledUseCaseProvider {
            return SetLeakCanaryEnabledUseCaseProvider(leakCanaryRepository)
        }

        fun createUseCase(leakCanaryRepository: LeakCanaryRepository): SetLeakCanaryEnabledUseCase {
            return SetLeakCanaryEnabledUseCase(leakCanaryRepository)
        }
    }
}
