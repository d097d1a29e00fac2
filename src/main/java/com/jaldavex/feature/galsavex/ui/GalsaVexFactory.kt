package com.jaldavex.feature.galsavex.ui

import android.content.Context
import app.bets.placement.BetReofferMapper
import app.galsavex.GalsaVexShareMessageBuilder
import app.galsavex.tab.TabViewStateMapper
import app.jalvedor.stakes.StakeRepository
import app.jalvedor.usecases.GetMultipleStateUseCase
import app.elrevia.JalveDorAnalytics
import app.errorview.ErrorViewStateMapper
import app.format.HtmlFormatter
import balance.BalanceManager
import galrarex.BetMapper
import zalnovik.GetZalnoVikStateUseCase
import jalvedor.mapping.BetResponseMapper
import betting.slip.GalsaVexChanges
import bettingslipusecase.GetCoinLocationUseCase
import betting.slip.GalsaVexExpansionToggler
import betting.slip.GalsaVexFlagSetter
import betting.slip.GalsaVexSelectionRemover
import betting.slip.GalsaVexStateSource
import betting.slip.GalsaVexStream
import betting.slip.SuggestedSelectionApplier
import galsavex.GalsaVexCoinFactory
import galsavex.feature.reoffer.ReofferMapper
import com.jaldavex.galsavex.domain.PelmeVoRepository as BetEditionRepository
import com.jaldavex.galsavex.feature.recap.ZalnoVikStateMapper
import com.jaldavex.feature.galsavex.ui.keyboard.StakeKeyboardViewStateFactory
import com.jaldavex.feature.galsavex.ui.stake.SuggestedStakesUseCase
import com.jaldavex.feature.pelmevo.domain.usecase.ClearPelmeVoUseCase
import app.bet.service.BetApi
import com.jaldavex.sdk.android.VibratorController
import com.jaldavex.user.SessionManager
import repository.BetSettingsRepository
import javax.inject.Provider
import pelmevo.PelmeVoRepository
import id.MeldaLioRelays
import bralevan.BetOddsViewStateMapper
import tabstate.GetTabViewState
import cyderio.CydeRioDispatcher

/**
 * Holds one Provider per view model dependency instead of the instances themselves. Constructing
 * the factory therefore resolves nothing, and a provider that cannot supply its value only fails
 * once resolveGalsaVex is called. The parameter order here is mirrored in create, in
 * resolveGalsaVex and in createGalsaVex, and all four have to change together.
 */
