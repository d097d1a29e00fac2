/*
 * Factory for UpdateBetSelectionUseCase: create holds the store provider unresolved, and get()
 * resolves it on each call and builds a fresh use case through newInstance.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import app.store.StoreApi

class UpdateBetSelectionUseCaseProvider(
    private val repository: javax.inject.Provider<StoreApi>,
) : dagger.internal.Factory<UpdateBetSelectionUseCase> {
    companion object Factory {
        @JvmStatic
        fun create(repository: javax.inject.Provider<StoreApi>): UpdateBetSelectionUseCaseProvider {
            return UpdateBetSelectionUseCaseProvider(repository)
        }
        fun newInstance(repository: StoreApi) = UpdateBetSelectionUseCase(repository)
    }

    override fun get(): UpdateBetSelectionUseCase = newInstance(repository.get())
}
