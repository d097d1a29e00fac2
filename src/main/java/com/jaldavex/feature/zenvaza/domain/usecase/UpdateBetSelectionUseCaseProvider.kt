package com.jaldavex.feature.zenvaza.domain.usecase

import app.store.StoreApi

/**
 * Resolves the repository on each get() and returns a new UpdateBetSelectionUseCase.
 */
class UpdateBetSelectionUseCaseProvider(
    private val repository: vq0.a_2<StoreApi>,
) : mo0.c_2<UpdateBetSelectionUseCase> {
    companion object Factory {
        @JvmStatic
        fun create(repository: vq0.a_2<StoreApi>): UpdateBetSelectionUseCaseProvider {
            return UpdateBetSelectionUseCaseProvider(repository)
        }
        fun newInstance(repository: StoreApi) = UpdateBetSelectionUseCase(repository)
    }

    override fun get(): UpdateBetSelectionUseCase = newInstance(repository.get())
}
