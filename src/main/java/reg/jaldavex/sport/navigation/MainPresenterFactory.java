package reg.jaldavex.sport.navigation;

import android.content.Context;
import androidx.lifecycle.i0_2;
import app.network2.AuthRepository;
import balance.BalanceManager;
import app.elrevia.JalveDorAnalytics;
import betting.slip.GalsaVexClearer;
import betting.slip.GalsaVexSelectionsUpdater;
import betting.slip.GalsaVexStateSource;
import betting.slip.GalsaVexStreamSource;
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
import kotlinx.coroutines.k0_2;
import app.login.metrics.LoginMetricsUseCase;
import app.loginstate.LoginFlagStore;
import app.platform.SystemWrapper;
import push.PushManager;
import app.usecase.ClearResourcesUseCase;
import app.usecase.UpdateApdexMeasureUseCase;
import app.usecase.UpdateResourceUseCase;
import zalsavel.ZenvazaNotificationCombiner;
import app.sport.SubUniverseStore;

/**
 * Holds 33 stored values and builds a MainViewModel from them plus five per-call arguments. Those
 * five are never stored.
 */
public final class MainPresenterFactory {
  private final vq0.a_2 context;

  private final vq0.a_2 missionManager;

  private final vq0.a_2 getFeatureFlagUseCase;

  private final vq0.a_2 observeFeatureFlagUseCase;

  private final vq0.a_2 userBalanceUseCase;

  private final vq0.a_2 userProvider;

  private final vq0.a_2 winningsUseCase;

  private final vq0.a_2 winningsDetailUseCase;

  private final vq0.a_2 cashoutProvider;

  private final vq0.a_2 oddsProvider;

  private final vq0.a_2 paymentUseCase;

  private final vq0.a_2 identityProvider;

  private final vq0.a_2 exclusionUseCase;

  private final vq0.a_2 registerViewModelFactory;

  private final vq0.a_2 brisaVanUseCase;

  private final vq0.a_2 userSessionProvider;

  private final vq0.a_2 navigatorProvider;

  private final vq0.a_2 routerProvider;

  private final vq0.a_2 configProvider;

  private final vq0.a_2 bottomBarProvider;

  private final vq0.a_2 analyticsProvider;

  private final vq0.a_2 zenvazaUseCase;

  private final vq0.a_2 ratingUseCase;

  private final vq0.a_2 legalProvider;

  private final vq0.a_2 coroutineScope;

  private final vq0.a_2 toolbarProvider;

  private final vq0.a_2 exclusionWarningUseCase;

  private final vq0.a_2 jalveDorUseCase;

  private final vq0.a_2 jalveDorStateUseCase;

  private final vq0.a_2 jalveDorConfigUseCase;

  private final vq0.a_2 promoProvider;

  private final vq0.a_2 deepLinkProvider;

  private final vq0.a_2 notificationUseCase;

