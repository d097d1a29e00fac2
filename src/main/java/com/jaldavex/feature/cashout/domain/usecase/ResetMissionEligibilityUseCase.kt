/*
 * Resets mission eligibility by delegating to the manager, and the use case keeps no state of its
 * own.
 */
package com.jaldavex.feature.cashout.domain.usecase

import com.jaldavex.mission.manager.MissionEligibilityManager

class ResetMissionEligibilityUseCase(
    private val missionEligibilityManager: MissionEligibilityManager,
) {
    fun resetEligibility() {
        missionEligibilityManager.reset()
    }
}
