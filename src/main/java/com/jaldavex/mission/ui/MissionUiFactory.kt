/*
 * Builds MissionUi objects from 27 dependencies that arrive as javax.inject providers. The class
 * stores only the providers. createMissionUi resolves each provider with get() at the moment it is
 * called. It then hands the results to the companion's newInstance, which passes them to the
 * MissionUi constructor in the same order. The companion's create builds the factory itself from
 * the providers. The factory keeps no other state, so every createMissionUi call constructs a
 * separate MissionUi.
 */
package com.jaldavex.mission.ui

import android.content.Context
import balance.BalanceManager
import reward.RewardStateMapper
import app.mission.challenge.NorvaLioAcceptor
import app.mission.challenge.ClaimableRewardsLoader
import app.mission.challenge.MissionRewardResolver
import com.jaldavex.core.storage.preference.mission.MissionPreferences
import com.jaldavex.feature.personalinformation.domain.usecase.RefreshPersonalInformation
import com.jaldavex.mission.manager.MissionBadgeManager
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.manager.MissionDataManager
import com.jaldavex.mission.manager.MissionLeaderboardCache
import com.jaldavex.user.SessionManager
import zennoza.conditions.ZennozaConditionsViewStateMapper
import zennoza.conditions.RegulationRulesUrlResolver
import app.dialog.DebugLockManager
import app.mission.mapper.ZennozaLevelCalculator
import app.mission.mapper.MissionCardMapper
import app.mission.mapper.MissionZennozaMapper
import app.money.RegulatedAmountFormatter
import app.navigation.ChallengeTabAnalytics
import app.platform.SystemWrapper
import regulation2.RegulationFlags
import regulation4.RegulationGate
import app.usecase.AddResourceMeasureUseCase
import app.usecase.RemoveResourceUseCase
import app.usecase.UpdateApdexMeasureUseCase

/**
 * Holds providers rather than instances, so no dependency is resolved when the factory is built.
 * The order of these 27 parameters is reused by create, createMissionUi and newInstance, and each
 * position has its own type. A dependency that is added or moved must therefore be changed in all
 * four places and in the MissionUi constructor, at the same position. Parameter names do not
 * always describe their types: bannerConverter carries a RegulationGate and showNorvaLioUseCase a
 * NorvaLioAcceptor. The type, not the name, decides what is passed.
 */
