package com.jaldavex.feature.cashout.domain.usecase

import com.jaldavex.mission.manager.MissionEligibilityManager
import mo0.c_2

class ResetMissionEligibilityUseCaseFactory(
    private val missionEligibilityManager: vq0.a_2<MissionEligibilityManager>
) : c_2<ResetMissionEligibilityUseCase> {

  /**
   * Builds a new ResetMissionEligibilityUseCase on every call; nothing is cached here.
   */
  override fun get(): ResetMissionEligibilityUseCase {
    return newResetMissionEligibilityUseCase(
        missionEligibilityManager.get()
    )
  }

  companion object {

    /**
     * Keeps the holder without calling get(), so the manager is not resolved until get() runs.
     */
    @JvmStatic
    fun create(missionEligibilityManager: vq0.a_2<MissionEligibilityManager>):
        ResetMissionEligibilityUseCaseFactory =
        ResetMissionEligibilityUseCaseFactory(missionEligibilityManager)

    /**
     * Takes a resolved manager directly.
     */
    fun newResetMissionEligibilityUseCase(missionEligibilityManager: MissionEligibilityManager):
        ResetMissionEligibilityUseCase =
        ResetMissionEligibilityUseCase(missionEligibilityManager)
  }
}
