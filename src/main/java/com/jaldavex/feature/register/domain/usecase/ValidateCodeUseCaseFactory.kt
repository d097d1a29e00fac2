/*
 * Dagger factory for ValidateCodeUseCase. get() resolves the PromoCodeRepository provider on each
 * call and builds the use case through createUseCase.
 */
package com.jaldavex.feature.register.domain.usecase

import promocodedomain.PromoCodeRepository

class ValidateCodeUseCaseFactory(
    private val repository: javax.inject.Provider<PromoCodeRepository>
) : dagger.internal.Factory<ValidateCodeUseCase> {
    /**
     * No instance is cached here, so each call constructs a new use case.
     */
    override fun get(): ValidateCodeUseCase {
        return createUseCase(repository.get())
    }

    companion object {
        @JvmStatic
        @Suppress("Unused")
        @JvmName("create")
        fun create(repository: javax.inject.Provider<PromoCodeRepository>): ValidateCodeUseCaseFactory {
            return ValidateCodeUseCaseFactory(repository)
        }

        fun createUseCase(repository: PromoCodeRepository): ValidateCodeUseCase = ValidateCodeUseCase(repository)
    }
}
