package com.jaldavex.feature.zenvaza.domain.usecase

import galsavex.ui.banner.Provider
import inject.InstanceProvider
import app.store.StoreApi

class ZenvazaClearUseCaseProvider(
    private val repository: InstanceProvider<StoreApi>
) : Provider<ZenvazaClearUseCase> {

    /**
     * create wraps the InstanceProvider; createUseCase needs an already-resolved StoreApi.
     */
    companion object {
        @JvmStatic
        fun create(
            repository: InstanceProvider<StoreApi>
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
