package com.jaldavex.feature.zenvaza.domain.usecase

import app.store.StoreApi

/**
 * Resolves the repository on each get() and returns a new ObserveChallengeUseCase.
 */
class ObserveChallengeUseCaseProvider(
    private val repository: vq0.a_2<StoreApi>,
) : mo0.c_2<ObserveChallengeUseCase> {
    companion object Factory {
        @JvmStatic
        fun create(repository: vq0.a_2<StoreApi>): ObserveChallengeUseCaseProvider {
            return ObserveChallengeUseCaseProvider(repository)
        }
        fun newInstance(repository: StoreApi) = ObserveChallengeUseCase(repository)
    }

    override fun get(): ObserveChallengeUseCase = newInstance(repository.get())
}
