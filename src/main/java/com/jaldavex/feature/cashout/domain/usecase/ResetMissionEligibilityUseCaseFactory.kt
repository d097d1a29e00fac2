/*
 * Builds ResetMissionEligibilityUseCase from a MissionEligibilityManager provider. Each get()
 * fetches the manager and hands it to newResetMissionEligibilityUseCase, which calls the
 * constructor.
 */
package com.jaldavex.feature.cashout.domain.usecase

import com.jaldavex.mission.manager.MissionEligibilityManager
import dagger.internal.Factory

class ResetMissionEligibilityUseCaseFactory(
    private val missionEligibilityManager: javax.inject.Provider<MissionEligibilityManager>
) : Factory<ResetMissionEligibilityUseCase> {

  /**
   * Each call returns a new use case, but whether they share a manager depends on the provider.
   */
  override fun get(): ResetMissionEligibilityUseCase {
    return newResetMissionEligibilityUseCase(
        missionEligibilityManager.get()
    )
  }

  companion object {

    @JvmStatic
    fun create(missionEligibilityManager: javax.inject.Provider<MissionEligibilityManager>):
        ResetMissionEligibilityUseCaseFactory =
        ResetMissionEligibilityUseCaseFactory(missionEligibilityManager)

    fun newResetMissionEligibilityUseCase(missionEligibilityManager: MissionEligibilityManager):
        ResetMissionEligibilityUseCase =
        ResetMissionEligibilityUseCase(missionEligibilityManager)
  }
}
