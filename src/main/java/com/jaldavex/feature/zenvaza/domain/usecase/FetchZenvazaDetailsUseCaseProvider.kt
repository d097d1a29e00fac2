/*
 * Factory for FetchZenvazaDetailsUseCase: create only records the store provider, and newInstance
 * builds the use case from a store that is already resolved. get() uses newInstance, so a change
 * to how the use case is built is made in one place.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import app.store.StoreApi

/**
 * Each get() returns a new FetchZenvazaDetailsUseCase over a freshly resolved repository.
 */
class FetchZenvazaDetailsUseCaseProvider(
    private val repository: javax.inject.Provider<StoreApi>,
) : dagger.internal.Factory<FetchZenvazaDetailsUseCase> {
    companion object Factory {
        @JvmStatic
        fun create(repository: javax.inject.Provider<StoreApi>): FetchZenvazaDetailsUseCaseProvider {
            return FetchZenvazaDetailsUseCaseProvider(repository)
        }
        fun newInstance(repository: StoreApi) = FetchZenvazaDetailsUseCase(repository)
    }

    override fun get() = newInstance(repository.get())
}
