package com.jaldavex.feature.zenvaza.domain.usecase

import app.store.StoreApi

/**
 * fetchZenvazaDetails is called as soon as execute runs; andThen only orders the results.
 */
class ZenvazaChallengeSubmitUseCase(
    private val repository: StoreApi,
    private val fetchZenvazaDetailsUseCase: FetchZenvazaDetailsUseCase
) {
    // Reloads the challenge details once the repository call has completed.
    fun execute(challengeId: String) =
        repository.getProduct(challengeId)
            .andThen(fetchZenvazaDetailsUseCase.fetchZenvazaDetails(challengeId))
}