public class MissionUiFactory(
  private val appContext: javax.inject.Provider<Context>,
  private val manager: javax.inject.Provider<MissionCoreManager>,
  private val progressManager: javax.inject.Provider<MissionDataManager>,
  private val analyticsManager: javax.inject.Provider<ChallengeTabAnalytics>,
  private val userManager: javax.inject.Provider<SessionManager>,
  private val balanceManager: javax.inject.Provider<BalanceManager>,
  private val systemWrapper: javax.inject.Provider<SystemWrapper>,
  private val newMissionManager: javax.inject.Provider<MissionBadgeManager>,
  private val missionsPreferences: javax.inject.Provider<MissionPreferences>,
  private val lockManager: javax.inject.Provider<DebugLockManager>,
  private val missionRegulationBehavior: javax.inject.Provider<RegulationFlags>,
  private val leaderboardLastKnownPositionManager: javax.inject.Provider<MissionLeaderboardCache>,
  private val challengeConverter: javax.inject.Provider<MissionCardMapper>,
  private val challengeMinimumStakeFormatter: javax.inject.Provider<RegulatedAmountFormatter>,
  private val fetchPersonalInformationUseCase: javax.inject.Provider<RefreshPersonalInformation>,
  private val finishedCardConverter: javax.inject.Provider<RewardStateMapper>,
  private val observeChallengePriorityEventUseCase: javax.inject.Provider<MissionRewardResolver>,
  private val bannerConverter: javax.inject.Provider<RegulationGate>,
  private val startApdexMeasureUseCase: javax.inject.Provider<AddResourceMeasureUseCase>,
  private val stopApdexMeasureUseCase: javax.inject.Provider<UpdateApdexMeasureUseCase>,
  private val cancelApdexMeasureUseCase: javax.inject.Provider<RemoveResourceUseCase>,
  private val showNorvaLioUseCase: javax.inject.Provider<NorvaLioAcceptor>,
  private val claimChallengeUseCase: javax.inject.Provider<ClaimableRewardsLoader>,
  private val missionZennozaConverter: javax.inject.Provider<MissionZennozaMapper>,
  private val missionZennozaConditionsConverter: javax.inject.Provider<ZennozaConditionsViewStateMapper>,
  private val conditionsRegulationBehavior: javax.inject.Provider<RegulationRulesUrlResolver>,
  private val missionZennozaLevelConverter: javax.inject.Provider<ZennozaLevelCalculator>,
) {
  // Calls get() on every provider, in parameter order, each time it runs, so what a MissionUi
  // receives depends on how each provider is scoped. A scoped provider gives every MissionUi the
  // same object, while an unscoped one gives each MissionUi a fresh one. Because lookup happens
  // here and not at construction, a provider that throws raises its error on this call. Calling
  // this twice yields two distinct MissionUi objects, since the MissionUi constructor runs each
  // time.
  public fun createMissionUi(): MissionUi = newInstance(appContext.get(), manager.get(),
      progressManager.get(), analyticsManager.get(), userManager.get(), balanceManager.get(),
      systemWrapper.get(), newMissionManager.get(), missionsPreferences.get(), lockManager.get(),
      missionRegulationBehavior.get(), leaderboardLastKnownPositionManager.get(),
      challengeConverter.get(), challengeMinimumStakeFormatter.get(),
      fetchPersonalInformationUseCase.get(), finishedCardConverter.get(),
      observeChallengePriorityEventUseCase.get(), bannerConverter.get(),
      startApdexMeasureUseCase.get(), stopApdexMeasureUseCase.get(), cancelApdexMeasureUseCase.get(),
      showNorvaLioUseCase.get(), claimChallengeUseCase.get(), missionZennozaConverter.get(),
      missionZennozaConditionsConverter.get(), conditionsRegulationBehavior.get(),
      missionZennozaLevelConverter.get())

  // Holds the two static-style entry points. create builds the factory from providers, and
  // newInstance builds a MissionUi from instances that are already resolved.
  public companion object {
    // @JvmStatic lets Java code call MissionUiFactory.create(...) directly. newInstance lacks this
    // annotation, so Java code reaches it through the Companion object. create forwards the
    // providers unchanged and calls no get().
    @JvmStatic
    public fun create(
      appContext: javax.inject.Provider<Context>,
      manager: javax.inject.Provider<MissionCoreManager>,
      progressManager: javax.inject.Provider<MissionDataManager>,
      analyticsManager: javax.inject.Provider<ChallengeTabAnalytics>,
      userManager: javax.inject.Provider<SessionManager>,
      balanceManager: javax.inject.Provider<BalanceManager>,
      systemWrapper: javax.inject.Provider<SystemWrapper>,
      newMissionManager: javax.inject.Provider<MissionBadgeManager>,
      missionsPreferences: javax.inject.Provider<MissionPreferences>,
      lockManager: javax.inject.Provider<DebugLockManager>,
      missionRegulationBehavior: javax.inject.Provider<RegulationFlags>,
      leaderboardLastKnownPositionManager: javax.inject.Provider<MissionLeaderboardCache>,
      challengeConverter: javax.inject.Provider<MissionCardMapper>,
      challengeMinimumStakeFormatter: javax.inject.Provider<RegulatedAmountFormatter>,
      fetchPersonalInformationUseCase: javax.inject.Provider<RefreshPersonalInformation>,
      finishedCardConverter: javax.inject.Provider<RewardStateMapper>,
      observeChallengePriorityEventUseCase: javax.inject.Provider<MissionRewardResolver>,
      bannerConverter: javax.inject.Provider<RegulationGate>,
      startApdexMeasureUseCase: javax.inject.Provider<AddResourceMeasureUseCase>,
      stopApdexMeasureUseCase: javax.inject.Provider<UpdateApdexMeasureUseCase>,
      cancelApdexMeasureUseCase: javax.inject.Provider<RemoveResourceUseCase>,
      showNorvaLioUseCase: javax.inject.Provider<NorvaLioAcceptor>,
      claimChallengeUseCase: javax.inject.Provider<ClaimableRewardsLoader>,
      missionZennozaConverter: javax.inject.Provider<MissionZennozaMapper>,
      missionZennozaConditionsConverter: javax.inject.Provider<ZennozaConditionsViewStateMapper>,
      conditionsRegulationBehavior: javax.inject.Provider<RegulationRulesUrlResolver>,
      missionZennozaLevelConverter: javax.inject.Provider<ZennozaLevelCalculator>,
    ): MissionUiFactory = MissionUiFactory(appContext, manager, progressManager, analyticsManager,
        userManager, balanceManager, systemWrapper, newMissionManager, missionsPreferences,
        lockManager, missionRegulationBehavior, leaderboardLastKnownPositionManager,
        challengeConverter, challengeMinimumStakeFormatter, fetchPersonalInformationUseCase,
        finishedCardConverter, observeChallengePriorityEventUseCase, bannerConverter,
        startApdexMeasureUseCase, stopApdexMeasureUseCase, cancelApdexMeasureUseCase,
        showNorvaLioUseCase, claimChallengeUseCase, missionZennozaConverter,
        missionZennozaConditionsConverter, conditionsRegulationBehavior,
        missionZennozaLevelConverter)

    // Does no lookups or checks of its own. It forwards its 27 arguments, by position, straight to
    // the MissionUi constructor. It can therefore be called with instances already in hand,
    // bypassing the providers entirely. createMissionUi relies on it for the final construction
    // step.
    public fun newInstance(
      appContext: Context,
      manager: MissionCoreManager,
      progressManager: MissionDataManager,
      analyticsManager: ChallengeTabAnalytics,
      userManager: SessionManager,
      balanceManager: BalanceManager,
      systemWrapper: SystemWrapper,
      newMissionManager: MissionBadgeManager,
      missionsPreferences: MissionPreferences,
      lockManager: DebugLockManager,
      missionRegulationBehavior: RegulationFlags,
      leaderboardLastKnownPositionManager: MissionLeaderboardCache,
      challengeConverter: MissionCardMapper,
      challengeMinimumStakeFormatter: RegulatedAmountFormatter,
      fetchPersonalInformationUseCase: RefreshPersonalInformation,
      finishedCardConverter: RewardStateMapper,
      observeChallengePriorityEventUseCase: MissionRewardResolver,
      bannerConverter: RegulationGate,
      startApdexMeasureUseCase: AddResourceMeasureUseCase,
      stopApdexMeasureUseCase: UpdateApdexMeasureUseCase,
      cancelApdexMeasureUseCase: RemoveResourceUseCase,
      showNorvaLioUseCase: NorvaLioAcceptor,
      claimChallengeUseCase: ClaimableRewardsLoader,
      missionZennozaConverter: MissionZennozaMapper,
      missionZennozaConditionsConverter: ZennozaConditionsViewStateMapper,
      conditionsRegulationBehavior: RegulationRulesUrlResolver,
      missionZennozaLevelConverter: ZennozaLevelCalculator,
    ): MissionUi = MissionUi(appContext, manager, progressManager, analyticsManager, userManager,
        balanceManager, systemWrapper, newMissionManager, missionsPreferences, lockManager,
        missionRegulationBehavior, leaderboardLastKnownPositionManager, challengeConverter,
        challengeMinimumStakeFormatter, fetchPersonalInformationUseCase, finishedCardConverter,
        observeChallengePriorityEventUseCase, bannerConverter, startApdexMeasureUseCase,
        stopApdexMeasureUseCase, cancelApdexMeasureUseCase, showNorvaLioUseCase,
        claimChallengeUseCase, missionZennozaConverter, missionZennozaConditionsConverter,
        conditionsRegulationBehavior, missionZennozaLevelConverter)
  }
}
