package com.jaldavex.feature.zenvaza.domain.usecase

import dagger.internal.Provider
import app.store.StoreApi

class ZenvazaClearUseCaseProvider(
    private val repository: javax.inject.Provider<StoreApi>
) : Provider<ZenvazaClearUseCase> {

    /**
     * create wraps the javax.inject.Provider; createUseCase needs an already-resolved StoreApi.
     */
    companion object {
        @JvmStatic
        fun create(
            repository: javax.inject.Provider<StoreApi>
        ): ZenvazaClearUseCaseProvider {
            return ZenvazaClearUseCaseProvider(repository)
        }

        @JvmStatic
        fun createUseCase(repository: StoreApi): ZenvazaClearUseCase {
            return ZenvazaClearUseCase(
                repository = repository
            )
        }
    }

    /**
     * StoreApi is looked up per call, so every get yields a new ZenvazaClearUseCase.
     */
    override fun get(): ZenvazaClearUseCase {
        return createUseCase(
            repository = repository.get()
        )
    }
}
