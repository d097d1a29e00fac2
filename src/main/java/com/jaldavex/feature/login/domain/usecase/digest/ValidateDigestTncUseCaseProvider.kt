/*
 * Dagger factory for ValidateDigestTncUseCase: create stores the repository provider, and get
 * resolves it and passes the repository to newInstance, which calls the constructor.
 */
package com.jaldavex.feature.login.domain.usecase.digest

import dagger.internal.Factory
import javax.inject.Provider
import repository.DigestRepository

class ValidateDigestTncUseCaseProvider(
    private val digestRepository: Provider<DigestRepository>,
) : Factory<ValidateDigestTncUseCase> {

    /**
     * The repository is resolved on each get, not when the factory is created.
     */
    override fun get(): ValidateDigestTncUseCase = newInstance(digestRepository.get())

    companion object {
        @JvmStatic
        fun create(digestRepository: Provider<DigestRepository>): ValidateDigestTncUseCaseProvider =
            ValidateDigestTncUseCaseProvider(digestRepository)

        fun newInstance(digestRepository: DigestRepository): ValidateDigestTncUseCase =
            ValidateDigestTncUseCase(digestRepository)
    }
}
