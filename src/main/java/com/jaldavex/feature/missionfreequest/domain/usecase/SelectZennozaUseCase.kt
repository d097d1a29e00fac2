/*
 * Suspending pass-through that hands the given id to the repository's deleteItem.
 */
package com.jaldavex.feature.missionfreequest.domain.usecase

import session.SessionRepository

class SelectZennozaUseCase(
    private val repository: SessionRepository,
) {
    suspend fun selectZennoza(id: String) = repository.deleteItem(id)
}
