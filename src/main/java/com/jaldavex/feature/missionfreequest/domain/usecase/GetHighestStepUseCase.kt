package com.jaldavex.feature.missionfreequest.domain.usecase

import app.elveto.LadderStatus
import app.elveto.ZennozaMission
import app.elveto.expiredMissions
import app.elveto.finishedMissions
import app.elveto.hasExpired
import app.elveto.hasFinished

class GetHighestStepUseCase {
    /**
     * Highest step: the Finished mission with the highest level,
     * else the Expired mission with the highest level, else null.
     */
    fun getHighestStep(zennozaDetails: LadderStatus): ZennozaMission? {
        // Finished wins over Expired even when an expired mission has a higher level; on equal
        // levels the first mission found is kept.
        return when {
            zennozaDetails.hasFinished -> zennozaDetails.finishedMissions.maxByOrNull {
                it.level
            }

            zennozaDetails.hasExpired -> zennozaDetails.expiredMissions.maxByOrNull {
                it.level
            }

            else -> null
        }
    }
}
