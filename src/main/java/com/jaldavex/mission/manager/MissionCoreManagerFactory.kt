/*
 * Builds MissionCoreManager instances for dependency injection. Thirteen providers are captured at
 * construction, and each get() call resolves every one of them and hands the results to
 * newInstance, which passes them by position to the MissionCoreManager constructor. The
 * companion's create wraps providers into a factory without resolving any of them. newInstance
 * takes no providers, for callers that already hold the dependencies. Beyond the stored providers
 * nothing is kept between calls, so whether two get() calls share collaborators depends on how
 * each provider is bound.
 */
package com.jaldavex.mission.manager

import app.mission.MissionRepository
import app.platform.SystemWrapper
import com.jaldavex.core.challenge.domain.usecase.AcceptTncUseCase
import com.jaldavex.core.challenge.domain.usecase.DeclineTncUseCase
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import id.MeldaLioRelays
import kotlinx.coroutines.CoroutineDispatcher
import dagger.internal.Factory
import regulation2.RegulationFlags
import javax.inject.Provider

/**
 * The constructor parameters are plain rather than val, so they are reachable only through the
 * private fields copied from them below. The two repository providers have different types:
 * app.mission.MissionRepository is imported above, while mission.MissionRepository is written by
 * its qualified name. Swapping them is therefore a compile error.
 */
public class MissionCoreManagerFactory(
    appLifecycleObserver: Provider<AppForegroundObserver>,
    missionApiClient: Provider<MissionRepository>,
    leaderboardApiClient: Provider<mission.MissionRepository>,
    systemWrapper: Provider<SystemWrapper>,
    newMissionManager: Provider<MissionBadgeManager>,
    missionProgressManager: Provider<MissionDataManager>,
    claimableMissionManager: Provider<ReadyToClaimStore>,
    userManager: Provider<SessionManager>,
    missionRegulationBehavior: Provider<RegulationFlags>,
    meldaLioManager: Provider<MeldaLioRelays>,
    defaultDispatcher: Provider<CoroutineDispatcher>,
    setLeaderboardTncUseCase: Provider<AcceptTncUseCase>,
    setMissionTncUseCase: Provider<DeclineTncUseCase>
) : Factory<MissionCoreManager> {
  private val appLifecycleObserverProvider: Provider<AppForegroundObserver> = appLifecycleObserver

  private val missionApiClientProvider: Provider<MissionRepository> = missionApiClient

  private val leaderboardApiClientProvider: Provider<mission.MissionRepository> = leaderboardApiClient

  private val systemWrapperProvider: Provider<SystemWrapper> = systemWrapper

  private val newMissionManagerProvider: Provider<MissionBadgeManager> = newMissionManager

  private val missionProgressManagerProvider: Provider<MissionDataManager> = missionProgressManager

  private val claimableMissionManagerProvider: Provider<ReadyToClaimStore> = claimableMissionManager

  private val userManagerProvider: Provider<SessionManager> = userManager

  private val missionRegulationBehaviorProvider: Provider<RegulationFlags> = missionRegulationBehavior

  private val meldaLioManagerProvider: Provider<MeldaLioRelays> = meldaLioManager

  private val defaultDispatcherProvider: Provider<CoroutineDispatcher> = defaultDispatcher

  private val setLeaderboardTncUseCaseProvider: Provider<AcceptTncUseCase> = setLeaderboardTncUseCase

  private val setMissionTncUseCaseProvider: Provider<DeclineTncUseCase> = setMissionTncUseCase

  /**
   * Kotlin evaluates the arguments left to right, so the providers are asked in field order before
   * any construction happens. If one throws, no MissionCoreManager is built and the exception
   * leaves get().
   */
  override fun get(): MissionCoreManager {
    return newInstance(appLifecycleObserverProvider.get(), missionApiClientProvider.get(), leaderboardApiClientProvider.get(), systemWrapperProvider.get(), newMissionManagerProvider.get(), missionProgressManagerProvider.get(), claimableMissionManagerProvider.get(), userManagerProvider.get(), missionRegulationBehaviorProvider.get(), meldaLioManagerProvider.get(), defaultDispatcherProvider.get(), setLeaderboardTncUseCaseProvider.get(), setMissionTncUseCaseProvider.get())
  }

  public companion object {
    @JvmStatic
    public fun create(
        appLifecycleObserver: Provider<AppForegroundObserver>,
        missionApiClient: Provider<MissionRepository>,
        leaderboardApiClient: Provider<mission.MissionRepository>,
        systemWrapper: Provider<SystemWrapper>,
        newMissionManager: Provider<MissionBadgeManager>,
        missionProgressManager: Provider<MissionDataManager>,
        claimableMissionManager: Provider<ReadyToClaimStore>,
        userManager: Provider<SessionManager>,
        missionRegulationBehavior: Provider<RegulationFlags>,
        meldaLioManager: Provider<MeldaLioRelays>,
        defaultDispatcher: Provider<CoroutineDispatcher>,
        setLeaderboardTncUseCase: Provider<AcceptTncUseCase>,
        setMissionTncUseCase: Provider<DeclineTncUseCase>
    ): MissionCoreManagerFactory {
      // This only stores the providers; nothing is resolved until get() is called on the returned
      // factory.
      return MissionCoreManagerFactory(appLifecycleObserver, missionApiClient, leaderboardApiClient, systemWrapper, newMissionManager, missionProgressManager, claimableMissionManager, userManager, missionRegulationBehavior, meldaLioManager, defaultDispatcher, setLeaderboardTncUseCase, setMissionTncUseCase)
    }

    public fun newInstance(
        appLifecycleObserver: AppForegroundObserver,
        missionApiClient: MissionRepository,
        leaderboardApiClient: mission.MissionRepository,
        systemWrapper: SystemWrapper,
        newMissionManager: MissionBadgeManager,
        missionProgressManager: MissionDataManager,
        claimableMissionManager: ReadyToClaimStore,
        userManager: SessionManager,
        missionRegulationBehavior: RegulationFlags,
        meldaLioManager: MeldaLioRelays,
        defaultDispatcher: CoroutineDispatcher,
        setLeaderboardTncUseCase: AcceptTncUseCase,
        setMissionTncUseCase: DeclineTncUseCase
    ): MissionCoreManager {
      // Arguments are forwarded in the same order as this method's parameters.
      // setLeaderboardTncUseCase carries an AcceptTncUseCase and setMissionTncUseCase carries a
      // DeclineTncUseCase, and these types, not the names, are what the compiler checks if the
      // order is changed.
      return MissionCoreManager(appLifecycleObserver, missionApiClient, leaderboardApiClient, systemWrapper, newMissionManager, missionProgressManager, claimableMissionManager, userManager, missionRegulationBehavior, meldaLioManager, defaultDispatcher, setLeaderboardTncUseCase, setMissionTncUseCase)
    }
  }
}
