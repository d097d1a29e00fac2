package com.jaldavex.feature.zenvaza.domain.usecase

import app.store.StoreApi

/**
 * get() resolves the repository each time and builds a new AwaitLiveUpdateUseCase.
 */
class AwaitLiveUpdateUseCaseProvider(
    private val repository: vq0.a_2<StoreApi>,
) : mo0.c_2<AwaitLiveUpdateUseCase> {
    companion object Factory {
        @JvmStatic
        fun create(repository: vq0.a_2<StoreApi>): AwaitLiveUpdateUseCaseProvider {
            return AwaitLiveUpdateUseCaseProvider(repository)
        }
        fun newInstance(repository: StoreApi) = AwaitLiveUpdateUseCase(repository)
    }

    override fun get(): AwaitLiveUpdateUseCase = newInstance(repository.get())
}
