/*
 * Builds ShareScreenViewModel instances from fourteen injected dependencies, held as javax.inject
 * Providers, plus two values known only when a view model is created: a SavedStateHandle and a
 * LogoHeaderViewModel. The instance createViewModel resolves every provider and forwards to the
 * static companion createViewModel, which calls the constructor. The companion create method
 * builds the factory itself from the same fourteen providers. ShareScreenViewModelFactoryImpl
 * delegates to this class.
 */
package com.jaldavex.feature.brisavan.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import analytics.bet.BetAnalyticsTracker
import app.bet.mapping3.BetReportMapper
import app.brisavan.ui.ShareEvtaVioStateMapper
import bet.selection.mapping.BetSelectionMapper
import build.constants.AppBuildConstants
import com.jaldavex.feature.brisavan.domain.usecase.ShareBetSelectionsUseCase
import com.jaldavex.feature.brisavan.domain.usecase.ShareableBetsUseCase
import com.jaldavex.toolbar.LogoHeaderViewModel
import com.jaldavex.user.SessionManager
import error.logging.ErrorReporter
import id.MeldaLioRelays
import push.PushManager
import screenshot.ShareImageHelper
import javax.inject.Provider
import converter.ShareMyBetSelectionLabelsConverter

/**
 * Stores only Providers, not resolved objects, so nothing is obtained from them until a view model
 * is requested. The constructor does no work beyond storing them.
 */
public class ShareScreenViewModelDelegateFactory(
  private val appContext: Provider<Context>,
  private val userManager: Provider<SessionManager>,
  private val sharingScreenHelperProvider: Provider<ShareImageHelper.Builder>,
  private val exceptionLogger: Provider<ErrorReporter>,
  private val evtavioAnalyticsManager: Provider<BetAnalyticsTracker>,
  private val appBuildConstants: Provider<AppBuildConstants>,
  private val pushManager: Provider<PushManager>,
  private val getBrisaVanTokenUseCase: Provider<ShareBetSelectionsUseCase>,
  private val brisaVanSelectionLabelsConverter: Provider<ShareMyBetSelectionLabelsConverter>,
  private val meldaLioManager: Provider<MeldaLioRelays>,
  private val betSelectionMapper: Provider<BetSelectionMapper>,
  private val shareScreenViewStateConverter: Provider<ShareEvtaVioStateMapper>,
  private val betConverter: Provider<BetReportMapper>,
  private val getBetsWithScoreboardUseCase: Provider<ShareableBetsUseCase>
) {
  /**
   * Calls get() on each of the fourteen providers on every invocation, so each view model receives
   * whatever the providers return at that moment. The two runtime arguments go in second and third
   * place to match the constructor's parameter order.
   */
  public fun createViewModel(savedStateHandle: SavedStateHandle,
      logoHeaderViewModel: LogoHeaderViewModel): ShareScreenViewModel = createViewModel(
      appContext.get(), savedStateHandle, logoHeaderViewModel, userManager.get(),
      sharingScreenHelperProvider.get(), exceptionLogger.get(), evtavioAnalyticsManager.get(),
      appBuildConstants.get(), pushManager.get(), getBrisaVanTokenUseCase.get(),
      brisaVanSelectionLabelsConverter.get(), meldaLioManager.get(),
      betSelectionMapper.get(), shareScreenViewStateConverter.get(), betConverter.get(),
      getBetsWithScoreboardUseCase.get())

  public companion object {
    // Static entry point that builds a new factory from the fourteen providers. It takes them in
    // the same order as the primary constructor and passes them through unchanged.
    @JvmStatic
    public fun create(appContext: Provider<Context>, userManager: Provider<SessionManager>,
        sharingScreenHelperProvider: Provider<ShareImageHelper.Builder>,
        exceptionLogger: Provider<ErrorReporter>, evtavioAnalyticsManager: Provider<BetAnalyticsTracker>,
        appBuildConstants: Provider<AppBuildConstants>, pushManager: Provider<PushManager>,
        getBrisaVanTokenUseCase: Provider<ShareBetSelectionsUseCase>,
        brisaVanSelectionLabelsConverter: Provider<ShareMyBetSelectionLabelsConverter>,
        meldaLioManager: Provider<MeldaLioRelays>,
        betSelectionMapper: Provider<BetSelectionMapper>,
        shareScreenViewStateConverter: Provider<ShareEvtaVioStateMapper>,
        betConverter: Provider<BetReportMapper>,
        getBetsWithScoreboardUseCase: Provider<ShareableBetsUseCase>):
        ShareScreenViewModelDelegateFactory =
        ShareScreenViewModelDelegateFactory(appContext, userManager, sharingScreenHelperProvider,
        exceptionLogger, evtavioAnalyticsManager, appBuildConstants, pushManager,
        getBrisaVanTokenUseCase, brisaVanSelectionLabelsConverter, meldaLioManager,
        betSelectionMapper, shareScreenViewStateConverter, betConverter,
        getBetsWithScoreboardUseCase)

    // Takes already-resolved dependencies and passes them positionally to the ShareScreenViewModel
    // constructor. Any change to that constructor's parameter list needs the same change here and
    // in the instance createViewModel.
    @JvmStatic
    public fun createViewModel(appContext: Context, savedStateHandle: SavedStateHandle,
        logoHeaderViewModel: LogoHeaderViewModel, userManager: SessionManager,
        sharingScreenHelperProvider: ShareImageHelper.Builder,
        exceptionLogger: ErrorReporter, evtavioAnalyticsManager: BetAnalyticsTracker,
        appBuildConstants: AppBuildConstants, pushManager: PushManager,
        getBrisaVanTokenUseCase: ShareBetSelectionsUseCase,
        brisaVanSelectionLabelsConverter: ShareMyBetSelectionLabelsConverter,
        meldaLioManager: MeldaLioRelays, betSelectionMapper: BetSelectionMapper,
        shareScreenViewStateConverter: ShareEvtaVioStateMapper, betConverter: BetReportMapper,
        getBetsWithScoreboardUseCase: ShareableBetsUseCase): ShareScreenViewModel =
        ShareScreenViewModel(appContext, savedStateHandle, logoHeaderViewModel, userManager,
        sharingScreenHelperProvider, exceptionLogger, evtavioAnalyticsManager,
        appBuildConstants, pushManager, getBrisaVanTokenUseCase,
        brisaVanSelectionLabelsConverter, meldaLioManager, betSelectionMapper,
        shareScreenViewStateConverter, betConverter, getBetsWithScoreboardUseCase)
  }
}
