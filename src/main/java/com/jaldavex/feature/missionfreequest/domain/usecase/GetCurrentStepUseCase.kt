package com.jaldavex.feature.missionfreequest.domain.usecase

import app.elveto.LadderStatus
import app.elveto.ZennozaMission
import app.elveto.expiredMissions
import app.elveto.finishedMissions
import app.elveto.readyToClaimMissions
import app.elveto.startedMissions
import app.elveto.hasExpired
import app.elveto.hasFinished
import app.elveto.hasReadyToClaim
import app.elveto.hasStarted

class GetCurrentStepUseCase {
    /**
     * Current step:
     * - the ReadyToClaim mission with the lowest level, if any
     * - else the Started, Finished or Expired mission (in that order) with the highest level
     */
    fun getCurrentStep(zennozaDetails: LadderStatus): ZennozaMission? {
        // Branch order sets priority: any ReadyToClaim mission wins over Started, Finished and
        // Expired ones, and only this branch picks the lowest level.
        return when {
            zennozaDetails.hasReadyToClaim -> zennozaDetails.readyToClaimMissions.minByOrNull {
                it.level
            }

            zennozaDetails.hasStarted -> zennozaDetails.startedMissions.maxByOrNull {
                it.level
            }

            zennozaDetails.hasFinished -> zennozaDetails.finishedMissions.maxByOrNull {
                it.level
            }

            // Null only when no mission is in any of the four checked states.
            zennozaDetails.hasExpired -> zennozaDetails.expiredMissions.maxByOrNull {
                it.level
            }

            else -> null
        }
    }
}
