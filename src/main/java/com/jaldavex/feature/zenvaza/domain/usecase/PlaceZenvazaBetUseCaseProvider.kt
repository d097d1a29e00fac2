/*
 * Dagger factory that assembles PlaceZenvazaBetUseCase from three injected providers: the store,
 * the details fetcher and the selection refresher. create only captures the providers, and nothing
 * is resolved until get(). newInstance lets callers build the use case from instances they already
 * hold.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import app.store.StoreApi

class PlaceZenvazaBetUseCaseProvider(
    private val repository: javax.inject.Provider<StoreApi>,
    private val fetchZenvazaDetailsUseCase: javax.inject.Provider<FetchZenvazaDetailsUseCase>,
    private val refreshBetSelectionUseCase: javax.inject.Provider<RefreshBetSelectionUseCase>
) : dagger.internal.Factory<PlaceZenvazaBetUseCase> {
    companion object Factory {
        @JvmStatic
        fun create(
            repository: javax.inject.Provider<StoreApi>,
            fetchZenvazaDetailsUseCase: javax.inject.Provider<FetchZenvazaDetailsUseCase>,
            refreshBetSelectionUseCase: javax.inject.Provider<RefreshBetSelectionUseCase>
        ): PlaceZenvazaBetUseCaseProvider {
            return PlaceZenvazaBetUseCaseProvider(
                repository,
                fetchZenvazaDetailsUseCase,
                refreshBetSelectionUseCase
            )
        }
        /**
         * Arguments go to the PlaceZenvazaBetUseCase constructor in the order store, details
         * fetcher, refresher. The three parameter types differ, so swapping any two of them fails
         * to compile instead of miswiring.
         */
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
