/*
 * Dagger factory for SetLogoutPendingStateUseCase: get() resolves the repository Provider on each
 * call and builds a new use case through newInstance, so no two calls share an instance. create
 * wraps a Provider, while newInstance builds straight from an already resolved repository.
 */
package com.jaldavex.feature.exclusion.domain.usecase

import dagger.internal.Factory
import repository.ExclusionRepository
import javax.inject.Provider

class SetLogoutPendingStateUseCaseFactory(
    private val exclusionRepository: Provider<ExclusionRepository>
) : Factory<SetLogoutPendingStateUseCase> {

    override fun get(): SetLogoutPendingStateUseCase {
        return newInstance(exclusionRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(exclusionRepository: Provider<ExclusionRepository>): SetLogoutPendingStateUseCaseFactory {
            return SetLogoutPendingStateUseCaseFactory(exclusionRepository)
        }

        fun newInstance(exclusionRepository: ExclusionRepository): SetLogoutPendingStateUseCase {
            return SetLogoutPendingStateUseCase(exclusionRepository)
        }
    }
}
