/*
 * Supplies ObserveLeakCanaryUseCase instances by resolving the LeakCanaryRepository provider on
 * each get and wrapping the result. create wraps a provider, while createUseCase skips the
 * provider when a repository is already available.
 */
package com.jaldavex.admin.domain.usecase

import dagger.internal.Provider
import leakdetection.LeakCanaryRepository

class LeakCanaryUseCaseProvider(private val leakCanaryRepository: javax.inject.Provider<LeakCanaryRepository>) : Provider<ObserveLeakCanaryUseCase> {

    override fun get(): ObserveLeakCanaryUseCase = createUseCase(leakCanaryRepository.get())

    companion object {
        @JvmStatic
        fun create(leakCanaryRepository: javax.inject.Provider<LeakCanaryRepository>): LeakCanaryUseCaseProvider = LeakCanaryUseCaseProvider(
            leakCanaryRepository,
        )

        fun createUseCase(leakCanaryRepository: LeakCanaryRepository): ObserveLeakCanaryUseCase = ObserveLeakCanaryUseCase(leakCanaryRepository)
    }
}
