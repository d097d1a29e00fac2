package com.jaldavex.feature.missionfreequest.domain.usecase

import app.elveto.hasReadyToClaim
import app.elveto.readyToClaimMissions
import session.SessionRepository

class ZennozaRangeCheckUseCase(
    private val repository: SessionRepository
) {

    fun isClaimable(): Boolean {
        val hasReadyToClaim = repository.getConfig().hasReadyToClaim
        if (!hasReadyToClaim) return false
        val minLevelReadyToClaim =
            repository.getConfig().readyToClaimMissions.minOf { it.level }
        val numberOfLevels = repository.getConfig().levels.maxOf { it.level }

        // True only when the lowest ready mission level is below the highest level, e.g. 2 < 5
        // gives true.
        return minLevelReadyToClaim < numberOfLevels
    }
}
