/*
 * Exposes the store's observeCart result for one challenge id, with no transformation.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import app.store.StoreApi

class ObserveChallengeUseCase(
    private val repository: StoreApi
) {
    fun observeChallenge(challengeId: String) = repository.observeCart(challengeId)
}
