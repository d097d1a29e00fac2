/*
 * Supplies ZenvazaStreamUseCase. create stores the injected StoreApi provider, and get turns it
 * into an instance and passes that to createUseCase.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import dagger.internal.Provider
import app.store.StoreApi

class ZenvazaStreamUseCaseProvider(
    private val repository: javax.inject.Provider<StoreApi>
) : Provider<ZenvazaStreamUseCase> {

    companion object {
        @JvmStatic
        fun create(
            repository: javax.inject.Provider<StoreApi>
        ): ZenvazaStreamUseCaseProvider {
            return ZenvazaStreamUseCaseProvider(repository)
        }

        @JvmStatic
        fun createUseCase(repository: StoreApi): ZenvazaStreamUseCase {
            return ZenvazaStreamUseCase(
                repository = repository
            )
        }
    }

    /**
     * Every call resolves StoreApi again and builds a fresh ZenvazaStreamUseCase, so callers never
     * share one.
     */
    override fun get(): ZenvazaStreamUseCase {
        return createUseCase(
            repository = repository.get()
        )
    }
}
