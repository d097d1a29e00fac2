package com.jaldavex.feature.zenvaza.domain.usecase

import app.store.StoreApi

/**
 * Each get() returns a new FetchZenvazaDetailsUseCase over a freshly resolved repository.
 */
class FetchZenvazaDetailsUseCaseProvider(
    private val repository: vq0.a_2<StoreApi>,
) : mo0.c_2<FetchZenvazaDetailsUseCase> {
    companion object Factory {
        @JvmStatic
        fun create(repository: vq0.a_2<StoreApi>): FetchZenvazaDetailsUseCaseProvider {
            return FetchZenvazaDetailsUseCaseProvider(repository)
        }
        fun newInstance(repository: StoreApi) = FetchZenvazaDetailsUseCase(repository)
    }

    override fun get() = newInstance(repository.get())
}
