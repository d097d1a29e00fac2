/*
 * Builds SettingsViewModel instances from eighteen dependencies supplied through javax.inject
 * Provider objects. The static create wraps the providers in a factory. Each createViewModel call
 * on that factory then calls get() on every provider and passes the results by name to the
 * companion createViewModel, which calls the SettingsViewModel constructor. Dependencies are
 * therefore resolved when a view model is created, not when the factory is built. The companion
 * overload lets callers that already hold resolved objects skip the providers.
 */
package com.jaldavex.feature.settings.ui

import android.content.Context
import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioUseCase
import com.jaldavex.feature.cashout.domain.usecase.CashoutAndRefreshSettingsUseCase
import com.jaldavex.feature.settings.domain.usecase.IsTvAutoLaunchEnabledUseCase
import com.jaldavex.feature.settings.domain.usecase.LoadTvAutoLaunchUseCase
import com.jaldavex.feature.settings.domain.usecase.ObserveCommunicationPreferencesUseCase
import com.jaldavex.feature.settings.domain.usecase.ObserveNightModeUseCase
import com.jaldavex.feature.settings.domain.usecase.SetNightModeUseCase
import com.jaldavex.feature.settings.domain.usecase.SetTvAutoLaunchSuspendUseCase
import com.jaldavex.feature.settings.domain.usecase.SetTvAutoLaunchUseCase
import com.jaldavex.feature.settings.domain.usecase.UpdateCommunicationPreferencesUseCase
import com.jaldavex.user.settings.BetsSettingsManager
import app.analytics.provider.AppAnalyticsManager
import app.platform.NotificationStatus
import app.regulation2.RegulationPolicy
import analyticscontract.BetFasterAnalytics
import error.logging.ErrorReporter
import javax.inject.Provider

/**
 * Holds one Provider per view model dependency and resolves none of them in the constructor, so
 * building the factory does not touch the objects it will later supply. The parameter order here
 * is the order in which create passes its arguments positionally, so adding or moving a parameter
 * must be mirrored there. Because every parameter type differs, a mismatched order fails to
 * compile rather than silently swapping values.
 */
