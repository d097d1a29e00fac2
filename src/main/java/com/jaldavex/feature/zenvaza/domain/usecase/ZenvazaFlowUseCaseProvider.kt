/*
 * Builds ObserveMarketOddsUseCase from a StoreApi. create stores the injected provider, and get
 * resolves it and hands the instance to createUseCase.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import dagger.internal.Provider
import app.store.StoreApi

/**
 * Despite the Zenvaza name, this supplies ObserveMarketOddsUseCase.
 */
class ZenvazaFlowUseCaseProvider(
    private val repository: javax.inject.Provider<StoreApi>
) : Provider<ObserveMarketOddsUseCase> {

    companion object {
        @JvmStatic
        fun create(
            repository: javax.inject.Provider<StoreApi>
        ): ZenvazaFlowUseCaseProvider {
            return ZenvazaFlowUseCaseProvider(repository)
        }

        @JvmStatic
        fun createUseCase(repository: StoreApi): ObserveMarketOddsUseCase {
            return ObserveMarketOddsUseCase(
                repository = repository
            )
        }
    }

    /**
     * The StoreApi provider is queried on each call, so every get returns a new use case built
     * around whatever instance that provider yields.
     */
    override fun get(): ObserveMarketOddsUseCase {
        return createUseCase(
            repository = repository.get()
        )
    }
}
