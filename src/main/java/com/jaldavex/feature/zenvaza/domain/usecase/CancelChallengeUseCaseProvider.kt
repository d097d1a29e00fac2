package com.jaldavex.feature.zenvaza.domain.usecase

import app.store.StoreApi

/**
 * get() calls repository.get() on every call, so each use case gets whatever instance the
 * dependency yields then.
 */
class CancelChallengeUseCaseProvider(
    private val repository: vq0.a_2<StoreApi>,
) : mo0.c_2<CancelChallengeUseCase> {
    companion object Factory {
        @JvmStatic
        fun create(repository: vq0.a_2<StoreApi>): CancelChallengeUseCaseProvider {
            return CancelChallengeUseCaseProvider(repository)
        }
        fun newInstance(repository: StoreApi) = CancelChallengeUseCase(repository)
    }

    /**
     * No instance is cached; two get() calls give two use cases.
     */
    override fun get(): CancelChallengeUseCase = newInstance(repository.get())
}