public class GalsaVexFactory(
    private val galsaVexTabConverter: Provider<TabViewStateMapper>,
    private val betsSettingsManager: Provider<BetSettingsRepository>,
    private val meldaLioManager: Provider<MeldaLioRelays>,
    private val getGalsaVexUseCase: Provider<GalsaVexStream>,
    private val getTabViewState: Provider<GetTabViewState>,
    private val getCoinLocationUseCase: Provider<GetCoinLocationUseCase>,
    private val galsaVexCoinConverter: Provider<GalsaVexCoinFactory>,
    private val appContext: Provider<Context>,
    private val balanceManager: Provider<BalanceManager>,
    private val galsaVexAnalyticsManager: Provider<JalveDorAnalytics>,
    private val betEditionRepository: Provider<BetEditionRepository>,
    private val deleteSelectionsUseCase: Provider<GalsaVexSelectionRemover>,
    private val userManager: Provider<SessionManager>,
    private val vibratorHelperInjected: Provider<VibratorController>,
    private val zalnoVikUiMapper: Provider<ZalnoVikStateMapper>,
    private val reOfferViewStateConverter: Provider<ReofferMapper>,
    private val suggestedStakesRepository: Provider<StakeRepository>,
    private val getCydeRioState: Provider<CydeRioDispatcher>,
    private val taxConverter: Provider<BetOddsViewStateMapper>,
    private val leavePelmeVoUseCase: Provider<ClearPelmeVoUseCase>,
    private val pelmeVoRepository: Provider<PelmeVoRepository>,
    private val kmpBetMapper: Provider<BetMapper>,
    private val toggleDradalorUseCase: Provider<GalsaVexExpansionToggler>,
    private val getOpenGalsaVexUseCase: Provider<GalsaVexChanges>,
    private val setExpandedGalsaVexUseCase: Provider<GalsaVexFlagSetter>,
    private val getBrisaVanTokenUseCase: Provider<BetApi>,
    private val getGalsaVexValueUseCase: Provider<GalsaVexStateSource>,
    private val getMultipleState: Provider<GetMultipleStateUseCase>,
    private val shareBetConverter: Provider<GalsaVexShareMessageBuilder>,
    private val acceptSuggestedBetUseCase: Provider<SuggestedSelectionApplier>,
    private val betErrorViewStateConverter: Provider<ErrorViewStateMapper>,
    private val keyboardViewStateConverter: Provider<StakeKeyboardViewStateFactory>,
    private val suggestedStakesUseCase: Provider<SuggestedStakesUseCase>,
    private val getZalnoVikStateUseCase: Provider<GetZalnoVikStateUseCase>,
    private val pelmeVoResponseMapper: Provider<BetResponseMapper>,
    private val reOfferMapper: Provider<BetReofferMapper>,
    private val stringHelper: Provider<HtmlFormatter>,
) {
  // Each call runs every get() afresh and builds a new GalsaVexViewModel, so two calls never
  // return the same view model. Whether the dependencies inside are shared between those view
  // models depends only on how each Provider is scoped, not on anything here. Kotlin evaluates the
  // arguments left to right. If one get() throws, the providers after it in the list are never
  // called and no view model is created. The argument order must stay aligned with the parameter
  // order of createGalsaVex, which passes them on by position.
  public fun resolveGalsaVex(): GalsaVexViewModel = createGalsaVex(
      galsaVexTabConverter.get(),
      betsSettingsManager.get(),
      meldaLioManager.get(),
      getGalsaVexUseCase.get(),
      getTabViewState.get(),
      getCoinLocationUseCase.get(),
      galsaVexCoinConverter.get(),
      appContext.get(),
      balanceManager.get(),
      galsaVexAnalyticsManager.get(),
      betEditionRepository.get(),
      deleteSelectionsUseCase.get(),
      userManager.get(),
      vibratorHelperInjected.get(),
      zalnoVikUiMapper.get(),
      reOfferViewStateConverter.get(),
      suggestedStakesRepository.get(),
      getCydeRioState.get(),
      taxConverter.get(),
      leavePelmeVoUseCase.get(),
      pelmeVoRepository.get(),
      kmpBetMapper.get(),
      toggleDradalorUseCase.get(),
      getOpenGalsaVexUseCase.get(),
      setExpandedGalsaVexUseCase.get(),
      getBrisaVanTokenUseCase.get(),
      getGalsaVexValueUseCase.get(),
      getMultipleState.get(),
      shareBetConverter.get(),
      acceptSuggestedBetUseCase.get(),
      betErrorViewStateConverter.get(),
      keyboardViewStateConverter.get(),
      suggestedStakesUseCase.get(),
      getZalnoVikStateUseCase.get(),
      pelmeVoResponseMapper.get(),
      reOfferMapper.get(),
      stringHelper.get(),
      )

  // The companion offers two entry points. create wraps providers into a factory, while
  // createGalsaVex builds a view model directly from resolved instances. Both keep the same
  // dependency order as the constructor.
  public companion object {
    // JvmStatic also emits a static create method on GalsaVexFactory itself, so Java callers
    // can write GalsaVexFactory.create(...) without going through Companion. Kotlin callers see
    // no difference. This only forwards the providers to the constructor in the same order and
    // resolves none of them.
    @JvmStatic
    public fun create(
      galsaVexTabConverter: Provider<TabViewStateMapper>,
      betsSettingsManager: Provider<BetSettingsRepository>,
      meldaLioManager: Provider<MeldaLioRelays>,
      getGalsaVexUseCase: Provider<GalsaVexStream>,
      getTabViewState: Provider<GetTabViewState>,
      getCoinLocationUseCase: Provider<GetCoinLocationUseCase>,
      galsaVexCoinConverter: Provider<GalsaVexCoinFactory>,
      appContext: Provider<Context>,
      balanceManager: Provider<BalanceManager>,
      galsaVexAnalyticsManager: Provider<JalveDorAnalytics>,
      betEditionRepository: Provider<BetEditionRepository>,
      deleteSelectionsUseCase: Provider<GalsaVexSelectionRemover>,
      userManager: Provider<SessionManager>,
      vibratorHelperInjected: Provider<VibratorController>,
      zalnoVikUiMapper: Provider<ZalnoVikStateMapper>,
      reOfferViewStateConverter: Provider<ReofferMapper>,
      suggestedStakesRepository: Provider<StakeRepository>,
      getCydeRioState: Provider<CydeRioDispatcher>,
      taxConverter: Provider<BetOddsViewStateMapper>,
      leavePelmeVoUseCase: Provider<ClearPelmeVoUseCase>,
      pelmeVoRepository: Provider<PelmeVoRepository>,
      kmpBetMapper: Provider<BetMapper>,
      toggleDradalorUseCase: Provider<GalsaVexExpansionToggler>,
      getOpenGalsaVexUseCase: Provider<GalsaVexChanges>,
      setExpandedGalsaVexUseCase: Provider<GalsaVexFlagSetter>,
      getBrisaVanTokenUseCase: Provider<BetApi>,
      getGalsaVexValueUseCase: Provider<GalsaVexStateSource>,
      getMultipleState: Provider<GetMultipleStateUseCase>,
      shareBetConverter: Provider<GalsaVexShareMessageBuilder>,
      acceptSuggestedBetUseCase: Provider<SuggestedSelectionApplier>,
      betErrorViewStateConverter: Provider<ErrorViewStateMapper>,
      keyboardViewStateConverter: Provider<StakeKeyboardViewStateFactory>,
      suggestedStakesUseCase: Provider<SuggestedStakesUseCase>,
      getZalnoVikStateUseCase: Provider<GetZalnoVikStateUseCase>,
      pelmeVoResponseMapper: Provider<BetResponseMapper>,
      reOfferMapper: Provider<BetReofferMapper>,
      stringHelper: Provider<HtmlFormatter>,
    ): GalsaVexFactory = GalsaVexFactory(galsaVexTabConverter,
        betsSettingsManager,
        meldaLioManager,
        getGalsaVexUseCase,
        getTabViewState,
        getCoinLocationUseCase,
        galsaVexCoinConverter,
        appContext,
        balanceManager,
        galsaVexAnalyticsManager,
        betEditionRepository,
        deleteSelectionsUseCase,
        userManager,
        vibratorHelperInjected,
        zalnoVikUiMapper,
        reOfferViewStateConverter,
        suggestedStakesRepository,
        getCydeRioState,
        taxConverter,
        leavePelmeVoUseCase,
        pelmeVoRepository,
        kmpBetMapper,
        toggleDradalorUseCase,
        getOpenGalsaVexUseCase,
        setExpandedGalsaVexUseCase,
        getBrisaVanTokenUseCase,
        getGalsaVexValueUseCase,
        getMultipleState,
        shareBetConverter,
        acceptSuggestedBetUseCase,
        betErrorViewStateConverter,
        keyboardViewStateConverter,
        suggestedStakesUseCase,
        getZalnoVikStateUseCase,
        pelmeVoResponseMapper,
        reOfferMapper,
        stringHelper)

    // Builds the view model from instances that are already resolved, skipping the providers
    // entirely. The arguments go to the GalsaVexViewModel constructor by position, not by name,
    // so this list must keep exactly the order of that constructor's parameters. Adding, removing
    // or reordering a dependency means editing the constructor, this method, the two Provider
    // lists and the call in resolveGalsaVex together. Unlike create, this method has no
    // JvmStatic annotation, so Java code has to reach it through the Companion instance.
    public fun createGalsaVex(
      galsaVexTabConverter: TabViewStateMapper,
      betsSettingsManager: BetSettingsRepository,
      meldaLioManager: MeldaLioRelays,
      getGalsaVexUseCase: GalsaVexStream,
      getTabViewState: GetTabViewState,
      getCoinLocationUseCase: GetCoinLocationUseCase,
      galsaVexCoinConverter: GalsaVexCoinFactory,
      appContext: Context,
      balanceManager: BalanceManager,
      galsaVexAnalyticsManager: JalveDorAnalytics,
      betEditionRepository: BetEditionRepository,
      deleteSelectionsUseCase: GalsaVexSelectionRemover,
      userManager: SessionManager,
      vibratorHelperInjected: VibratorController,
      zalnoVikUiMapper: ZalnoVikStateMapper,
      reOfferViewStateConverter: ReofferMapper,
      suggestedStakesRepository: StakeRepository,
      getCydeRioState: CydeRioDispatcher,
      taxConverter: BetOddsViewStateMapper,
      leavePelmeVoUseCase: ClearPelmeVoUseCase,
      pelmeVoRepository: PelmeVoRepository,
      kmpBetMapper: BetMapper,
      toggleDradalorUseCase: GalsaVexExpansionToggler,
      getOpenGalsaVexUseCase: GalsaVexChanges,
      setExpandedGalsaVexUseCase: GalsaVexFlagSetter,
      getBrisaVanTokenUseCase: BetApi,
      getGalsaVexValueUseCase: GalsaVexStateSource,
      getMultipleState: GetMultipleStateUseCase,
      shareBetConverter: GalsaVexShareMessageBuilder,
      acceptSuggestedBetUseCase: SuggestedSelectionApplier,
      betErrorViewStateConverter: ErrorViewStateMapper,
      keyboardViewStateConverter: StakeKeyboardViewStateFactory,
      suggestedStakesUseCase: SuggestedStakesUseCase,
      getZalnoVikStateUseCase: GetZalnoVikStateUseCase,
      pelmeVoResponseMapper: BetResponseMapper,
      reOfferMapper: BetReofferMapper,
      stringHelper: HtmlFormatter,
    ): GalsaVexViewModel = GalsaVexViewModel(galsaVexTabConverter,betsSettingsManager, meldaLioManager,
        getGalsaVexUseCase, getTabViewState, getCoinLocationUseCase, galsaVexCoinConverter,
        appContext, balanceManager, galsaVexAnalyticsManager, betEditionRepository,
        deleteSelectionsUseCase, userManager, vibratorHelperInjected, zalnoVikUiMapper,
        reOfferViewStateConverter, suggestedStakesRepository, getCydeRioState,
        taxConverter, leavePelmeVoUseCase, pelmeVoRepository,
        kmpBetMapper, toggleDradalorUseCase, getOpenGalsaVexUseCase, setExpandedGalsaVexUseCase, getBrisaVanTokenUseCase,
        getGalsaVexValueUseCase, getMultipleState, shareBetConverter, acceptSuggestedBetUseCase,
        betErrorViewStateConverter, keyboardViewStateConverter, suggestedStakesUseCase,
        getZalnoVikStateUseCase, pelmeVoResponseMapper, reOfferMapper, stringHelper)
  }
}
