/*
 * Returns the repository's observeStatus result unchanged for callers.
 */
package com.jaldavex.feature.missionfreequest.domain.usecase

import session.SessionRepository

class ObserveZennozaUseCase(
    private val repository: SessionRepository,
) {
    fun observeZennoza() = repository.observeStatus()
}