public class SettingsViewModelFactory(
  private val appContext: Provider<Context>,
  private val settingsRegulationBehavior: Provider<RegulationPolicy>,
  private val updateUiThemeUseCase: Provider<SetNightModeUseCase>,
  private val observeUiThemeUseCase: Provider<ObserveNightModeUseCase>,
  private val saveCashoutConfirmationSettingsUseCase: Provider<CashoutAndRefreshSettingsUseCase>,
  private val getCommunicationPreferencesUseCase: Provider<ObserveCommunicationPreferencesUseCase>,
  private val updateCommunicationPreferencesUseCase: Provider<UpdateCommunicationPreferencesUseCase>,
  private val betsSettingsManager: Provider<BetsSettingsManager>,
  private val exceptionLogger: Provider<ErrorReporter>,
  private val analyticsManager: Provider<AppAnalyticsManager>,
  private val betFasterAnalytics: Provider<BetFasterAnalytics>,
  private val notificationManager: Provider<NotificationStatus>,
  private val observeMeldaLioUseCase: Provider<ObserveMeldaLioUseCase>,
  private val isUserLoggedFunction: Provider<Function0<Boolean>>,
  private val getJaldavexTvAutoLaunchSettingsUseCase: Provider<IsTvAutoLaunchEnabledUseCase>,
  private val getJaldavexTvMobileDataSettingsUseCase: Provider<LoadTvAutoLaunchUseCase>,
  private val saveJaldavexTvAutoLaunchSettingsUseCase: Provider<SetTvAutoLaunchUseCase>,
  private val saveJaldavexTvMobileDataSettingsUseCase: Provider<SetTvAutoLaunchSuspendUseCase>,
) {
  /**
   * Calls get() on each of the eighteen providers in the order written and hands the results to
   * the companion overload, so every call constructs a new SettingsViewModel. Whether the
   * dependencies inside it are fresh or shared depends on how each provider is bound.
   * isUserLoggedFunction yields a function, which is passed on without being called, so the view
   * model evaluates login state itself instead of receiving a value read here.
   */
  public fun createViewModel(): SettingsViewModel = Companion.createViewModel(
    appContext = appContext.get(),
    settingsRegulationBehavior = settingsRegulationBehavior.get(),
    updateUiThemeUseCase = updateUiThemeUseCase.get(),
    observeUiThemeUseCase = observeUiThemeUseCase.get(),
    saveCashoutConfirmationSettingsUseCase = saveCashoutConfirmationSettingsUseCase.get(),
    getCommunicationPreferencesUseCase = getCommunicationPreferencesUseCase.get(),
    updateCommunicationPreferencesUseCase = updateCommunicationPreferencesUseCase.get(),
    betsSettingsManager = betsSettingsManager.get(),
    exceptionLogger = exceptionLogger.get(),
    analyticsManager = analyticsManager.get(),
    betFasterAnalytics = betFasterAnalytics.get(),
    notificationManager = notificationManager.get(),
    observeMeldaLioUseCase = observeMeldaLioUseCase.get(),
    isUserLoggedFunction = isUserLoggedFunction.get(),
    getJaldavexTvAutoLaunchSettingsUseCase = getJaldavexTvAutoLaunchSettingsUseCase.get(),
    getJaldavexTvMobileDataSettingsUseCase = getJaldavexTvMobileDataSettingsUseCase.get(),
    saveJaldavexTvAutoLaunchSettingsUseCase = saveJaldavexTvAutoLaunchSettingsUseCase.get(),
    saveJaldavexTvMobileDataSettingsUseCase = saveJaldavexTvMobileDataSettingsUseCase.get(),
  )

  /**
   * Groups the two entry points that need no factory instance: one builds the factory from
   * providers, the other builds the view model from resolved objects.
   */
  public companion object {
    // Builds the factory by passing the providers positionally, in the constructor's parameter
    // order, and resolves none of them. @JvmStatic also exposes this as a static method on
    // SettingsViewModelFactory for Java callers, not only through the Companion object.
    @JvmStatic
    public fun create(appContext: Provider<Context>, settingsRegulationBehavior:
        Provider<RegulationPolicy>, updateUiThemeUseCase: Provider<SetNightModeUseCase>,
        observeUiThemeUseCase: Provider<ObserveNightModeUseCase>,
        saveCashoutConfirmationSettingsUseCase: Provider<CashoutAndRefreshSettingsUseCase>,
        getCommunicationPreferencesUseCase: Provider<ObserveCommunicationPreferencesUseCase>,
        updateCommunicationPreferencesUseCase: Provider<UpdateCommunicationPreferencesUseCase>,
        betsSettingsManager: Provider<BetsSettingsManager>, exceptionLogger:
        Provider<ErrorReporter>, analyticsManager: Provider<AppAnalyticsManager>,
        betFasterAnalytics: Provider<BetFasterAnalytics>, notificationManager:
        Provider<NotificationStatus>, observeMeldaLioUseCase:
        Provider<ObserveMeldaLioUseCase>, isUserLoggedFunction: Provider<Function0<Boolean>>,
        getJaldavexTvAutoLaunchSettingsUseCase: Provider<IsTvAutoLaunchEnabledUseCase>,
        getJaldavexTvMobileDataSettingsUseCase: Provider<LoadTvAutoLaunchUseCase>,
        saveJaldavexTvAutoLaunchSettingsUseCase: Provider<SetTvAutoLaunchUseCase>,
        saveJaldavexTvMobileDataSettingsUseCase: Provider<SetTvAutoLaunchSuspendUseCase>):
        SettingsViewModelFactory = SettingsViewModelFactory(appContext,
        settingsRegulationBehavior, updateUiThemeUseCase, observeUiThemeUseCase,
        saveCashoutConfirmationSettingsUseCase, getCommunicationPreferencesUseCase,
        updateCommunicationPreferencesUseCase, betsSettingsManager, exceptionLogger,
        analyticsManager, betFasterAnalytics, notificationManager, observeMeldaLioUseCase,
        isUserLoggedFunction, getJaldavexTvAutoLaunchSettingsUseCase,
        getJaldavexTvMobileDataSettingsUseCase, saveJaldavexTvAutoLaunchSettingsUseCase,
        saveJaldavexTvMobileDataSettingsUseCase)

    // Constructs SettingsViewModel directly from already resolved dependencies. Named arguments
    // make each value land on the matching constructor parameter regardless of order. Names and
    // types do not always read alike: getJaldavexTvMobileDataSettingsUseCase carries a
    // LoadTvAutoLaunchUseCase, and saveJaldavexTvMobileDataSettingsUseCase carries a
    // SetTvAutoLaunchSuspendUseCase, so wire these by type.
    public fun createViewModel(
      appContext: Context,
      settingsRegulationBehavior: RegulationPolicy,
      updateUiThemeUseCase: SetNightModeUseCase,
      observeUiThemeUseCase: ObserveNightModeUseCase,
      saveCashoutConfirmationSettingsUseCase: CashoutAndRefreshSettingsUseCase,
      getCommunicationPreferencesUseCase: ObserveCommunicationPreferencesUseCase,
      updateCommunicationPreferencesUseCase: UpdateCommunicationPreferencesUseCase,
      betsSettingsManager: BetsSettingsManager,
      exceptionLogger: ErrorReporter,
      analyticsManager: AppAnalyticsManager,
      betFasterAnalytics: BetFasterAnalytics,
      notificationManager: NotificationStatus,
      observeMeldaLioUseCase: ObserveMeldaLioUseCase,
      isUserLoggedFunction: Function0<Boolean>,
      getJaldavexTvAutoLaunchSettingsUseCase: IsTvAutoLaunchEnabledUseCase,
      getJaldavexTvMobileDataSettingsUseCase: LoadTvAutoLaunchUseCase,
      saveJaldavexTvAutoLaunchSettingsUseCase: SetTvAutoLaunchUseCase,
      saveJaldavexTvMobileDataSettingsUseCase: SetTvAutoLaunchSuspendUseCase,
    ): SettingsViewModel = SettingsViewModel(
      appContext = appContext, 
      settingsRegulationBehavior = settingsRegulationBehavior, 
      updateUiThemeUseCase = updateUiThemeUseCase, 
      observeUiThemeUseCase = observeUiThemeUseCase, 
      saveCashoutConfirmationSettingsUseCase = saveCashoutConfirmationSettingsUseCase, 
      getCommunicationPreferencesUseCase = getCommunicationPreferencesUseCase, 
      updateCommunicationPreferencesUseCase = updateCommunicationPreferencesUseCase, 
      betsSettingsManager = betsSettingsManager, 
      exceptionLogger = exceptionLogger, 
      analyticsManager = analyticsManager, 
      betFasterAnalytics = betFasterAnalytics, 
      notificationManager = notificationManager, 
      observeMeldaLioUseCase = observeMeldaLioUseCase, 
      isUserLoggedFunction = isUserLoggedFunction, 
      getJaldavexTvAutoLaunchSettingsUseCase = getJaldavexTvAutoLaunchSettingsUseCase, 
      getJaldavexTvMobileDataSettingsUseCase = getJaldavexTvMobileDataSettingsUseCase, 
      saveJaldavexTvAutoLaunchSettingsUseCase = saveJaldavexTvAutoLaunchSettingsUseCase, 
      saveJaldavexTvMobileDataSettingsUseCase = saveJaldavexTvMobileDataSettingsUseCase,
    )
  }
}
