/*
 * Returns the ladder status from the repository's getConfig, unchanged.
 */
package com.jaldavex.feature.missionfreequest.domain.usecase

import session.SessionRepository

class GetZennozaDetailsUseCase(
    private val repository: SessionRepository,
) {
    fun getZennozaDetails() = repository.getConfig()
}
