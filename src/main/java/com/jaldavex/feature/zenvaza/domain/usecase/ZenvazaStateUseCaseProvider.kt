/*
 * Supplies ZenvazaStateUseCase. create keeps the injected StoreApi provider, and get resolves it
 * and builds the use case through createUseCase.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import dagger.internal.Provider
import app.store.StoreApi

class ZenvazaStateUseCaseProvider(
    private val repository: javax.inject.Provider<StoreApi>
) : Provider<ZenvazaStateUseCase> {

    companion object {
        @JvmStatic
        fun create(
            repository: javax.inject.Provider<StoreApi>
        ): ZenvazaStateUseCaseProvider {
            return ZenvazaStateUseCaseProvider(repository)
        }

        @JvmStatic
        fun createUseCase(repository: StoreApi): ZenvazaStateUseCase {
            return ZenvazaStateUseCase(
                repository = repository
            )
        }
    }

    /**
     * Because StoreApi is resolved per call, no ZenvazaStateUseCase instance is reused between
     * calls.
     */
    override fun get(): ZenvazaStateUseCase {
        return createUseCase(
            repository = repository.get()
        )
    }
}
