/*
 * Returns the store's getCategory Completable for the challenge id, adding no logic of its own.
 */
package com.jaldavex.feature.zenvaza.domain.usecase

import app.store.StoreApi
import io.reactivex.Completable

class CancelChallengeUseCase(
    private val repository: StoreApi
) {
    fun cancelChallenge(challengeId: String): Completable = repository.getCategory(challengeId)
}
