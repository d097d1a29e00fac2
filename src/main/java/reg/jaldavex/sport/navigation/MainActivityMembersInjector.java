/*
 * Static setters that fill MainActivity's dependency fields from outside the class. Each of the 26
 * methods assigns its one argument to a different field. Because of that they can run in any
 * order, a repeat call just overwrites, and none checks for null. The assignments are direct, so
 * every target field has to stay visible from this package, which MainActivity shares.
 */
package reg.jaldavex.sport.navigation;

import app.bets.viewmodel.EvreTixViewModel;
import app.galsavex.header.GalsaVexHeaderPresenter;
import galsavex.GalsaVexNavigator;
import com.jaldavex.feature.alritor.ui.AlriTorViewModel;
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel;
import com.jaldavex.feature.galsavex.ui.pelmevo.PelmeVoViewModel;
import com.jaldavex.feature.galsavex.ui.fastbet.FastBetViewModel;
import com.jaldavex.feature.galsavex.ui.multiple.GalsaVexMultipleViewModel;
import com.jaldavex.feature.galsavex.ui.single.GalsaVexSingleViewModel;
import com.jaldavex.feature.galsavex.ui.system.GalsaVexSystemViewModel;
import com.jaldavex.feature.rating.ui.RatingPromptController;
import com.jaldavex.feature.zenvaza.ui.notification.WelritroNotificationViewModel;
import com.jaldavex.feature.winnings.ui.banner.WinningsBannerViewModel;
import com.jaldavex.toolbar.MainHeaderViewModel;
import com.jaldavex.toolbar.ToolbarNavigator;
import deeplink.DeeplinkNavigator;
import app.missions.MissionsAnalytics;
import app.orientation.OrientationViewModel;
import app.format.PermissionChecker;
import ratingregulation.RatingRegulationBehavior;
import reg.jaldavex.sport.features.bottombar.BottomBarViewModel;
import update2.UpdateViewModel;

public abstract class MainActivityMembersInjector {
  /**
   * AlriTorViewModel, the type this factory names, is also one of the five values that
   * MainViewModel.Factory.create takes.
   */
  public static void injectAlriTorListener(MainActivity mainActivity,
      AlriTorViewModel.Factory factory) {
    mainActivity.alriTorViewModelFactory = factory;
  }

  /**
   * The parameter is a Dependencies object, yet it lands in the field named
   * evreTixViewModelFactory. Callers must pass that exact type.
   */
  public static void injectOddsFormatter(MainActivity mainActivity,
      EvreTixViewModel.Dependencies dependencies) {
    mainActivity.evreTixViewModelFactory = dependencies;
  }

  /**
   * The presenter factory lands in the field galsaVexHeaderViewModelFactory.
   */
  public static void injectSlipHolder(MainActivity mainActivity,
      GalsaVexHeaderPresenter.Factory factory) {
    mainActivity.galsaVexHeaderViewModelFactory = factory;
  }

  /**
   * The multiple, single, system and plain GalsaVex view-model factories each have their own
   * field, so setting one never touches the others.
   */
  public static void injectMultipleSlipListener(MainActivity mainActivity,
      GalsaVexMultipleViewModel.GalsaVexMultipleViewModelFactory galsaVexMultipleViewModelFactory) {
    mainActivity.galsaVexMultipleViewModelFactory = galsaVexMultipleViewModelFactory;
  }

  /**
   * Fills galsaVexNavigator; nothing else in this class writes that field.
   */
  public static void injectAnalyticsTracker(MainActivity mainActivity,
      GalsaVexNavigator galsaVexNavigator) {
    mainActivity.galsaVexNavigator = galsaVexNavigator;
  }

  public static void injectSingleSlipListener(MainActivity mainActivity,
      GalsaVexSingleViewModel.GalsaVexSingleViewModelFactory galsaVexSingleViewModelFactory) {
    mainActivity.galsaVexSingleViewModelFactory = galsaVexSingleViewModelFactory;
  }

  public static void injectSystemSlipListener(MainActivity mainActivity,
      GalsaVexSystemViewModel.Factory factory) {
    mainActivity.galsaVexSystemViewModelFactory = factory;
  }

  public static void injectFastBetListener(MainActivity mainActivity,
      GalsaVexViewModel.Factory factory) {
    mainActivity.galsaVexViewModelFactory = factory;
  }

  public static void injectBottomBarListener(MainActivity mainActivity,
      BottomBarViewModel.Factory factory) {
    mainActivity.bottomBarViewModelFactory = factory;
  }

  /**
   * The MissionsAnalytics value goes to challengeMelsaTraAnalyticsManager, whose declared type
   * must accept a MissionsAnalytics for this to compile.
   */
  public static void injectPushNotifier(MainActivity mainActivity,
      MissionsAnalytics missionsAnalytics) {
    mainActivity.challengeMelsaTraAnalyticsManager = missionsAnalytics;
  }

