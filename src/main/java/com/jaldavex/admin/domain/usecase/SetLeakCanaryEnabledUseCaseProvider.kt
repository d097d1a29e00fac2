/*
 * Dagger Factory for SetLeakCanaryEnabledUseCase: each get call resolves a LeakCanaryRepository
 * from the wrapped Provider and builds a fresh use case through createUseCase. The static create
 * only stores the Provider, so nothing is resolved until get runs.
 */
package com.jaldavex.admin.domain.usecase

import leakdetection.LeakCanaryRepository
import dagger.internal.Factory
import javax.inject.Provider

class SetLeakCanaryEnabledUseCaseProvider(
    private val leakCanaryRepository: Provider<LeakCanaryRepository>,
) : Factory<SetLeakCanaryEnabledUseCase> {

    override fun get(): SetLeakCanaryEnabledUseCase {
        return createUseCase(leakCanaryRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(leakCanaryRepository: Provider<LeakCanaryRepository>): SetLeakCanaryEnabledUseCaseProvider {
            return SetLeakCanaryEnabledUseCaseProvider(leakCanaryRepository)
        }

        fun createUseCase(leakCanaryRepository: LeakCanaryRepository): SetLeakCanaryEnabledUseCase {
            return SetLeakCanaryEnabledUseCase(leakCanaryRepository)
        }
    }
}
