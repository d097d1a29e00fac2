/*
 * Builds MainViewModel instances by combining 33 injected providers with five values supplied per
 * call, and LazyMainPresenterFactory forwards to it. The constructor and create only store the
 * providers. Nothing is resolved until createPresenter, which calls get on every provider, casts
 * each result and hands them, together with the five call-time values, to newInstance. newInstance
 * is the positional bridge to MainViewModel's 38-argument constructor, so argument order has to
 * agree across constructor, create, newInstance and createPresenter. The providers are raw, so a
 * provider yielding the wrong type compiles and fails only with ClassCastException inside
 * createPresenter.
 */
package reg.jaldavex.sport.navigation;

import android.content.Context;
import androidx.lifecycle.SavedStateHandle;
import app.network2.AuthRepository;
import balance.BalanceManager;
import app.elrevia.JalveDorAnalytics;
import app.betting2.FastBetToggle;
import app.betting2.FastPelsaTroSource;
import betting.slip.GalsaVexSelectionsUpdater;
import betting.slip.GalsaVexStateSource;
import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioBlockingUseCase;
import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioRxUseCase;
import com.jaldavex.feature.alritor.ui.AlriTorViewModel;
import com.jaldavex.feature.exclusion.domain.usecase.ObserveExclusionStatusUseCase;
import com.jaldavex.feature.exclusion.domain.usecase.ResetExclusionUseCase;
import com.jaldavex.feature.notification.domain.usecase.NotificationsEnabledChecker;
import com.jaldavex.feature.payment.domain.usecase.ObservePaymentUpdates;
import com.jaldavex.feature.rating.domain.usecase.FeatureFlaggedRatingPopupUseCase;
import com.jaldavex.feature.register.ui.DestinationRelay;
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaClearUseCase;
import com.jaldavex.feature.zenvaza.ui.notification.WelritroNotificationViewModel;
import com.jaldavex.feature.brisavan.domain.usecase.FetchShareTokenUseCase;
import com.jaldavex.feature.winnings.domain.usecase.ObserveWinningsCashoutUseCase;
import com.jaldavex.feature.winnings.domain.usecase.ObserveWinningsCountUseCase;
import com.jaldavex.feature.winnings.ui.banner.WinningsBannerViewModel;
import com.jaldavex.mission.manager.MissionCoreManager;
import com.jaldavex.toolbar.MainHeaderViewModel;
import com.jaldavex.user.SessionManager;
import app.inappmessage4.InAppMessagePresenter;
import kotlinx.coroutines.CoroutineDispatcher;
import app.login.metrics.LoginMetricsUseCase;
import app.loginstate.LoginFlagStore;
import app.platform.SystemWrapper;
import push.PushManager;
import app.usecase.ClearResourcesUseCase;
import app.usecase.UpdateApdexMeasureUseCase;
import app.usecase.UpdateResourceUseCase;
import zalsavel.ZenvazaNotificationCombiner;
import app.sport.SubUniverseStore;

public final class MainPresenterFactory {
  /**
   * Raw provider that must yield a Context; createPresenter casts its result, so any other type
   * throws ClassCastException there. Argument 1 of MainViewModel's constructor.
   */
  private final javax.inject.Provider context;

  /**
   * Cast to MissionCoreManager; argument 2 of MainViewModel's constructor.
   */
  private final javax.inject.Provider missionManager;

  /**
   * Cast to GetMeldaLioBlockingUseCase; argument 3.
   */
  private final javax.inject.Provider getFeatureFlagUseCase;

  /**
   * Cast to ObserveMeldaLioRxUseCase; argument 4.
   */
  private final javax.inject.Provider observeFeatureFlagUseCase;

  /**
   * Cast to BalanceManager; argument 5.
   */
  private final javax.inject.Provider userBalanceUseCase;

  /**
   * Cast to SessionManager; argument 6.
   */
  private final javax.inject.Provider userProvider;

