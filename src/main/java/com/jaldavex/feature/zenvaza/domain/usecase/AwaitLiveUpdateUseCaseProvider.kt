/*
 * Dagger-style factory: create only wraps a provider of the store, and each get() resolves that
 * provider and builds a new AwaitLiveUpdateUseCase through newInstance, which also works on an
 * already-resolved store.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import app.store.StoreApi

class AwaitLiveUpdateUseCaseProvider(
    private val repository: javax.inject.Provider<StoreApi>,
) : dagger.internal.Factory<AwaitLiveUpdateUseCase> {
    companion object Factory {
        @JvmStatic
        fun create(repository: javax.inject.Provider<StoreApi>): AwaitLiveUpdateUseCaseProvider {
            return AwaitLiveUpdateUseCaseProvider(repository)
        }
        fun newInstance(repository: StoreApi) = AwaitLiveUpdateUseCase(repository)
    }

    override fun get(): AwaitLiveUpdateUseCase = newInstance(repository.get())
}
