package com.jaldavex.feature.missionfreequest.domain.usecase

import app.elveto.LadderStatus
import app.elveto.Mission2
import zennoza.getExpiredMissions
import zennoza.getFinishedMissions
import zennoza.hasExpired
import zennoza.hasFinished

class GetHighestStepUseCase {
    /**
     * Highest step: the Finished mission with the highest level,
     * else the Expired mission with the highest level, else null.
     */
    fun getHighestStep(zennozaDetails: LadderStatus): Mission2? {
        // Finished wins over Expired even when an expired mission has a higher level; on equal
        // levels the first mission found is kept.
        return when {
            zennozaDetails.hasFinished() -> zennozaDetails.getFinishedMissions().maxByOrNull {
                it.level
            }

            zennozaDetails.hasExpired() -> zennozaDetails.getExpiredMissions().maxByOrNull {
                it.level
            }

            else -> null
        }
    }
}
