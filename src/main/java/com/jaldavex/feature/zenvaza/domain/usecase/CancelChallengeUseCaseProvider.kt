/*
 * Factory for CancelChallengeUseCase: create captures the store provider without resolving it,
 * while get() resolves it on every call and hands the result to newInstance, so each call yields a
 * separate use case.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import app.store.StoreApi

class CancelChallengeUseCaseProvider(
    private val repository: javax.inject.Provider<StoreApi>,
) : dagger.internal.Factory<CancelChallengeUseCase> {
    companion object Factory {
        @JvmStatic
        fun create(repository: javax.inject.Provider<StoreApi>): CancelChallengeUseCaseProvider {
            return CancelChallengeUseCaseProvider(repository)
        }
        fun newInstance(repository: StoreApi) = CancelChallengeUseCase(repository)
    }

    override fun get(): CancelChallengeUseCase = newInstance(repository.get())
}
