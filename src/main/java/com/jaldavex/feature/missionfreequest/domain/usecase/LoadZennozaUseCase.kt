/*
 * Suspending pass-through that fetches the profile for the given id from the repository.
 */
package com.jaldavex.feature.missionfreequest.domain.usecase

import session.SessionRepository

class LoadZennozaUseCase(
    private val zennozaRepository: SessionRepository,
) {
    suspend fun loadZennoza(profileId: String) = zennozaRepository.fetchProfile(profileId)
}
