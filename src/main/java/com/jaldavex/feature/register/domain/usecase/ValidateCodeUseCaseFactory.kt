package com.jaldavex.feature.register.domain.usecase

import promocode.PromoCodeRepository

class ValidateCodeUseCaseFactory(
    private val repository: vq0.a_2<PromoCodeRepository>
) : mo0.c_2<ValidateCodeUseCase> {
    /**
     * Resolves the repository on each call, so every get() returns a new use case.
     */
    override fun get(): ValidateCodeUseCase {
        return createUseCase(repository.get())
    }

    companion object {
        /**
         * Only stores the provider; nothing is resolved until get().
         */
        @JvmStatic
        @Suppress("Unused")
        @JvmName("create")
        fun create(repository: vq0.a_2<PromoCodeRepository>): ValidateCodeUseCaseFactory {
            return ValidateCodeUseCaseFactory(repository)
        }

        fun createUseCase(repository: PromoCodeRepository): ValidateCodeUseCase = ValidateCodeUseCase(repository)
    }
}
