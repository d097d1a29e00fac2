package com.jaldavex.feature.missionfreequest.domain.usecase

import ladder.getReadyToClaimMissions
import ladder.hasReadyToClaim
import session.SessionRepository

class ZennozaRangeCheckUseCase(
    private val repository: SessionRepository
) {

    fun isClaimable(): Boolean {
        val hasReadyToClaim = repository.getConfig().hasReadyToClaim()
        if (!hasReadyToClaim) return false
        val minLevelReadyToClaim =
            repository.getConfig().getReadyToClaimMissions().minOf { it.level }
        val numberOfLevels = repository.getConfig().getLevels().maxOf { it.claimable }

        // True only when the lowest ready mission level is below the highest claimable value, e.g.
        // 2 < 5 gives true.
        return minLevelReadyToClaim < numberOfLevels
    }
}
