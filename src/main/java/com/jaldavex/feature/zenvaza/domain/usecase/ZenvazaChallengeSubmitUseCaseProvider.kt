package com.jaldavex.feature.zenvaza.domain.usecase

import galsavex.ui.banner.Provider
import inject.InstanceProvider
import app.store.StoreApi

/**
 * Holds providers rather than instances, so both dependencies are resolved only when get is
 * called.
 */
class ZenvazaChallengeSubmitUseCaseProvider(
    private val repository: InstanceProvider<StoreApi>,
    private val fetchZenvazaDetailsUseCase: InstanceProvider<FetchZenvazaDetailsUseCase>
) : Provider<ZenvazaChallengeSubmitUseCase> {

    companion object {
        @JvmStatic
        fun create(
            repository: InstanceProvider<StoreApi>,
            fetchZenvazaDetailsUseCase: InstanceProvider<FetchZenvazaDetailsUseCase>
        ): ZenvazaChallengeSubmitUseCaseProvider {
            return ZenvazaChallengeSubmitUseCaseProvider(repository, fetchZenvazaDetailsUseCase)
        }

        /**
         * Takes resolved instances, so callers can build the use case without any
         * InstanceProvider.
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
     * Each call resolves both dependencies anew and returns a new use case.
     */
    override fun get(): ZenvazaChallengeSubmitUseCase {
        return createUseCase(
            repository = repository.get(),
            fetchZenvazaDetailsUseCase = fetchZenvazaDetailsUseCase.get()
        )
    }
}
