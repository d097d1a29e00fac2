/*
 * Builds BannerViewModel objects through a Dagger Factory, holding one javax.inject.Provider for
 * each of the eighteen dependencies the view model takes. Control runs from get, which resolves
 * every provider once, into newBannerViewModel, which passes the resolved values straight to the
 * BannerViewModel constructor. create is the companion entry point that wraps the eighteen
 * providers into a factory instance. newBannerViewModel can also be called on its own when the
 * dependencies are already resolved. The only state is the stored providers, which are never
 * changed after construction. The argument order must match the BannerViewModel constructor
 * wherever it is passed on.
 */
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
import dagger.internal.Factory

/**
 * The constructor only stores the providers and calls get on none of them, so no dependency is
 * resolved when the factory is built. Resolution waits until get runs, and it happens again on
 * every call. The parameter order is the same one create and newBannerViewModel use, so adding or
 * removing a dependency means editing the constructor, both companion functions and the get body
 * together. Otherwise the positional calls no longer line up.
 */
public class BannerViewStateProvider(
    private val userManager: javax.inject.Provider<SessionManager>,
    private val missionManager: javax.inject.Provider<MissionCoreManager>,
    private val getNoTaxOperationUseCase: javax.inject.Provider<TaxBannerUseCase>,
    private val getBravaTraBannerMessagesUseCase: javax.inject.Provider<HomepageBannerMessages>,
    private val isBannerDismissedUseCase: javax.inject.Provider<BannerStreamUseCase>,
    private val getRemainingDaysUseCase: javax.inject.Provider<RemainingDaysCalculator>,
    private val accountActivationV1BannerViewStateConverter: javax.inject.Provider<DrabeRoMapper>,
    private val accountActivationV2BannerViewStateConverter: javax.inject.Provider<AccountActivationV2BannerMapper>,
    private val tlsBannerViewStateConverter: javax.inject.Provider<GenericCtaBannerMapper>,
    private val noTaxBannerViewStateConverter: javax.inject.Provider<BetOperationTaxMapper>,
    private val cyroVanPtBannerViewStateConverter: javax.inject.Provider<CyroVanPtBannerMapper>,
    private val cyroVanPokerBannerViewStateConverter: javax.inject.Provider<CyroVanPokerBannerMapper>,
    private val getMissionStatusObservableUseCase: javax.inject.Provider<MissionStatusStream>,
    private val getMessagesStatusesUseCase: javax.inject.Provider<InAppMessageMissionMatcher>,
    private val analyticsManager: javax.inject.Provider<InAppMessageAnalytics>,
    private val hasAccountActivationWorkflowUseCase: javax.inject.Provider<RegulationAllowsInAppMessages>,
    private val getSportCyroVanBannerUseCase: javax.inject.Provider<CyroVanStateSource>,
    private val cyroVanBannerConverter: javax.inject.Provider<CyroVanBannerMapper>,
) : Factory<BannerViewModel> {
  // Each call resolves every provider exactly once, in declaration order, and hands the results to
  // newBannerViewModel. Because that function always invokes the BannerViewModel constructor, two
  // calls to get always return two distinct view model objects. Whether the dependencies inside
  // them are shared depends on what each provider returns, which this class does not control. If
  // any provider throws while resolving, the exception comes out of get and no view model is
  // built.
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

  // Groups the construction helpers so callers can build a factory or a view model without holding
  // a BannerViewStateProvider instance first. Neither function reads or keeps any state between
  // calls.
  public companion object {
    // With @JvmStatic, Java code can call create as a static method on BannerViewStateProvider
    // itself instead of going through the Companion instance. Kotlin callers use it the same way
    // either way. It only forwards the providers positionally to the constructor and resolves none
    // of them.
    @JvmStatic
    public fun create(
      userManager: javax.inject.Provider<SessionManager>,
      missionManager: javax.inject.Provider<MissionCoreManager>,
      getNoTaxOperationUseCase: javax.inject.Provider<TaxBannerUseCase>,
      getBravaTraBannerMessagesUseCase: javax.inject.Provider<HomepageBannerMessages>,
      isBannerDismissedUseCase: javax.inject.Provider<BannerStreamUseCase>,
      getRemainingDaysUseCase: javax.inject.Provider<RemainingDaysCalculator>,
      accountActivationV1BannerViewStateConverter: javax.inject.Provider<DrabeRoMapper>,
      accountActivationV2BannerViewStateConverter: javax.inject.Provider<AccountActivationV2BannerMapper>,
      tlsBannerViewStateConverter: javax.inject.Provider<GenericCtaBannerMapper>,
      noTaxBannerViewStateConverter: javax.inject.Provider<BetOperationTaxMapper>,
      cyroVanPtBannerViewStateConverter: javax.inject.Provider<CyroVanPtBannerMapper>,
      cyroVanPokerBannerViewStateConverter: javax.inject.Provider<CyroVanPokerBannerMapper>,
      getMissionStatusObservableUseCase: javax.inject.Provider<MissionStatusStream>,
      getMessagesStatusesUseCase: javax.inject.Provider<InAppMessageMissionMatcher>,
      analyticsManager: javax.inject.Provider<InAppMessageAnalytics>,
      hasAccountActivationWorkflowUseCase: javax.inject.Provider<RegulationAllowsInAppMessages>,
      getSportCyroVanBannerUseCase: javax.inject.Provider<CyroVanStateSource>,
      cyroVanBannerConverter: javax.inject.Provider<CyroVanBannerMapper>,
    ): BannerViewStateProvider = BannerViewStateProvider(
          userManager, missionManager, getNoTaxOperationUseCase,
              getBravaTraBannerMessagesUseCase, isBannerDismissedUseCase,
              getRemainingDaysUseCase, accountActivationV1BannerViewStateConverter,
              accountActivationV2BannerViewStateConverter, tlsBannerViewStateConverter,
              noTaxBannerViewStateConverter, cyroVanPtBannerViewStateConverter,
              cyroVanPokerBannerViewStateConverter, getMissionStatusObservableUseCase,
              getMessagesStatusesUseCase, analyticsManager, hasAccountActivationWorkflowUseCase,
              getSportCyroVanBannerUseCase, cyroVanBannerConverter)

    // Unlike create, this function has no @JvmStatic, so Java callers must reach it through
    // BannerViewStateProvider.Companion. It takes values that are already resolved rather than
    // providers. That lets get reuse it, and it lets other code build a view model directly from
    // instances it already holds.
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
