/*
 * Passes the challenge id straight to the store's getBanner and returns its result unchanged.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import app.store.StoreApi

class FetchZenvazaDetailsUseCase(
    private val repository: StoreApi
) {
    fun fetchZenvazaDetails(
        challengeId: String
    ) = repository.getBanner(challengeId)
}
