package reg.jaldavex.sport.di;

import account.AccountComponent;
import admin.AdminComponent;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import build.constants.AppBuildMode;
import build.constants.AppRegulation;
import attribution.AppsFlyerApi;
import app.analytics.AppsFlyerDataProvider;
import base.BaseComponent;
import chat.ChatComponent;
import com.jaldavex.feature.bettutorial.ui.TutorialFirstBetInjector;
import com.jaldavex.feature.settings.domain.usecase.GetNightModeUseCase;
import com.jaldavex.feature.evleza.ui.EvleZaScreenComponent;
import com.jaldavex.rox.RoxManager;
import com.jaldavex.feature.register.domain.RegisterPresenter;
import localization.SiteCodeRepository;
import sessionstore.SessionStore;
import common.CommonComponent;
import configuration.ConfigPresenter;
import app.consent.ConsentManager;
import contentcenter.ContentCenterComponent;
import app.format.CurrencyManager;
import dashboard.ActivityDashboardComponent;
import data.DataComponent;
import declarations.AppComponentDeclarations;
import deeplink.DeeplinkComponent;
import digest.DigestComponent;
import documents.DocumentsComponent;
import domain.DomainComponent;
import feature.FeatureComponent;
import com.jaldavex.sdk.lifecycle.AppForegroundObserver;
import app.forgotpassword.di.ForgotPasswordComponent;
import fragment.FragmentComponent;
import app.registration.FraudBlackboxProvider;
import zennoza.ZennozaScreen;
import host.HostComponent;
import app.inappmessage3.InAppMessageActivityInjector;
import inject.InjectComponent;
import injection.InjectionComponent;
import injector.InjectorComponent;
import limits.LimitsComponent;
import error.logging.ErrorReporter;
import error.logging.RemoteLogger;
import login.LoginComponent;
import reg.jaldavex.sport.di.MenuProvider;
import app.network.client.NetworkClientSetup;
import notification.injection.NotificationInjector;
import repository.NotificationPreferencesRepository;
import offer.di.OfferInjector;
import app.injection.OnboardingListener;
import app.acquisition.PartnerAcquisitionHandler;
import payment.PaymentComponent;
import galranor.GalraNorComponent;
import poker.PokerComponent;
import promocode.PromocodeUi;
import push.PushManager;
import app.rating.RatingListener;
import referral.injection.ReferralInjector;
import reg.jaldavex.sport.application.ApplicationInitializer;
import reg.jaldavex.sport.core.AppInitializer;
import reg.jaldavex.sport.core.LoginInfoLogger;
import reward2.RewardWheelSource;
import screen.ScreenComponent;
import sdk.SdkComponent;
import search.SearchComponent;
import serverstate.ServerStateComponent;
import service.ServiceComponent;
import app.session2.SessionManager;
import app.settings3.SettingsRouter;
import shared.SharedComponent;
import brisavan.BrisaVanComponent;
import snackbar.SnackbarComponent;
import splash.SplashComponent;
import com.jaldavex.feature.splash.ui.di.SplashInjector;
import app.consent2.ConsentDialogFragment;
import sport.SportComponent;
import streaming.StreamingComponent;
import app.resources.StyleHolder;
import toolbar.ToolbarComponent;
import app.config3.DatadogInitializer;
import tutorial.TutorialStore;
import ui.UiComponent;
import update.UpdateComponent;
import view.ViewComponent;
import winnings.WinningsComponent;

import java.util.Set;

/**
 * Dagger component to declare all injectable entities needed in the app
 */
