package com.jaldavex.mission.manager

import app.mission.MissionRepository
import app.platform.SystemWrapper
import com.jaldavex.core.challenge.domain.usecase.AcceptTncUseCase
import com.jaldavex.core.challenge.domain.usecase.DeclineTncUseCase
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import id.MeldaLioRelays
import kotlinx.coroutines.CoroutineDispatcher
import mo0.c_2
import regulation2.RegulationFlags
import vq0.a_2

/**
 * Builds MissionCoreManager from thirteen providers. The providers are held rather than their
 * values, so no dependency is resolved until get() runs.
 */
public class MissionCoreManagerFactory(
    appLifecycleObserver: a_2<AppForegroundObserver>,
    missionApiClient: a_2<MissionRepository>,
    leaderboardApiClient: a_2<mission.MissionRepository>,
    systemWrapper: a_2<SystemWrapper>,
    newMissionManager: a_2<MissionBadgeManager>,
    missionProgressManager: a_2<MissionDataManager>,
    claimableMissionManager: a_2<ReadyToClaimStore>,
    userManager: a_2<SessionManager>,
    missionRegulationBehavior: a_2<RegulationFlags>,
    meldaLioManager: a_2<MeldaLioRelays>,
    defaultDispatcher: a_2<CoroutineDispatcher>,
    setLeaderboardTncUseCase: a_2<AcceptTncUseCase>,
    setMissionTncUseCase: a_2<DeclineTncUseCase>
) : c_2<MissionCoreManager> {
  private val appLifecycleObserverProvider: a_2<AppForegroundObserver> = appLifecycleObserver

  private val missionApiClientProvider: a_2<MissionRepository> = missionApiClient

  private val leaderboardApiClientProvider: a_2<mission.MissionRepository> = leaderboardApiClient

  private val systemWrapperProvider: a_2<SystemWrapper> = systemWrapper

  private val newMissionManagerProvider: a_2<MissionBadgeManager> = newMissionManager

  private val missionProgressManagerProvider: a_2<MissionDataManager> = missionProgressManager

  private val claimableMissionManagerProvider: a_2<ReadyToClaimStore> = claimableMissionManager

  private val userManagerProvider: a_2<SessionManager> = userManager

  private val missionRegulationBehaviorProvider: a_2<RegulationFlags> = missionRegulationBehavior

  private val meldaLioManagerProvider: a_2<MeldaLioRelays> = meldaLioManager

  private val defaultDispatcherProvider: a_2<CoroutineDispatcher> = defaultDispatcher

  private val setLeaderboardTncUseCaseProvider: a_2<AcceptTncUseCase> = setLeaderboardTncUseCase

  private val setMissionTncUseCaseProvider: a_2<DeclineTncUseCase> = setMissionTncUseCase

  override fun get(): MissionCoreManager {
    // Every call resolves all thirteen providers again and constructs a new MissionCoreManager, so
    // this factory caches nothing. Arguments are positional and must keep the constructor's
    // parameter order.
    return newInstance(appLifecycleObserverProvider.get(), missionApiClientProvider.get(), leaderboardApiClientProvider.get(), systemWrapperProvider.get(), newMissionManagerProvider.get(), missionProgressManagerProvider.get(), claimableMissionManagerProvider.get(), userManagerProvider.get(), missionRegulationBehaviorProvider.get(), meldaLioManagerProvider.get(), defaultDispatcherProvider.get(), setLeaderboardTncUseCaseProvider.get(), setMissionTncUseCaseProvider.get())
  }

  public companion object {
    @JvmStatic
    public fun create(
        appLifecycleObserver: a_2<AppForegroundObserver>,
        missionApiClient: a_2<MissionRepository>,
        leaderboardApiClient: a_2<mission.MissionRepository>,
        systemWrapper: a_2<SystemWrapper>,
        newMissionManager: a_2<MissionBadgeManager>,
        missionProgressManager: a_2<MissionDataManager>,
        claimableMissionManager: a_2<ReadyToClaimStore>,
        userManager: a_2<SessionManager>,
        missionRegulationBehavior: a_2<RegulationFlags>,
        meldaLioManager: a_2<MeldaLioRelays>,
        defaultDispatcher: a_2<CoroutineDispatcher>,
        setLeaderboardTncUseCase: a_2<AcceptTncUseCase>,
        setMissionTncUseCase: a_2<DeclineTncUseCase>
    ): MissionCoreManagerFactory {
      return MissionCoreManagerFactory(appLifecycleObserver, missionApiClient, leaderboardApiClient, systemWrapper, newMissionManager, missionProgressManager, claimableMissionManager, userManager, missionRegulationBehavior, meldaLioManager, defaultDispatcher, setLeaderboardTncUseCase, setMissionTncUseCase)
    }

    /**
     * Constructs directly from already resolved dependencies, with no provider involved.
     */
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
      // Two distinct MissionRepository types go in here: the imported app.mission one as
      // missionApiClient and the fully qualified mission.MissionRepository as
      // leaderboardApiClient. Keep each in its own slot when the parameter list changes.
      return MissionCoreManager(appLifecycleObserver, missionApiClient, leaderboardApiClient, systemWrapper, newMissionManager, missionProgressManager, claimableMissionManager, userManager, missionRegulationBehavior, meldaLioManager, defaultDispatcher, setLeaderboardTncUseCase, setMissionTncUseCase)
    }
  }
}
