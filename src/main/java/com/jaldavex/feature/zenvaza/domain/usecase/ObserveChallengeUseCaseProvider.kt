/*
 * Factory for ObserveChallengeUseCase: create keeps the store provider unresolved, and get() calls
 * it each time before passing the store to newInstance, which callers holding a store can use
 * directly.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import app.store.StoreApi

class ObserveChallengeUseCaseProvider(
    private val repository: javax.inject.Provider<StoreApi>,
) : dagger.internal.Factory<ObserveChallengeUseCase> {
    companion object Factory {
        @JvmStatic
        fun create(repository: javax.inject.Provider<StoreApi>): ObserveChallengeUseCaseProvider {
            return ObserveChallengeUseCaseProvider(repository)
        }
        fun newInstance(repository: StoreApi) = ObserveChallengeUseCase(repository)
    }

    override fun get(): ObserveChallengeUseCase = newInstance(repository.get())
}