public interface AppComponent
    extends SportComponent, PokerComponent, MainInjector, RatingListener,
    InAppMessageActivityInjector, SdkComponent, LoginComponent, DigestComponent, InjectorComponent,
    SharedComponent, LimitsComponent, AccountComponent, DocumentsComponent, StreamingComponent,
    BaseComponent, OnboardingListener, ToolbarComponent, GalraNorComponent, OfferInjector,
    ContentCenterComponent, ServerStateComponent, CommonComponent, SettingsRouter,
    PaymentComponent, WinningsComponent, UpdateComponent, ReferralInjector,
    DataComponent, AdminComponent, PromocodeUi, UiComponent, FragmentComponent, ServiceComponent,
    SplashComponent, DomainComponent, BrisaVanComponent, AppComponentDeclarations,
    ScreenComponent, ViewComponent, TutorialFirstBetInjector, ForgotPasswordComponent, HostComponent,
    FeatureComponent, ActivityDashboardComponent, NotificationInjector, InjectionComponent,
    InjectComponent, SnackbarComponent, DeeplinkComponent, RewardWheelSource, SearchComponent,
    ChatComponent, ZennozaScreen, StyleHolder, EvleZaScreenComponent, SplashInjector,
    messaging.MessagingComponent, notifications.NotificationsComponent, settings.SettingsComponent,
    history.HistoryComponent, offer.OfferComponent, competitions.CompetitionsComponent,
    camera.CameraComponent,
    missions.MissionsComponent, inappmessage.InAppMessageComponent,
    com.jaldavex.feature.bettutorial.ui.BetTutorialComponent, kyc.KycComponent,
    activitydashboard.ActivityDashboardComponent, analytics.AnalyticsComponent,
    livescore.LiveScoreComponent, onboarding.OnboardingComponent, events.EventsComponent,
    promocode.PromoCodeComponent, challenges.ChallengesComponent, jalvedor.JalveDorComponent,
    referral.injection.ReferralComponent, icje.IcjeComponent, evtavio.EvtaVioComponent,
    reg.jaldavex.sport.di.ActivityComponent, bonus.BonusComponent, wallet.WalletComponent,
    favorites.FavoritesComponent, style.StyleComponent, pelladex.PellaDexComponent,
    profile.ProfileComponent, rating.RatingComponent, gamification.GamificationComponent,
    tracking.TrackingComponent, matchcenter.MatchCenterComponent, cashout.CashoutComponent,
    rewardwheel.RewardWheelComponent, toolbarinjection.TitleHeaderInjector,
    toolbarinjection.MainHeaderInjector, injection2.AppComponent,
    injection.PersonalInformationInjector, app.search.di.SearchInjector, injection.AppInjector,
    sportdi.SportComponent, injection.ConsentComponent, app.inject.Injector,
    app.injector2.DialogInjector, galsavex.ui.banner.ZenvazaComponent, snackbar.di.SnackbarInjector {

  /**
   * These provision methods expose graph bindings to code that is not itself injected. Dagger
   * rejects the component at compile time if a returned type has no binding, so removing a binding
   * means removing its accessor too. The Application registers every callback of this set.
   */
  Set<Application.ActivityLifecycleCallbacks> activityLifecycleCallbacks();

  PushManager getPushManager();

  AppForegroundObserver getAppForegroundObserver();

  /**
   * Registered by the Application on its own, besides the set above.
   */
  Application.ActivityLifecycleCallbacks getActivityLifecycleCallback();

  SessionStore getSessionStore();

  /**
   * The site code store: the AppsFlyer conversion listener reads the site code from it.
   */
  SiteCodeRepository getSettingsStore();

  AppsFlyerApi getAppsFlyerApi();

  AppsFlyerDataProvider getAppsFlyerDataProvider();

  /**
   * This is the same AppRegulation type that several factories in this package take as input to
   * derive a tier, a flag, a consent list and stakes.
   */
  AppRegulation getAppRegulation();

  FraudBlackboxProvider getFraudBlackboxProvider();

  RoxManager getRoxManager();

  RegisterPresenter getRegisterPresenter();

  /** The missions' core state, for the legacy bottom bar and the older missions' rules dialog. */
  com.jaldavex.mission.manager.MissionCoreManager missionCoreManager();

  /** The user's last winnings, for the older winnings screen (cj winnings). */
  com.jaldavex.feature.winnings.domain.usecase.GetWinningsSummaryUseCase getWinningsSummaryUseCase();

  /** The view models of a sport's all-offer page (alloffer.sport). */
  alloffer.sport.AllOfferSportViewModel.Factory allOfferViewModelFactory();

  RemoteLogger getRemoteLogger();

  PartnerAcquisitionHandler getPartnerAcquisitionHandler();

  AppBuildMode getAppBuildMode();

  NotificationPreferencesRepository getNotificationPreferencesRepository();

  /**
   * The app's analytics tracker: the Application registers itself with it at startup.
   */
  analytics7.AnalyticsTracker getAnalyticsTracker();

  /**
   * The in-app message pop-ups: the Application registers it for the activity lifecycle, and the
   * main screen tells it which screen is shown.
   */
  app.inappmessage4.InAppMessagePresenter getPopupManager();

  GetNightModeUseCase getNightModeUseCase();

  CurrencyManager getCurrencyManager();

  ErrorReporter getExceptionLogger();

  SessionManager getSessionManager();

  ConsentManager getConsentManager();

  MenuProvider getMenuProvider();

  AppInitializer getColorInitializer();

  LoginInfoLogger getLoginInfoLogger();

  DatadogInitializer getDatadogInitializer();

  /**
   * The initializers exposed here are plain accessors. The component itself neither orders nor
   * runs them, so startup code has to call each one explicitly.
   */
  ApplicationInitializer getApplicationInitializer();

  TutorialStore getTutorialStore();

  ConfigPresenter getConfigPresenter();

  NetworkClientSetup getNetworkClientSetup();

  /**
   * The push service refreshes the user and the messages through these when a push arrives.
   */
  com.jaldavex.user.SessionManager userManager();

  app.melsatra.InAppMessagesProvider messagesManager();

  /**
   * What the legacy sport screens' injector (reg.jaldavex.sport.di.LegacySportInjector) builds
   * their members from.
   */
  balance.BalanceManager balanceManager();

  reg.jaldavex.sport.navigation.JaldavexNavigator jaldavexNavigator();

  app.notification.AppNotificationManager appNotificationManager();

  analytics7.AnalyticsDispatcher analyticsDispatcher();

  com.jaldavex.feature.evtavio.domain.EvtaVioCountUseCase evtaVioCountUseCase();

  com.jaldavex.user.CredentialsStorage credentialsStorage();

  feature.tutorial.regulation.TutorialAvailability tutorialAvailability();

  /**
   * The REST client the legacy modules' services are created from.
   */
  retrofit2.Retrofit retrofit();

  /**
   * Fills the consent dialog's injected members.
   */
  void inject(ConsentDialogFragment fragment);

  /**
   * ExtendedAppComponent.Factory inherits this method, so changing the create parameters changes
   * both factories. Both arguments are Android platform objects and have to exist before the graph
   * is built.
   */
  interface Factory {

    /**
     * Create AppComponent implementation instance
     */
    AppComponent create(ContentResolver contentResolver,
        Context context);
  }
}
