/*
 * Returns the repository's getSettings result unchanged as the reward call.
 */
package com.jaldavex.feature.missionfreequest.domain.usecase

import session.SessionRepository

class GetZennozaRewardUseCase(
    private val repository: SessionRepository,
) {
    fun getReward() = repository.getSettings()
}