  /**
   * Cast to ObserveWinningsCashoutUseCase; argument 7.
   */
  private final javax.inject.Provider winningsUseCase;

  /**
   * Cast to ObserveWinningsCountUseCase; argument 8.
   */
  private final javax.inject.Provider winningsDetailUseCase;

  /**
   * Cast to AuthRepository; argument 9.
   */
  private final javax.inject.Provider cashoutProvider;

  /**
   * Cast to LoginFlagStore; argument 10.
   */
  private final javax.inject.Provider oddsProvider;

  /**
   * Cast to ObservePaymentUpdates; argument 11.
   */
  private final javax.inject.Provider paymentUseCase;

  /**
   * Cast to PushManager; argument 12.
   */
  private final javax.inject.Provider identityProvider;

  /**
   * Cast to ObserveExclusionStatusUseCase; argument 13, just before the call-time savedStateHandle
   * at 14.
   */
  private final javax.inject.Provider exclusionUseCase;

  /**
   * Cast to DestinationRelay; argument 15.
   */
  private final javax.inject.Provider registerViewModelFactory;

  /**
   * Cast to FetchShareTokenUseCase; argument 16.
   */
  private final javax.inject.Provider brisaVanUseCase;

  /**
   * Cast to GalsaVexStateSource; argument 17.
   */
  private final javax.inject.Provider userSessionProvider;

  /**
   * Cast to GalsaVexSelectionsUpdater; argument 18.
   */
  private final javax.inject.Provider navigatorProvider;

  /**
   * Cast to FastBetToggle; argument 19.
   */
  private final javax.inject.Provider routerProvider;

  /**
   * Cast to JalveDorAnalytics; argument 20, followed by the call-time alriTorViewModel at 21.
   */
  private final javax.inject.Provider configProvider;

  /**
   * Cast to FastPelsaTroSource; argument 22.
   */
  private final javax.inject.Provider bottomBarProvider;

  /**
   * Cast to ZenvazaNotificationCombiner; argument 25, after the two call-time banner and
   * notification view models.
   */
  private final javax.inject.Provider analyticsProvider;

  /**
   * Cast to ZenvazaClearUseCase; argument 26.
   */
  private final javax.inject.Provider zenvazaUseCase;

  /**
   * Cast to FeatureFlaggedRatingPopupUseCase; argument 27.
   */
  private final javax.inject.Provider ratingUseCase;

  /**
   * Cast to SubUniverseStore; argument 28.
   */
  private final javax.inject.Provider legalProvider;

  /**
   * Cast to CoroutineDispatcher, not a scope object; argument 29.
   */
  private final javax.inject.Provider coroutineScope;

  /**
   * Cast to InAppMessagePresenter; argument 31, after the call-time mainHeaderViewModel at 30.
   */
  private final javax.inject.Provider toolbarProvider;

  /**
   * Cast to ResetExclusionUseCase; argument 32.
   */
  private final javax.inject.Provider exclusionWarningUseCase;

  /**
   * Cast to UpdateApdexMeasureUseCase; argument 33.
   */
  private final javax.inject.Provider jalveDorUseCase;

  /**
   * Cast to UpdateResourceUseCase; argument 34.
   */
  private final javax.inject.Provider jalveDorStateUseCase;

  /**
   * Cast to ClearResourcesUseCase; argument 35.
   */
  private final javax.inject.Provider jalveDorConfigUseCase;

  /**
   * Cast to SystemWrapper; argument 36.
   */
  private final javax.inject.Provider promoProvider;

  /**
   * Cast to LoginMetricsUseCase; argument 37.
   */
  private final javax.inject.Provider deepLinkProvider;

  /**
   * Cast to NotificationsEnabledChecker; argument 38, the last one.
   */
  private final javax.inject.Provider notificationUseCase;