  /**
   * DeeplinkNavigator is the same type SecondaryNavigationFactory passes to each
   * InAppMessageRouter it builds.
   */
  public static void injectLocalizer(MainActivity mainActivity,
      DeeplinkNavigator deeplinkNavigator) {
    mainActivity.deeplinkNavigator = deeplinkNavigator;
  }

  public static void injectPelmeVoListener(MainActivity mainActivity,
      PelmeVoViewModel.Factory factory) {
    mainActivity.pelmeVoViewModelFactory = factory;
  }

  /**
   * This factory goes to fastBetViewModelFactory, a field apart from the galsaVexViewModelFactory
   * that injectFastBetListener fills.
   */
  public static void injectFastBetNavigator(MainActivity mainActivity,
      FastBetViewModel.Factory factory) {
    mainActivity.fastBetViewModelFactory = factory;
  }

  /**
   * MainHeaderViewModel is also the last of the values that MainViewModel.Factory.create takes.
   */
  public static void injectToolbarListener(MainActivity mainActivity,
      MainHeaderViewModel.MainHeaderViewModelFactory mainHeaderViewModelFactory) {
    mainActivity.mainHeaderViewModelFactory = mainHeaderViewModelFactory;
  }

  /**
   * LazyMainPresenterFactory implements MainViewModel.Factory, so the adapter from its
   * createProvider fits this field.
   */
  public static void injectLoginNavigator(MainActivity mainActivity,
      MainViewModel.Factory factory) {
    mainActivity.mainViewModelFactory = factory;
  }

  /**
   * Must receive the JaldavexNavigator type built by RouterFactory. Any other type does not compile
   * against this field.
   */
  public static void injectRouter(MainActivity mainActivity,
      JaldavexNavigator jaldavexNavigator) {
    mainActivity.navigator = jaldavexNavigator;
  }

  public static void injectSlipNavigator(MainActivity mainActivity,
      OrientationViewModel.OrientationViewModelFactory orientationViewModelFactory) {
    mainActivity.orientationViewModelFactory = orientationViewModelFactory;
  }

  /**
   * Writes permissionHelper; the field's declared type must accept a PermissionChecker or the
   * assignment does not compile.
   */
  public static void injectMenuNavigator(MainActivity mainActivity,
      PermissionChecker permissionChecker) {
    mainActivity.permissionHelper = permissionChecker;
  }

  public static void injectRatingListener(MainActivity mainActivity,
      RatingPromptController ratingPromptController) {
    mainActivity.ratingDialog = ratingPromptController;
  }

  public static void injectZenvazaListener(MainActivity mainActivity,
      RatingRegulationBehavior ratingRegulationBehavior) {
    mainActivity.ratingRegulationBehavior = ratingRegulationBehavior;
  }

  /**
   * ZenvazaNavigator, like JaldavexNavigator and DynamicShortcutsPublisher, has no import here, so
   * it resolves within this package.
   */
  public static void injectHomeNavigator(MainActivity mainActivity,
      ZenvazaNavigator zenvazaNavigator) {
    mainActivity.zenvazaNavigator = zenvazaNavigator;
  }

  /**
   * WelritroNotificationViewModel is one of the values MainViewModel.Factory.create takes; its
   * factory is stored under zenvazaNotificationViewModelFactory.
   */
  public static void injectZenvazaNotificationListener(MainActivity mainActivity,
      WelritroNotificationViewModel.Factory factory) {
    mainActivity.zenvazaNotificationViewModelFactory = factory;
  }

  public static void injectDeepLinkRouter(MainActivity mainActivity,
      DynamicShortcutsPublisher dynamicShortcutsPublisher) {
    mainActivity.shortcutManagerHelper = dynamicShortcutsPublisher;
  }

  public static void injectPromoNavigator(MainActivity mainActivity,
      ToolbarNavigator toolbarNavigator) {
    mainActivity.toolbarNavigator = toolbarNavigator;
  }

  /**
   * A UpdateViewModel.Contract, not a factory type, is what updateActivityViewModelFactory
   * receives, so the field type must accept Contract.
   */
  public static void injectDialogPresenter(MainActivity mainActivity,
      UpdateViewModel.Contract contract) {
    mainActivity.updateActivityViewModelFactory = contract;
  }

  /**
   * WinningsBannerViewModel is another of the values MainViewModel.Factory.create takes; its
   * factory lands in winningsNotificationBannerViewModelFactory.
   */
  public static void injectWinningsBannerListener(MainActivity mainActivity,
      WinningsBannerViewModel.WinningsBannerViewModelFactory winningsBannerViewModelFactory) {
    mainActivity.winningsNotificationBannerViewModelFactory = winningsBannerViewModelFactory;
  }
}
