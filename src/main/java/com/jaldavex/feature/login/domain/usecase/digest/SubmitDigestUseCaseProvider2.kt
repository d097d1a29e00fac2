package com.jaldavex.feature.login.domain.usecase.digest

import dagger.internal.Factory
import javax.inject.Provider
import repository.DigestRepository

class SubmitDigestUseCaseProvider2(
    private val digestRepository: Provider<DigestRepository>,
) : Factory<SubmitDigestUseCase2> {

    /**
     * Each call resolves the repository provider again and builds a new use case; nothing is
     * cached.
     */
    override fun get(): SubmitDigestUseCase2 = newInstance(digestRepository.get())

    companion object {
        // @JvmStatic lets Java callers reach create without going through the Companion instance.
        @JvmStatic
        fun create(digestRepository: Provider<DigestRepository>): SubmitDigestUseCaseProvider2 =
            SubmitDigestUseCaseProvider2(digestRepository)

        fun newInstance(digestRepository: DigestRepository): SubmitDigestUseCase2 =
            SubmitDigestUseCase2(digestRepository)
    }
}
