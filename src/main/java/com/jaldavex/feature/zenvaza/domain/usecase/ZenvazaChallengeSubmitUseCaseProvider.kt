/*
 * Supplies ZenvazaChallengeSubmitUseCase to the dependency graph. create stores the two injected
 * providers, and each get resolves both of them and passes the results to createUseCase. Neither
 * provider is queried until a use case is actually requested.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import dagger.internal.Provider
import app.store.StoreApi

class ZenvazaChallengeSubmitUseCaseProvider(
    private val repository: javax.inject.Provider<StoreApi>,
    private val fetchZenvazaDetailsUseCase: javax.inject.Provider<FetchZenvazaDetailsUseCase>
) : Provider<ZenvazaChallengeSubmitUseCase> {

    companion object {
        @JvmStatic
        fun create(
            repository: javax.inject.Provider<StoreApi>,
            fetchZenvazaDetailsUseCase: javax.inject.Provider<FetchZenvazaDetailsUseCase>
        ): ZenvazaChallengeSubmitUseCaseProvider {
            // Only keeps the providers; nothing is resolved at this point.
            return ZenvazaChallengeSubmitUseCaseProvider(repository, fetchZenvazaDetailsUseCase)
        }

        /**
         * Takes resolved instances, so callers can build the use case without any
         * javax.inject.Provider.
         */
        @JvmStatic
        fun createUseCase(
            repository: StoreApi,
            fetchZenvazaDetailsUseCase: FetchZenvazaDetailsUseCase
        ): ZenvazaChallengeSubmitUseCase {
            return ZenvazaChallengeSubmitUseCase(
                repository = repository,
                fetchZenvazaDetailsUseCase = fetchZenvazaDetailsUseCase
            )
        }
    }

    /**
     * StoreApi is resolved before the details use case, and every call builds a new
     * ZenvazaChallengeSubmitUseCase, so no instance is cached here.
     */
    override fun get(): ZenvazaChallengeSubmitUseCase {
        return createUseCase(
            repository = repository.get(),
            fetchZenvazaDetailsUseCase = fetchZenvazaDetailsUseCase.get()
        )
    }
}