  /**
   * Takes the providers in field order. Every parameter has the same raw type, so swapping two
   * still compiles and fails only at the cast in createPresenter. No provider is called or
   * null-checked here.
   */
  public MainPresenterFactory(javax.inject.Provider context, javax.inject.Provider missionManager,
      javax.inject.Provider getFeatureFlagUseCase, javax.inject.Provider observeFeatureFlagUseCase,
      javax.inject.Provider userBalanceUseCase, javax.inject.Provider userProvider, javax.inject.Provider winningsUseCase,
      javax.inject.Provider winningsDetailUseCase, javax.inject.Provider cashoutProvider, javax.inject.Provider oddsProvider,
      javax.inject.Provider paymentUseCase, javax.inject.Provider identityProvider, javax.inject.Provider exclusionUseCase,
      javax.inject.Provider registerViewModelFactory, javax.inject.Provider brisaVanUseCase,
      javax.inject.Provider userSessionProvider, javax.inject.Provider navigatorProvider, javax.inject.Provider routerProvider,
      javax.inject.Provider configProvider, javax.inject.Provider bottomBarProvider, javax.inject.Provider analyticsProvider,
      javax.inject.Provider zenvazaUseCase, javax.inject.Provider ratingUseCase, javax.inject.Provider legalProvider,
      javax.inject.Provider coroutineScope, javax.inject.Provider toolbarProvider, javax.inject.Provider exclusionWarningUseCase,
      javax.inject.Provider jalveDorUseCase, javax.inject.Provider jalveDorStateUseCase, javax.inject.Provider jalveDorConfigUseCase,
      javax.inject.Provider promoProvider, javax.inject.Provider deepLinkProvider, javax.inject.Provider notificationUseCase) {
    this.context = context;
    this.missionManager = missionManager;
    this.getFeatureFlagUseCase = getFeatureFlagUseCase;
    this.observeFeatureFlagUseCase = observeFeatureFlagUseCase;
    this.userBalanceUseCase = userBalanceUseCase;
    this.userProvider = userProvider;
    this.winningsUseCase = winningsUseCase;
    this.winningsDetailUseCase = winningsDetailUseCase;
    this.cashoutProvider = cashoutProvider;
    this.oddsProvider = oddsProvider;
    this.paymentUseCase = paymentUseCase;
    this.identityProvider = identityProvider;
    this.exclusionUseCase = exclusionUseCase;
    this.registerViewModelFactory = registerViewModelFactory;
    this.brisaVanUseCase = brisaVanUseCase;
    this.userSessionProvider = userSessionProvider;
    this.navigatorProvider = navigatorProvider;
    this.routerProvider = routerProvider;
    this.configProvider = configProvider;
    this.bottomBarProvider = bottomBarProvider;
    this.analyticsProvider = analyticsProvider;
    this.zenvazaUseCase = zenvazaUseCase;
    this.ratingUseCase = ratingUseCase;
    this.legalProvider = legalProvider;
    this.coroutineScope = coroutineScope;
    this.toolbarProvider = toolbarProvider;
    this.exclusionWarningUseCase = exclusionWarningUseCase;
    this.jalveDorUseCase = jalveDorUseCase;
    this.jalveDorStateUseCase = jalveDorStateUseCase;
    this.jalveDorConfigUseCase = jalveDorConfigUseCase;
    this.promoProvider = promoProvider;
    this.deepLinkProvider = deepLinkProvider;
    this.notificationUseCase = notificationUseCase;
  }

