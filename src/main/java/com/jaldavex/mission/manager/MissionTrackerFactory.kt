package com.jaldavex.mission.manager

import app.mission.MissionRepository
import app.platform.SystemWrapper
import com.jaldavex.user.SessionManager
import mo0.c_2
import regulation2.RegulationFlags
import vq0.a_2

/**
 * Produces a MissionEligibilityManager from five providers. One of them supplies the
 * MissionCoreManager, so the eligibility manager also needs everything that MissionCoreManager
 * needs.
 */
public class MissionTrackerFactory(
    userManager: a_2<SessionManager>,
    missionManager: a_2<MissionCoreManager>,
    missionApiClient: a_2<MissionRepository>,
    regulationBehavior: a_2<RegulationFlags>,
    systemWrapper: a_2<SystemWrapper>
) : c_2<MissionEligibilityManager> {
  private val userManagerProvider: a_2<SessionManager> = userManager

  private val missionManagerProvider: a_2<MissionCoreManager> = missionManager

  private val missionApiClientProvider: a_2<MissionRepository> = missionApiClient

  private val regulationBehaviorProvider: a_2<RegulationFlags> = regulationBehavior

  private val systemWrapperProvider: a_2<SystemWrapper> = systemWrapper

  override fun get(): MissionEligibilityManager {
    // Resolves all five providers on each call and builds a fresh MissionEligibilityManager.
    // Nothing is cached here.
    return newInstance(userManagerProvider.get(), missionManagerProvider.get(), missionApiClientProvider.get(), regulationBehaviorProvider.get(), systemWrapperProvider.get())
  }

  public companion object {
    @JvmStatic
    public fun create(
        userManager: a_2<SessionManager>,
        missionManager: a_2<MissionCoreManager>,
        missionApiClient: a_2<MissionRepository>,
        regulationBehavior: a_2<RegulationFlags>,
        systemWrapper: a_2<SystemWrapper>
    ): MissionTrackerFactory {
      return MissionTrackerFactory(userManager, missionManager, missionApiClient, regulationBehavior, systemWrapper)
    }

    public fun newInstance(
        userManager: SessionManager,
        missionManager: MissionCoreManager,
        missionApiClient: MissionRepository,
        regulationBehavior: RegulationFlags,
        systemWrapper: SystemWrapper
    ): MissionEligibilityManager {
      // Arguments are positional and must keep the MissionEligibilityManager constructor's
      // parameter order.
      return MissionEligibilityManager(userManager, missionManager, missionApiClient, regulationBehavior, systemWrapper)
    }
  }
}
