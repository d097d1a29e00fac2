package com.jaldavex.feature.missionfreequest.domain.usecase

import app.elveto.LadderStatus
import app.elveto.Mission2
import zennoza.getExpiredMissions
import zennoza.getFinishedMissions
import zennoza.getReadyToClaimMissions
import zennoza.getStartedMissions
import zennoza.hasExpired
import zennoza.hasFinished
import zennoza.hasReadyToClaim
import zennoza.hasStarted

class GetCurrentStepUseCase {
    /**
     * Current step:
     * - the ReadyToClaim mission with the lowest level, if any
     * - else the Started, Finished or Expired mission (in that order) with the highest level
     */
    fun getCurrentStep(zennozaDetails: LadderStatus): Mission2? {
        // Branch order sets priority: any ReadyToClaim mission wins over Started, Finished and
        // Expired ones, and only this branch picks the lowest level.
        return when {
            zennozaDetails.hasReadyToClaim() -> zennozaDetails.getReadyToClaimMissions().minByOrNull {
                it.level
            }

            zennozaDetails.hasStarted() -> zennozaDetails.getStartedMissions().maxByOrNull {
                it.level
            }

            zennozaDetails.hasFinished() -> zennozaDetails.getFinishedMissions().maxByOrNull {
                it.level
            }

            // Null only when no mission is in any of the four checked states.
            zennozaDetails.hasExpired() -> zennozaDetails.getExpiredMissions().maxByOrNull {
                it.level
            }

            else -> null
        }
    }
}