  /**
   * Same 33 parameters in the same order as the constructor, passed straight through.
   */
  public static MainPresenterFactory create(javax.inject.Provider context, javax.inject.Provider missionManager,
      javax.inject.Provider getFeatureFlagUseCase, javax.inject.Provider observeFeatureFlagUseCase,
      javax.inject.Provider userBalanceUseCase, javax.inject.Provider userProvider, javax.inject.Provider winningsUseCase,
      javax.inject.Provider winningsDetailUseCase, javax.inject.Provider cashoutProvider, javax.inject.Provider oddsProvider,
      javax.inject.Provider paymentUseCase, javax.inject.Provider identityProvider, javax.inject.Provider exclusionUseCase,
      javax.inject.Provider registerViewModelFactory, javax.inject.Provider brisaVanUseCase,
      javax.inject.Provider userSessionProvider, javax.inject.Provider navigatorProvider, javax.inject.Provider routerProvider,
      javax.inject.Provider configProvider, javax.inject.Provider bottomBarProvider, javax.inject.Provider analyticsProvider,
      javax.inject.Provider zenvazaUseCase, javax.inject.Provider ratingUseCase, javax.inject.Provider legalProvider,
      javax.inject.Provider coroutineScope, javax.inject.Provider toolbarProvider, javax.inject.Provider exclusionWarningUseCase,
      javax.inject.Provider jalveDorUseCase, javax.inject.Provider jalveDorStateUseCase, javax.inject.Provider jalveDorConfigUseCase,
      javax.inject.Provider promoProvider, javax.inject.Provider deepLinkProvider, javax.inject.Provider notificationUseCase) {
    return new MainPresenterFactory(context, missionManager, getFeatureFlagUseCase, observeFeatureFlagUseCase, userBalanceUseCase, userProvider, winningsUseCase, winningsDetailUseCase, cashoutProvider, oddsProvider, paymentUseCase, identityProvider, exclusionUseCase, registerViewModelFactory, brisaVanUseCase, userSessionProvider, navigatorProvider, routerProvider, configProvider, bottomBarProvider, analyticsProvider, zenvazaUseCase, ratingUseCase, legalProvider, coroutineScope, toolbarProvider, exclusionWarningUseCase, jalveDorUseCase, jalveDorStateUseCase, jalveDorConfigUseCase, promoProvider, deepLinkProvider, notificationUseCase);
  }

  /**
   * Positional bridge to the MainViewModel constructor. The five per-call values sit at positions
   * 14 (savedStateHandle), 21 (alriTorViewModel), 23 and 24 (the winnings banner and notification
   * view models) and 30 (mainHeaderViewModel) among the 38 arguments. Parameter names follow the
   * provider fields, not the types.
   */
  public static MainViewModel newInstance(Context context, MissionCoreManager missionManager,
      GetMeldaLioBlockingUseCase getFeatureFlagUseCase,
      ObserveMeldaLioRxUseCase observeFeatureFlagUseCase, BalanceManager userBalanceUseCase,
      SessionManager userProvider, ObserveWinningsCashoutUseCase winningsUseCase,
      ObserveWinningsCountUseCase winningsDetailUseCase, AuthRepository cashoutProvider,
      LoginFlagStore oddsProvider, ObservePaymentUpdates paymentUseCase,
      PushManager identityProvider, ObserveExclusionStatusUseCase exclusionUseCase,
      SavedStateHandle savedStateHandle, DestinationRelay registerViewModelFactory,
      FetchShareTokenUseCase brisaVanUseCase, GalsaVexStateSource userSessionProvider,
      GalsaVexSelectionsUpdater navigatorProvider, FastBetToggle routerProvider,
      JalveDorAnalytics configProvider, AlriTorViewModel alriTorViewModel,
      FastPelsaTroSource bottomBarProvider,
      WinningsBannerViewModel winningsBannerViewModel,
      WelritroNotificationViewModel welritroNotificationViewModel,
      ZenvazaNotificationCombiner analyticsProvider, ZenvazaClearUseCase zenvazaUseCase,
      FeatureFlaggedRatingPopupUseCase ratingUseCase, SubUniverseStore legalProvider,
      CoroutineDispatcher coroutineScope, MainHeaderViewModel mainHeaderViewModel,
      InAppMessagePresenter toolbarProvider, ResetExclusionUseCase exclusionWarningUseCase,
      UpdateApdexMeasureUseCase jalveDorUseCase, UpdateResourceUseCase jalveDorStateUseCase,
      ClearResourcesUseCase jalveDorConfigUseCase, SystemWrapper promoProvider,
      LoginMetricsUseCase deepLinkProvider, NotificationsEnabledChecker notificationUseCase) {
    // Every reference is passed on as given, with no check before MainViewModel receives it.
    return new MainViewModel(context, missionManager, getFeatureFlagUseCase, observeFeatureFlagUseCase, userBalanceUseCase, userProvider, winningsUseCase, winningsDetailUseCase, cashoutProvider, oddsProvider, paymentUseCase, identityProvider, exclusionUseCase, savedStateHandle, registerViewModelFactory, brisaVanUseCase, userSessionProvider, navigatorProvider, routerProvider, configProvider, alriTorViewModel, bottomBarProvider, winningsBannerViewModel, welritroNotificationViewModel, analyticsProvider, zenvazaUseCase, ratingUseCase, legalProvider, coroutineScope, mainHeaderViewModel, toolbarProvider, exclusionWarningUseCase, jalveDorUseCase, jalveDorStateUseCase, jalveDorConfigUseCase, promoProvider, deepLinkProvider, notificationUseCase);
  }

