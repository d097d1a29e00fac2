package com.jaldavex.mission.ui

import android.content.Context
import balance.BalanceManager
import card.FinishedCardConverter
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
 * Holds one handle per MissionUi dependency and resolves none of them here; get() runs only inside
 * createMissionUi, so constructing this factory builds no dependency. The 27 handles are kept in
 * the same order as MissionUi's constructor parameters.
 */
public class MissionUiFactory(
  private val appContext: vq0.a_2<Context>,
  private val manager: vq0.a_2<MissionCoreManager>,
  private val progressManager: vq0.a_2<MissionDataManager>,
  private val analyticsManager: vq0.a_2<ChallengeTabAnalytics>,
  private val userManager: vq0.a_2<SessionManager>,
  private val balanceManager: vq0.a_2<BalanceManager>,
  private val systemWrapper: vq0.a_2<SystemWrapper>,
  private val newMissionManager: vq0.a_2<MissionBadgeManager>,
  private val missionsPreferences: vq0.a_2<MissionPreferences>,
  private val lockManager: vq0.a_2<DebugLockManager>,
  private val missionRegulationBehavior: vq0.a_2<RegulationFlags>,
  private val leaderboardLastKnownPositionManager: vq0.a_2<MissionLeaderboardCache>,
  private val challengeConverter: vq0.a_2<MissionCardMapper>,
  private val challengeMinimumStakeFormatter: vq0.a_2<RegulatedAmountFormatter>,
  private val fetchPersonalInformationUseCase: vq0.a_2<RefreshPersonalInformation>,
  private val finishedCardConverter: vq0.a_2<FinishedCardConverter>,
  private val observeChallengePriorityEventUseCase: vq0.a_2<MissionRewardResolver>,
  private val bannerConverter: vq0.a_2<RegulationGate>,
  private val startApdexMeasureUseCase: vq0.a_2<UpdateApdexMeasureUseCase>,
  private val stopApdexMeasureUseCase: vq0.a_2<AddResourceMeasureUseCase>,
  private val cancelApdexMeasureUseCase: vq0.a_2<RemoveResourceUseCase>,
  private val showNorvaLioUseCase: vq0.a_2<NorvaLioAcceptor>,
  private val claimChallengeUseCase: vq0.a_2<ClaimableRewardsLoader>,
  private val missionZennozaConverter: vq0.a_2<MissionZennozaMapper>,
  private val missionZennozaConditionsConverter: vq0.a_2<ZennozaConditionsViewStateMapper>,
  private val conditionsRegulationBehavior: vq0.a_2<RegulationRulesUrlResolver>,
  private val missionZennozaLevelConverter: vq0.a_2<ZennozaLevelCalculator>,
) {
  // Every call invokes get() on all 27 handles and builds a new MissionUi, so nothing is cached in
  // this class. Whether two MissionUi instances share a dependency depends only on what each
  // handle's get() returns. Arguments are passed by position, but all 27 parameter types differ,
  // so misplacing one fails to compile rather than wiring the wrong object.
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

  public companion object {
    // @JvmStatic exposes this on the class itself for Java callers, not only through Companion. It
    // just forwards the handles to the constructor in the same order, so it resolves nothing and
    // has no side effects.
    @JvmStatic
    public fun create(
      appContext: vq0.a_2<Context>,
      manager: vq0.a_2<MissionCoreManager>,
      progressManager: vq0.a_2<MissionDataManager>,
      analyticsManager: vq0.a_2<ChallengeTabAnalytics>,
      userManager: vq0.a_2<SessionManager>,
      balanceManager: vq0.a_2<BalanceManager>,
      systemWrapper: vq0.a_2<SystemWrapper>,
      newMissionManager: vq0.a_2<MissionBadgeManager>,
      missionsPreferences: vq0.a_2<MissionPreferences>,
      lockManager: vq0.a_2<DebugLockManager>,
      missionRegulationBehavior: vq0.a_2<RegulationFlags>,
      leaderboardLastKnownPositionManager: vq0.a_2<MissionLeaderboardCache>,
      challengeConverter: vq0.a_2<MissionCardMapper>,
      challengeMinimumStakeFormatter: vq0.a_2<RegulatedAmountFormatter>,
      fetchPersonalInformationUseCase: vq0.a_2<RefreshPersonalInformation>,
      finishedCardConverter: vq0.a_2<FinishedCardConverter>,
      observeChallengePriorityEventUseCase: vq0.a_2<MissionRewardResolver>,
      bannerConverter: vq0.a_2<RegulationGate>,
      startApdexMeasureUseCase: vq0.a_2<UpdateApdexMeasureUseCase>,
      stopApdexMeasureUseCase: vq0.a_2<AddResourceMeasureUseCase>,
      cancelApdexMeasureUseCase: vq0.a_2<RemoveResourceUseCase>,
      showNorvaLioUseCase: vq0.a_2<NorvaLioAcceptor>,
      claimChallengeUseCase: vq0.a_2<ClaimableRewardsLoader>,
      missionZennozaConverter: vq0.a_2<MissionZennozaMapper>,
      missionZennozaConditionsConverter: vq0.a_2<ZennozaConditionsViewStateMapper>,
      conditionsRegulationBehavior: vq0.a_2<RegulationRulesUrlResolver>,
      missionZennozaLevelConverter: vq0.a_2<ZennozaLevelCalculator>,
    ): MissionUiFactory = MissionUiFactory(appContext, manager, progressManager, analyticsManager,
        userManager, balanceManager, systemWrapper, newMissionManager, missionsPreferences,
        lockManager, missionRegulationBehavior, leaderboardLastKnownPositionManager,
        challengeConverter, challengeMinimumStakeFormatter, fetchPersonalInformationUseCase,
        finishedCardConverter, observeChallengePriorityEventUseCase, bannerConverter,
        startApdexMeasureUseCase, stopApdexMeasureUseCase, cancelApdexMeasureUseCase,
        showNorvaLioUseCase, claimChallengeUseCase, missionZennozaConverter,
        missionZennozaConditionsConverter, conditionsRegulationBehavior,
        missionZennozaLevelConverter)

    // Builds a MissionUi straight from already resolved instances, skipping the handles. This lets
    // a caller pass hand-built objects, e.g. in tests. It keeps no reference to the arguments
    // beyond passing them on, and adding a MissionUi dependency means extending this list, create
    // and the constructor in matching order.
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
      finishedCardConverter: FinishedCardConverter,
      observeChallengePriorityEventUseCase: MissionRewardResolver,
      bannerConverter: RegulationGate,
      startApdexMeasureUseCase: UpdateApdexMeasureUseCase,
      stopApdexMeasureUseCase: AddResourceMeasureUseCase,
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
