/*
 * Builds SaveLimitsUseCase for Dagger's Factory interface. get resolves the repository from its
 * Provider on each call and passes it to the plain create overload, so every get builds a new use
 * case. The Provider overload of create builds the factory itself.
 */
package com.jaldavex.feature.limits.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider
import repository.LimitsRepository

class SaveLimitsUseCaseFactory(private val limitsRepository: Provider<LimitsRepository>) :
        Factory<SaveLimitsUseCase> {

    override fun get(): SaveLimitsUseCase {
        return create(limitsRepository.get())
    }

    companion object {
        @JvmStatic
        fun create(limitsRepository: Provider<LimitsRepository>) = SaveLimitsUseCaseFactory(limitsRepository)

        fun create(limitsRepository: LimitsRepository) = SaveLimitsUseCase(limitsRepository)
    }
}