  /**
   * Resolves all 33 providers anew on each call, so whether two MainViewModels share a dependency
   * depends on each provider's own scoping. The five parameters pass through untouched.
   */
  public MainViewModel createPresenter(SavedStateHandle savedStateHandle,
      AlriTorViewModel alriTorViewModel, WinningsBannerViewModel winningsBannerViewModel,
      WelritroNotificationViewModel welritroNotificationViewModel,
      MainHeaderViewModel mainHeaderViewModel) {
    // Java evaluates these arguments left to right, so context.get() runs first and
    // notificationUseCase.get() last. If any get or cast throws, the providers after it are not
    // called and no MainViewModel is made.
    return newInstance((Context) context.get(), (MissionCoreManager) missionManager.get(),
        (GetMeldaLioBlockingUseCase) getFeatureFlagUseCase.get(),
        (ObserveMeldaLioRxUseCase) observeFeatureFlagUseCase.get(),
        (BalanceManager) userBalanceUseCase.get(), (SessionManager) userProvider.get(),
        (ObserveWinningsCashoutUseCase) winningsUseCase.get(),
        (ObserveWinningsCountUseCase) winningsDetailUseCase.get(),
        (AuthRepository) cashoutProvider.get(), (LoginFlagStore) oddsProvider.get(),
        (ObservePaymentUpdates) paymentUseCase.get(), (PushManager) identityProvider.get(),
        (ObserveExclusionStatusUseCase) exclusionUseCase.get(), savedStateHandle,
        (DestinationRelay) registerViewModelFactory.get(),
        (FetchShareTokenUseCase) brisaVanUseCase.get(),
        (GalsaVexStateSource) userSessionProvider.get(),
        (GalsaVexSelectionsUpdater) navigatorProvider.get(),
        (FastBetToggle) routerProvider.get(), (JalveDorAnalytics) configProvider.get(),
        alriTorViewModel, (FastPelsaTroSource) bottomBarProvider.get(),
        winningsBannerViewModel, welritroNotificationViewModel,
        (ZenvazaNotificationCombiner) analyticsProvider.get(), (ZenvazaClearUseCase) zenvazaUseCase.get(),
        (FeatureFlaggedRatingPopupUseCase) ratingUseCase.get(),
        (SubUniverseStore) legalProvider.get(), (CoroutineDispatcher) coroutineScope.get(), mainHeaderViewModel,
        (InAppMessagePresenter) toolbarProvider.get(),
        (ResetExclusionUseCase) exclusionWarningUseCase.get(),
        (UpdateApdexMeasureUseCase) jalveDorUseCase.get(),
        (UpdateResourceUseCase) jalveDorStateUseCase.get(),
        (ClearResourcesUseCase) jalveDorConfigUseCase.get(), (SystemWrapper) promoProvider.get(),
        (LoginMetricsUseCase) deepLinkProvider.get(),
        (NotificationsEnabledChecker) notificationUseCase.get());
  }
}
