package com.jaldavex.feature.zenvaza.domain.usecase

import app.store.StoreApi

/**
 * All three dependencies stay unresolved until get() is called.
 */
class PlaceZenvazaBetUseCaseProvider(
    private val repository: vq0.a_2<StoreApi>,
    private val fetchZenvazaDetailsUseCase: vq0.a_2<FetchZenvazaDetailsUseCase>,
    private val refreshBetSelectionUseCase: vq0.a_2<RefreshBetSelectionUseCase>
) : mo0.c_2<PlaceZenvazaBetUseCase> {
    companion object Factory {
        @JvmStatic
        fun create(
            repository: vq0.a_2<StoreApi>,
            fetchZenvazaDetailsUseCase: vq0.a_2<FetchZenvazaDetailsUseCase>,
            refreshBetSelectionUseCase: vq0.a_2<RefreshBetSelectionUseCase>
        ): PlaceZenvazaBetUseCaseProvider {
            // Constructor argument order must match the fields: repository, details, then refresh.
            return PlaceZenvazaBetUseCaseProvider(
                repository,
                fetchZenvazaDetailsUseCase,
                refreshBetSelectionUseCase
            )
        }
        fun newInstance(
            repository: StoreApi,
            fetchZenvazaDetailsUseCase: FetchZenvazaDetailsUseCase,
            refreshBetSelectionUseCase: RefreshBetSelectionUseCase
        ) = PlaceZenvazaBetUseCase(repository, fetchZenvazaDetailsUseCase, refreshBetSelectionUseCase)
    }

    /**
     * Each call resolves all three dependencies and builds a new PlaceZenvazaBetUseCase. Nothing is
     * shared between results unless the dependencies themselves share instances.
     */
    override fun get(): PlaceZenvazaBetUseCase = newInstance(
        repository.get(),
        fetchZenvazaDetailsUseCase.get(),
        refreshBetSelectionUseCase.get()
    )
}