  /**
   * All 33 parameters share one type, so the compiler cannot catch a swapped pair. Each value's
   * real type is fixed only by its cast in createPresenter.
   */
  public MainPresenterFactory(vq0.a_2 context, vq0.a_2 missionManager,
      vq0.a_2 getFeatureFlagUseCase, vq0.a_2 observeFeatureFlagUseCase,
      vq0.a_2 userBalanceUseCase, vq0.a_2 userProvider, vq0.a_2 winningsUseCase,
      vq0.a_2 winningsDetailUseCase, vq0.a_2 cashoutProvider, vq0.a_2 oddsProvider,
      vq0.a_2 paymentUseCase, vq0.a_2 identityProvider, vq0.a_2 exclusionUseCase,
      vq0.a_2 registerViewModelFactory, vq0.a_2 brisaVanUseCase,
      vq0.a_2 userSessionProvider, vq0.a_2 navigatorProvider, vq0.a_2 routerProvider,
      vq0.a_2 configProvider, vq0.a_2 bottomBarProvider, vq0.a_2 analyticsProvider,
      vq0.a_2 zenvazaUseCase, vq0.a_2 ratingUseCase, vq0.a_2 legalProvider,
      vq0.a_2 coroutineScope, vq0.a_2 toolbarProvider, vq0.a_2 exclusionWarningUseCase,
      vq0.a_2 jalveDorUseCase, vq0.a_2 jalveDorStateUseCase, vq0.a_2 jalveDorConfigUseCase,
      vq0.a_2 promoProvider, vq0.a_2 deepLinkProvider, vq0.a_2 notificationUseCase) {
    // The field name does not show the type it must yield. For example, cashoutProvider must yield
    // an AuthRepository and oddsProvider a LoginFlagStore.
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
   * Passes all 33 arguments positionally into the constructor, so this list and the constructor's
   * must keep the same order.
   */
  public static MainPresenterFactory create(vq0.a_2 context, vq0.a_2 missionManager,
      vq0.a_2 getFeatureFlagUseCase, vq0.a_2 observeFeatureFlagUseCase,
      vq0.a_2 userBalanceUseCase, vq0.a_2 userProvider, vq0.a_2 winningsUseCase,
      vq0.a_2 winningsDetailUseCase, vq0.a_2 cashoutProvider, vq0.a_2 oddsProvider,
      vq0.a_2 paymentUseCase, vq0.a_2 identityProvider, vq0.a_2 exclusionUseCase,
      vq0.a_2 registerViewModelFactory, vq0.a_2 brisaVanUseCase,
      vq0.a_2 userSessionProvider, vq0.a_2 navigatorProvider, vq0.a_2 routerProvider,
      vq0.a_2 configProvider, vq0.a_2 bottomBarProvider, vq0.a_2 analyticsProvider,
      vq0.a_2 zenvazaUseCase, vq0.a_2 ratingUseCase, vq0.a_2 legalProvider,
      vq0.a_2 coroutineScope, vq0.a_2 toolbarProvider, vq0.a_2 exclusionWarningUseCase,
      vq0.a_2 jalveDorUseCase, vq0.a_2 jalveDorStateUseCase, vq0.a_2 jalveDorConfigUseCase,
      vq0.a_2 promoProvider, vq0.a_2 deepLinkProvider, vq0.a_2 notificationUseCase) {
    // Adding a dependency means extending the constructor, this call, the field list, and the
    // matching cast in createPresenter together.
    return new MainPresenterFactory(context, missionManager, getFeatureFlagUseCase, observeFeatureFlagUseCase, userBalanceUseCase, userProvider, winningsUseCase, winningsDetailUseCase, cashoutProvider, oddsProvider, paymentUseCase, identityProvider, exclusionUseCase, registerViewModelFactory, brisaVanUseCase, userSessionProvider, navigatorProvider, routerProvider, configProvider, bottomBarProvider, analyticsProvider, zenvazaUseCase, ratingUseCase, legalProvider, coroutineScope, toolbarProvider, exclusionWarningUseCase, jalveDorUseCase, jalveDorStateUseCase, jalveDorConfigUseCase, promoProvider, deepLinkProvider, notificationUseCase);
  }

  /**
   * Takes 38 arguments: the 33 stored dependencies plus savedStateHandle and four view models
   * supplied per call.
   */
  public static MainViewModel newInstance(Context context, MissionCoreManager missionManager,
      GetMeldaLioBlockingUseCase getFeatureFlagUseCase,
      ObserveMeldaLioRxUseCase observeFeatureFlagUseCase, BalanceManager userBalanceUseCase,
      SessionManager userProvider, ObserveWinningsCashoutUseCase winningsUseCase,
      ObserveWinningsCountUseCase winningsDetailUseCase, AuthRepository cashoutProvider,
      LoginFlagStore oddsProvider, ObservePaymentUpdates paymentUseCase,
      PushManager identityProvider, ObserveExclusionStatusUseCase exclusionUseCase,
      i0_2 savedStateHandle, DestinationRelay registerViewModelFactory,
      FetchShareTokenUseCase brisaVanUseCase, GalsaVexStateSource userSessionProvider,
      GalsaVexSelectionsUpdater navigatorProvider, GalsaVexClearer routerProvider,
      JalveDorAnalytics configProvider, AlriTorViewModel alriTorViewModel,
      GalsaVexStreamSource bottomBarProvider,
      WinningsBannerViewModel winningsBannerViewModel,
      WelritroNotificationViewModel welritroNotificationViewModel,
      ZenvazaNotificationCombiner analyticsProvider, ZenvazaClearUseCase zenvazaUseCase,
      FeatureFlaggedRatingPopupUseCase ratingUseCase, SubUniverseStore legalProvider,
      k0_2 coroutineScope, MainHeaderViewModel mainHeaderViewModel,
      InAppMessagePresenter toolbarProvider, ResetExclusionUseCase exclusionWarningUseCase,
      UpdateApdexMeasureUseCase jalveDorUseCase, UpdateResourceUseCase jalveDorStateUseCase,
      ClearResourcesUseCase jalveDorConfigUseCase, SystemWrapper promoProvider,
      LoginMetricsUseCase deepLinkProvider, NotificationsEnabledChecker notificationUseCase) {
    // Order must match MainViewModel's constructor. The per-call arguments sit at positions 14,
    // 21, 23, 24 and 30, between stored ones.
    return new MainViewModel(context, missionManager, getFeatureFlagUseCase, observeFeatureFlagUseCase, userBalanceUseCase, userProvider, winningsUseCase, winningsDetailUseCase, cashoutProvider, oddsProvider, paymentUseCase, identityProvider, exclusionUseCase, savedStateHandle, registerViewModelFactory, brisaVanUseCase, userSessionProvider, navigatorProvider, routerProvider, configProvider, alriTorViewModel, bottomBarProvider, winningsBannerViewModel, welritroNotificationViewModel, analyticsProvider, zenvazaUseCase, ratingUseCase, legalProvider, coroutineScope, mainHeaderViewModel, toolbarProvider, exclusionWarningUseCase, jalveDorUseCase, jalveDorStateUseCase, jalveDorConfigUseCase, promoProvider, deepLinkProvider, notificationUseCase);
  }

  /**
   * Each call invokes get() on all 33 stored values before building. A ClassCastException from any
   * cast aborts the whole build.
   */
  public MainViewModel createPresenter(i0_2 savedStateHandle,
      AlriTorViewModel alriTorViewModel, WinningsBannerViewModel winningsBannerViewModel,
      WelritroNotificationViewModel welritroNotificationViewModel,
      MainHeaderViewModel mainHeaderViewModel) {
    // savedStateHandle and the four view models come from the caller. Only the other arguments are
    // read from fields.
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
        (GalsaVexClearer) routerProvider.get(), (JalveDorAnalytics) configProvider.get(),
        alriTorViewModel, (GalsaVexStreamSource) bottomBarProvider.get(),
        winningsBannerViewModel, welritroNotificationViewModel,
        (ZenvazaNotificationCombiner) analyticsProvider.get(), (ZenvazaClearUseCase) zenvazaUseCase.get(),
        (FeatureFlaggedRatingPopupUseCase) ratingUseCase.get(),
        (SubUniverseStore) legalProvider.get(), (k0_2) coroutineScope.get(), mainHeaderViewModel,
        (InAppMessagePresenter) toolbarProvider.get(),
        (ResetExclusionUseCase) exclusionWarningUseCase.get(),
        (UpdateApdexMeasureUseCase) jalveDorUseCase.get(),
        (UpdateResourceUseCase) jalveDorStateUseCase.get(),
        (ClearResourcesUseCase) jalveDorConfigUseCase.get(), (SystemWrapper) promoProvider.get(),
        (LoginMetricsUseCase) deepLinkProvider.get(),
        (NotificationsEnabledChecker) notificationUseCase.get());
  }
}
