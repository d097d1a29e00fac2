/*
 * Builds MissionEligibilityManager instances the same way: five providers are stored, and get()
 * resolves all of them left to right and passes the results to newInstance, which forwards them by
 * position to the MissionEligibilityManager constructor. Its MissionCoreManager comes from a
 * provider, so a MissionCoreManagerFactory, being a Factory<MissionCoreManager>, fits that
 * parameter. In that case a new core manager is constructed on each get() call here.
 */
package com.jaldavex.mission.manager

import app.mission.MissionRepository
import app.platform.SystemWrapper
import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import regulation2.RegulationFlags
import javax.inject.Provider

public class MissionTrackerFactory(
    userManager: Provider<SessionManager>,
    missionManager: Provider<MissionCoreManager>,
    missionApiClient: Provider<MissionRepository>,
    regulationBehavior: Provider<RegulationFlags>,
    systemWrapper: Provider<SystemWrapper>
) : Factory<MissionEligibilityManager> {
  private val userManagerProvider: Provider<SessionManager> = userManager

  private val missionManagerProvider: Provider<MissionCoreManager> = missionManager

  private val missionApiClientProvider: Provider<MissionRepository> = missionApiClient

  private val regulationBehaviorProvider: Provider<RegulationFlags> = regulationBehavior

  private val systemWrapperProvider: Provider<SystemWrapper> = systemWrapper

  /**
   * A provider that throws ends the call before MissionEligibilityManager is constructed.
   */
  override fun get(): MissionEligibilityManager {
    return newInstance(userManagerProvider.get(), missionManagerProvider.get(), missionApiClientProvider.get(), regulationBehaviorProvider.get(), systemWrapperProvider.get())
  }

  public companion object {
    @JvmStatic
    public fun create(
        userManager: Provider<SessionManager>,
        missionManager: Provider<MissionCoreManager>,
        missionApiClient: Provider<MissionRepository>,
        regulationBehavior: Provider<RegulationFlags>,
        systemWrapper: Provider<SystemWrapper>
    ): MissionTrackerFactory {
      // create resolves nothing; the providers are first read when get() runs on the returned
      // factory.
      return MissionTrackerFactory(userManager, missionManager, missionApiClient, regulationBehavior, systemWrapper)
    }

    public fun newInstance(
        userManager: SessionManager,
        missionManager: MissionCoreManager,
        missionApiClient: MissionRepository,
        regulationBehavior: RegulationFlags,
        systemWrapper: SystemWrapper
    ): MissionEligibilityManager {
      return MissionEligibilityManager(userManager, missionManager, missionApiClient, regulationBehavior, systemWrapper)
    }
  }
}
