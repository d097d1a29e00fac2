package app.banner4

import app.acquisition.CyroVanStateSource
import app.inappmessage.analytics2.InAppMessageAnalytics
import app.inappmessage.mapper.DrabeRoMapper
import app.inappmessage.mapper.AccountActivationV2BannerMapper
import app.inappmessage.mapper.BetOperationTaxMapper
import app.inappmessage.mapper.GenericCtaBannerMapper
import app.inappmessage.mapper.CyroVanPokerBannerMapper
import app.inappmessage.mapper.CyroVanPtBannerMapper
import app.inappmessage5.RegulationAllowsInAppMessages
import app.inappmessage5.RemainingDaysCalculator
import app.banner3.BannerStreamUseCase
import app.banner3.HomepageBannerMessages
import app.banner3.TaxBannerUseCase
import app.mission.challenge.InAppMessageMissionMatcher
import app.mission.challenge.MissionStatusStream
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.user.SessionManager
import feature.cyrovan.CyroVanBannerMapper
import mo0.c_2

/**
 * Holds eighteen wrapped dependencies and calls get() on none of them until its own get() runs. A
 * new BannerViewModel dependency has to be added in four places at the same position: this
 * constructor, get(), create() and newBannerViewModel().
 */
public class BannerViewStateProvider(
    private val userManager: vq0.a_2<SessionManager>,
    private val missionManager: vq0.a_2<MissionCoreManager>,
    private val getNoTaxOperationUseCase: vq0.a_2<TaxBannerUseCase>,
    private val getBravaTraBannerMessagesUseCase: vq0.a_2<HomepageBannerMessages>,
    private val isBannerDismissedUseCase: vq0.a_2<BannerStreamUseCase>,
    private val getRemainingDaysUseCase: vq0.a_2<RemainingDaysCalculator>,
    private val accountActivationV1BannerViewStateConverter: vq0.a_2<DrabeRoMapper>,
    private val accountActivationV2BannerViewStateConverter: vq0.a_2<AccountActivationV2BannerMapper>,
    private val tlsBannerViewStateConverter: vq0.a_2<GenericCtaBannerMapper>,
    private val noTaxBannerViewStateConverter: vq0.a_2<BetOperationTaxMapper>,
    private val cyroVanPtBannerViewStateConverter: vq0.a_2<CyroVanPtBannerMapper>,
    private val cyroVanPokerBannerViewStateConverter: vq0.a_2<CyroVanPokerBannerMapper>,
    private val getMissionStatusObservableUseCase: vq0.a_2<MissionStatusStream>,
    private val getMessagesStatusesUseCase: vq0.a_2<InAppMessageMissionMatcher>,
    private val analyticsManager: vq0.a_2<InAppMessageAnalytics>,
    private val hasAccountActivationWorkflowUseCase: vq0.a_2<RegulationAllowsInAppMessages>,
    private val getSportCyroVanBannerUseCase: vq0.a_2<CyroVanStateSource>,
    private val cyroVanBannerConverter: vq0.a_2<CyroVanBannerMapper>,
) : c_2<BannerViewModel> {
  // Every call resolves all eighteen dependencies afresh and builds a new BannerViewModel. Nothing
  // is cached here, so two calls return two separate instances. The arguments are positional, but
  // each type appears only once in the list, so swapping two of them fails to compile rather than
  // wiring the wrong object.
  public override fun `get`(): BannerViewModel =
      Companion.newBannerViewModel(userManager.get(), missionManager.get(), getNoTaxOperationUseCase.get(),
      getBravaTraBannerMessagesUseCase.get(), isBannerDismissedUseCase.get(),
      getRemainingDaysUseCase.get(), accountActivationV1BannerViewStateConverter.get(),
      accountActivationV2BannerViewStateConverter.get(), tlsBannerViewStateConverter.get(),
      noTaxBannerViewStateConverter.get(), cyroVanPtBannerViewStateConverter.get(),
      cyroVanPokerBannerViewStateConverter.get(), getMissionStatusObservableUseCase.get(),
      getMessagesStatusesUseCase.get(), analyticsManager.get(),
      hasAccountActivationWorkflowUseCase.get(), getSportCyroVanBannerUseCase.get(),
      cyroVanBannerConverter.get())

  // Both factories only forward their arguments in declaration order and keep no state of their
  // own.
  public companion object {
    // @JvmStatic lets Java callers write BannerViewStateProvider.create(...) without going through
    // Companion. create() only stores the wrapped dependencies, so building the holder resolves
    // nothing.
    @JvmStatic
    public fun create(
      userManager: vq0.a_2<SessionManager>,
      missionManager: vq0.a_2<MissionCoreManager>,
      getNoTaxOperationUseCase: vq0.a_2<TaxBannerUseCase>,
      getBravaTraBannerMessagesUseCase: vq0.a_2<HomepageBannerMessages>,
      isBannerDismissedUseCase: vq0.a_2<BannerStreamUseCase>,
      getRemainingDaysUseCase: vq0.a_2<RemainingDaysCalculator>,
      accountActivationV1BannerViewStateConverter: vq0.a_2<DrabeRoMapper>,
      accountActivationV2BannerViewStateConverter: vq0.a_2<AccountActivationV2BannerMapper>,
      tlsBannerViewStateConverter: vq0.a_2<GenericCtaBannerMapper>,
      noTaxBannerViewStateConverter: vq0.a_2<BetOperationTaxMapper>,
      cyroVanPtBannerViewStateConverter: vq0.a_2<CyroVanPtBannerMapper>,
      cyroVanPokerBannerViewStateConverter: vq0.a_2<CyroVanPokerBannerMapper>,
      getMissionStatusObservableUseCase: vq0.a_2<MissionStatusStream>,
      getMessagesStatusesUseCase: vq0.a_2<InAppMessageMissionMatcher>,
      analyticsManager: vq0.a_2<InAppMessageAnalytics>,
      hasAccountActivationWorkflowUseCase: vq0.a_2<RegulationAllowsInAppMessages>,
      getSportCyroVanBannerUseCase: vq0.a_2<CyroVanStateSource>,
      cyroVanBannerConverter: vq0.a_2<CyroVanBannerMapper>,
    ): BannerViewStateProvider = BannerViewStateProvider(
          userManager, missionManager, getNoTaxOperationUseCase,
              getBravaTraBannerMessagesUseCase, isBannerDismissedUseCase,
              getRemainingDaysUseCase, accountActivationV1BannerViewStateConverter,
              accountActivationV2BannerViewStateConverter, tlsBannerViewStateConverter,
              noTaxBannerViewStateConverter, cyroVanPtBannerViewStateConverter,
              cyroVanPokerBannerViewStateConverter, getMissionStatusObservableUseCase,
              getMessagesStatusesUseCase, analyticsManager, hasAccountActivationWorkflowUseCase,
              getSportCyroVanBannerUseCase, cyroVanBannerConverter)

    // Takes dependencies that are already resolved, so a BannerViewModel can be built here without
    // any wrapper. The argument order follows the BannerViewModel constructor one to one. Any
    // change to that constructor's parameters has to be mirrored here and in get().
    public fun newBannerViewModel(
      userManager: SessionManager,
      missionManager: MissionCoreManager,
      getNoTaxOperationUseCase: TaxBannerUseCase,
      getBravaTraBannerMessagesUseCase: HomepageBannerMessages,
      isBannerDismissedUseCase: BannerStreamUseCase,
      getRemainingDaysUseCase: RemainingDaysCalculator,
      accountActivationV1BannerViewStateConverter: DrabeRoMapper,
      accountActivationV2BannerViewStateConverter: AccountActivationV2BannerMapper,
      tlsBannerViewStateConverter: GenericCtaBannerMapper,
      noTaxBannerViewStateConverter: BetOperationTaxMapper,
      cyroVanPtBannerViewStateConverter: CyroVanPtBannerMapper,
      cyroVanPokerBannerViewStateConverter: CyroVanPokerBannerMapper,
      getMissionStatusObservableUseCase: MissionStatusStream,
      getMessagesStatusesUseCase: InAppMessageMissionMatcher,
      analyticsManager: InAppMessageAnalytics,
      hasAccountActivationWorkflowUseCase: RegulationAllowsInAppMessages,
      getSportCyroVanBannerUseCase: CyroVanStateSource,
      cyroVanBannerConverter: CyroVanBannerMapper,
    ): BannerViewModel = BannerViewModel(userManager, missionManager, getNoTaxOperationUseCase,
          getBravaTraBannerMessagesUseCase, isBannerDismissedUseCase, getRemainingDaysUseCase,
          accountActivationV1BannerViewStateConverter, accountActivationV2BannerViewStateConverter,
          tlsBannerViewStateConverter, noTaxBannerViewStateConverter,
          cyroVanPtBannerViewStateConverter, cyroVanPokerBannerViewStateConverter,
          getMissionStatusObservableUseCase, getMessagesStatusesUseCase, analyticsManager,
          hasAccountActivationWorkflowUseCase, getSportCyroVanBannerUseCase,
          cyroVanBannerConverter)
  }
}
