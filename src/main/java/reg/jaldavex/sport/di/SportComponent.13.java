package reg.jaldavex.sport.di;

import android.content.ContentResolver;
import android.content.Context;
import com.jaldavex.account.features.exclusion.ui.AccountExclusionViewModel;
import com.jaldavex.account.features.exclusion.ui.TemporaryExclusionActivity;
import com.jaldavex.account.features.exclusion.ui.TemporaryExclusionActivityInjector;
import com.jaldavex.androidsportmodule.features.chatbot.ChatbotWebActivity;
import com.jaldavex.androidsportmodule.features.notificationweb.NotificationWebActivity;
import com.jaldavex.androidsportmodule.features.paymentmethods.PaymentMethodsActivity;
import com.jaldavex.androidsportmodule.features.transactions.TransactionsActivity;
import com.jaldavex.camera.takepicture.TakePictureActivity;
import com.jaldavex.camera.ui.permissions.PermissionsFragment;
import com.jaldavex.feature.bettutorial.ui.TutorialFirstBetActivity;
import com.jaldavex.feature.chat.ui.ChatActivity;
import com.jaldavex.feature.contentcenter.ui.ContentCenterActivity;
import com.jaldavex.feature.notification.ui.onboarding.NotificationOnboardingActivity;
import com.jaldavex.feature.notification.ui.preferences.NotificationPreferencesActivity;
import com.jaldavex.feature.payment.ui.deposit.DepositActivity;
import com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationActivity;
import com.jaldavex.feature.splash.ui.error.SplashErrorActivity;
import com.jaldavex.feature.splash.ui.notsupported.NotSupportedVersionActivity;
import com.jaldavex.inappmessage.ui.elmemex.ElmeMexDepositFullscreenActivity;
import com.jaldavex.inappmessage.ui.elmemex.ElmeMexImmediateFullscreenActivity;
import com.jaldavex.inappmessage.ui.welcomeofferpt.CyroVanPTFullscreenActivity;
import com.jaldavex.offer.banner.ui.velrira.BonusVelriRaActivity;
import com.jaldavex.streaming.service.StreamingMediaPlayerService;
import com.jaldavex.toolbar.HeaderViewModel;
import com.jaldavex.toolbar.MainHeaderViewModel;
import com.jaldavex.toolbar.TitleHeader;
import com.jaldavex.toolbar.TitleHeaderViewModelBinder;
import com.jaldavex.update.ui.NotAvailableUpdateActivity;
import com.jaldavex.update.ui.OptionalUpdateActivity;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import reg.jaldavex.sport.features.tutorial.firstbet.popin.TutorialFirstBetPopInActivity;

/**
 * Entry point for the sport app's dependency graph. The outer class only hosts the factory and the
 * implementation and holds no state of its own.
 */
public abstract class SportComponent {

    /**
     * The only way to build SportComponentImpl shown here. The resolver and context are the two
     * runtime values the graph cannot make itself; everything else comes from the modules passed
     * in.
     */
    private static final class ComponentFactory implements ExtendedAppComponent.Factory {
        @Override
        public ExtendedAppComponent create(ContentResolver resolver, Context appContext) {
            // Null checks run before anything is built, so a null resolver or context fails here
            // with NullPointerException instead of later inside some injection.
            Preconditions.checkNotNull(resolver);
            Preconditions.checkNotNull(appContext);
            // A fresh AppModule, BettingDependencies, Di3Module and SearchModule are built on
            // every create call, so two calls yield two independent graphs. Anything a provider
            // keeps per component is then duplicated, and the app should create this component
            // once and hold on to it.
            return new SportComponentImpl(new app.di5.AppModule(), new app.betting.di.BettingDependencies(),
                    new thirdparty.Di3Module(), new app.search.di.SearchModule(), resolver, appContext);
        }
    }

    /**
     * Holds the whole object graph for one ExtendedAppComponent. Every Provider field is a raw
     * type, so each get() result is cast at the point of use. A cast that does not match what the
     * provider yields fails with ClassCastException only when that screen is injected, not at
     * build time. Check the cast whenever a provider's binding changes.
     */
    private static final class SportComponentImpl implements ExtendedAppComponent {
        private Provider ratingViewModelFactoryProvider;
        private Provider elmeMexImmediateViewModelFactoryProvider;
        private Provider personalInformationViewModelFactoryProvider;
        private Provider ratingFeedbackViewModelFactoryProvider;
        private Provider footerViewModelFactoryProvider;
        private Provider optionalUpdateViewModelFactoryProvider;
        private Provider userManagerProvider;
        private Provider ratingRepositoryProvider;
        private Provider accountProvider;
        private Provider splashErrorViewModelFactoryProvider;
        private Provider pipManagerProvider;
        private Provider notificationPreferencesViewModelFactoryProvider;
        private Provider simpleHeaderViewModelFactoryProvider;
        private Provider analyticsProvider;
        private Provider appConfigProvider;
        private Provider cyroVanPTViewModelFactoryProvider;
        private Provider popularStepViewModelFactoryProvider;
        private Provider authenticationProvider;
        private Provider evtaVioStepViewModelFactoryProvider;
        private Provider notificationOnboardingViewModelFactoryProvider;
        private Provider balanceProvider;
        private Provider jalvedorProvider;
        private Provider takePictureViewModelFactoryProvider;
        private Provider notSupportedVersionViewModelFactoryProvider;
        private Provider paymentSdkLauncherProvider;
        private Provider accountExclusionViewModelFactoryProvider;
        private Provider permissionsViewModelFactoryProvider;
        private Provider bonusProvider;
        private Provider cashoutProvider;
        private Provider chatViewModelFactoryProvider;
        private Provider catalogProvider;
        private Provider competitionProvider;
        private Provider connectivityProvider;
        private Provider consentProvider;
        private Provider chatLocalDataSourceProvider;
        private Provider countryProvider;
        private Provider currencyProvider;
        private Provider deepLinkProvider;
        private Provider deviceProvider;
        private Provider environmentProvider;
        private Provider eventProvider;
        private Provider favoritesProvider;
        private Provider featureFlagProvider;
        private Provider geolocationProvider;
        private Provider headerViewModelFactoryProvider;
        private Provider imageLoaderProvider;
        private Provider languageProvider;
        private Provider legalProvider;
        private Provider limitsProvider;
        private Provider baseScreenViewModelFactoryProvider;
        private Provider liveProvider;
        private Provider loginProvider;
        private Provider marketProvider;
        private Provider missionsProvider;
        private Provider mainHeaderViewModelFactoryProvider;
        private Provider evtaVioProvider;
        private Provider networkProvider;
        private Provider notificationProvider;
        private Provider oddsProvider;
        private Provider offerProvider;
        private Provider paymentProvider;
        private Provider preferencesProvider;
        private Provider profileProvider;
        private Provider promotionProvider;
        private Provider bonusVelriRaViewModelFactoryProvider;
        private Provider chatbotWebViewModelFactoryProvider;
        private Provider pushProvider;
        private Provider referralProvider;
        private reg.jaldavex.sport.features.bottombar.BottomBarFactory bottomBarFactory;
        private Provider depositViewModelFactoryProvider;
        private Provider regulationProvider;
        private Provider remoteConfigProvider;
        private Provider resourcesProvider;
        private Provider scoreboardProvider;
        private Provider superSubOnboardingViewModelFactoryProvider;
        private Provider searchProvider;
        private Provider sessionProvider;
        private Provider settingsProvider;
        private Provider norvaLioViewModelFactoryProvider;
        private Provider sportProvider;
        private com.jaldavex.feature.register.ui.outro.RegisterOutroFactory registerOutroFactory;
        private Provider infoSheetViewModelFactoryProvider;
        private Provider notificationWebViewModelFactoryProvider;
        private Provider statisticsProvider;
        private Provider paymentMethodsViewModelFactoryProvider;
        private Provider preferencesStoreProvider;
        private Provider contentCenterViewModelFactoryProvider;
        private Provider transactionsViewModelFactoryProvider;
        private Provider streamingProvider;
        private Provider themeProvider;
        private Provider trackingProvider;
        private Provider walletProvider;
        private Provider elmeMexDepositViewModelFactoryProvider;
        private Provider notAvailableUpdateViewModelFactoryProvider;

        /**
         * final, so it is set once and kept for the component's whole life. Only application-wide
         * objects should be stored here.
         */
        private final Context context;

        /**
         * The resolver passed to the factory is kept for as long as this component lives.
         */
        private final ContentResolver contentResolver;

        private com.jaldavex.feature.rating.ui.RatingScreen injectRatingScreen(com.jaldavex.feature.rating.ui.RatingScreen screen) {
            // Each inject method fills the members of an instance created elsewhere and returns
            // that same instance, so callers can chain or ignore the result. It never creates the
            // screen itself.
            com.jaldavex.feature.rating.ui.RatingScreenInjector.injectViewModelFactory(screen,
                    (com.jaldavex.feature.rating.ui.RatingViewModel.Factory) ratingViewModelFactoryProvider.get());
            return screen;
        }

        private SplashErrorActivity injectSplashErrorActivity(SplashErrorActivity activity) {
            // SplashError is given both its own view-model factory and the simple-header factory.
            // Both are looked up through providers at injection time, not when the component is
            // built.
            com.jaldavex.feature.splash.ui.error.SplashErrorActivityInjector.injectViewModelFactory(activity,
                    (com.jaldavex.feature.splash.ui.error.SplashErrorViewModel.Factory) splashErrorViewModelFactoryProvider.get());
            com.jaldavex.feature.splash.ui.error.SplashErrorActivityInjector.injectSimpleHeaderViewModelFactory(activity,
                    (com.jaldavex.toolbar.SimpleHeaderViewModel.Factory) simpleHeaderViewModelFactoryProvider.get());
            com.jaldavex.feature.splash.ui.error.SplashErrorActivityInjector.injectSplashErrorNavigator(activity,
                    new reg.jaldavex.sport.navigation.SplashErrorNavigator());
            // SplashError, NotSupportedVersion, OptionalUpdate, ContentCenter and both in-app
            // message activities receive appNavigator() as a separately built object on each
            // injection.
            com.jaldavex.feature.splash.ui.error.SplashErrorActivityInjector.injectAppNavigator(activity, appNavigator());
            return activity;
        }

        /**
         * A new PriceFormatter, with a new PriceRounding, on every call. The locale is fetched
         * when the formatter is built, and nothing here caches either object.
         */
        private pricing.PriceFormatter priceFormatter() {
            return new pricing.PriceFormatter(LocaleModule.provideLocale(), new pricing.PriceRounding());
        }

        /**
         * Home, EvtaVio, Jalvedor, Profile, TutorialFirstBet, TutorialFirstBetPopIn and WebView
         * navigators are all thin wrappers built around sportNavigator(). They are recreated on
         * every call, so none of them may hold state that has to outlive one injection.
         */
        private reg.jaldavex.sport.navigation.HomeNavigator homeNavigator() {
            return new reg.jaldavex.sport.navigation.HomeNavigator(sportNavigator());
        }

        private BonusVelriRaActivity injectBonusVelriRaActivity(BonusVelriRaActivity activity) {
            // The five WebViewActivityInjector calls are the members shared by every
            // web-view-based activity, and they come before the activity's own members.
            // BonusVelriRa, Chatbot, NotificationWeb, Transactions, PaymentMethods and
            // Deposit repeat the same five, so a new shared member has to be added to all six.
            com.jaldavex.webview.WebViewActivityInjector.injectUserManager(activity,
                    (com.jaldavex.user.UserManager) userManagerProvider.get());
            // webViewConfigurator(), webViewNavigator() and mainWebViewJsInterface() are method
            // calls, not provider lookups. Each activity instance gets its own objects, while the
            // user manager and PiP manager come through providers.
            com.jaldavex.webview.WebViewActivityInjector.injectWebViewConfigurator(activity, webViewConfigurator());
            com.jaldavex.webview.WebViewActivityInjector.injectNavigator(activity, webViewNavigator());
            com.jaldavex.webview.WebViewActivityInjector.injectJsInterface(activity, mainWebViewJsInterface());
            com.jaldavex.webview.WebViewActivityInjector.injectPipManager(activity,
                    (com.jaldavex.streaming.pip.PipManager) pipManagerProvider.get());
            com.jaldavex.offer.banner.ui.velrira.BonusVelriRaActivityInjector.injectHeaderViewModelFactory(activity,
                    (HeaderViewModel.Factory) headerViewModelFactoryProvider.get());
            com.jaldavex.offer.banner.ui.velrira.BonusVelriRaActivityInjector.injectViewModelFactory(activity,
                    (com.jaldavex.offer.banner.ui.velrira.BonusVelriRaViewModel.Factory) bonusVelriRaViewModelFactoryProvider.get());
            return activity;
        }

        private infosheet.InfoSheet injectInfoSheet(infosheet.InfoSheet sheet) {
            infosheet.InfoSheetInjector.injectViewModelFactory(sheet,
                    (infosheet.InfoSheetViewModel.Factory) infoSheetViewModelFactoryProvider.get());
            return sheet;
        }

        private com.jaldavex.feature.rating.ui.RatingFeedbackScreen injectRatingFeedbackScreen(
                com.jaldavex.feature.rating.ui.RatingFeedbackScreen screen) {
            com.jaldavex.feature.rating.ui.RatingFeedbackScreenInjector.injectViewModelFactory(screen,
                    (com.jaldavex.feature.rating.ui.RatingFeedbackViewModel.Factory) ratingFeedbackViewModelFactoryProvider.get());
            return screen;
        }

        /**
         * A new TimeProvider per call, wrapping whatever clock ClockModule provides at that
         * moment.
         */
        private clock.TimeProvider timeProvider() {
            return new clock.TimeProvider(ClockModule.provideClock());
        }

        private reg.jaldavex.sport.navigation.EvtaVioNavigator evtaVioNavigator() {
            return new reg.jaldavex.sport.navigation.EvtaVioNavigator(sportNavigator());
        }

        private ElmeMexDepositFullscreenActivity injectElmeMexDepositFullscreenActivity(
                ElmeMexDepositFullscreenActivity activity) {
            com.jaldavex.inappmessage.ui.elmemex.ElmeMexDepositFullscreenActivityInjector.injectAppNavigator(activity,
                    appNavigator());
            com.jaldavex.inappmessage.ui.elmemex.ElmeMexDepositFullscreenActivityInjector.injectViewModelFactory(activity,
                    (com.jaldavex.inappmessage.ui.elmemex.ElmeMexDepositViewModel.Factory) elmeMexDepositViewModelFactoryProvider.get());
            // The simple-header factory is the one used by SplashError, NotificationOnboarding,
            // CyroVanPT and this activity.
            com.jaldavex.inappmessage.ui.elmemex.ElmeMexDepositFullscreenActivityInjector.injectSimpleHeaderViewModelFactory(activity,
                    (com.jaldavex.toolbar.SimpleHeaderViewModel.Factory) simpleHeaderViewModelFactoryProvider.get());
            return activity;
        }

        private NotAvailableUpdateActivity injectNotAvailableUpdateActivity(NotAvailableUpdateActivity activity) {
            com.jaldavex.update.ui.NotAvailableUpdateActivityInjector.injectViewModelFactory(activity,
                    (com.jaldavex.update.ui.NotAvailableUpdateViewModel.Factory) notAvailableUpdateViewModelFactoryProvider.get());
            return activity;
        }

        private StreamingMediaPlayerService injectStreamingMediaPlayerService(StreamingMediaPlayerService service) {
            // streamingPlayer() is called per injection, so each service instance gets its own
            // player object from this method.
            streamingservice.StreamingMediaPlayerServiceInjector.injectStreamingPlayer(service, streamingPlayer());
            return service;
        }

        private reg.jaldavex.sport.navigation.JalvedorNavigator jalvedorNavigator() {
            return new reg.jaldavex.sport.navigation.JalvedorNavigator(sportNavigator());
        }

        private ElmeMexImmediateFullscreenActivity injectElmeMexImmediateFullscreenActivity(
                ElmeMexImmediateFullscreenActivity activity) {
            com.jaldavex.inappmessage.ui.elmemex.ElmeMexImmediateFullscreenActivityInjector.injectViewModelFactory(activity,
                    (com.jaldavex.inappmessage.ui.elmemex.ElmeMexImmediateViewModel.Factory) elmeMexImmediateViewModelFactoryProvider.get());
            return activity;
        }

        private NotSupportedVersionActivity injectNotSupportedVersionActivity(NotSupportedVersionActivity activity) {
            com.jaldavex.feature.splash.ui.notsupported.NotSupportedVersionActivityInjector.injectViewModelFactory(activity,
                    (com.jaldavex.feature.splash.ui.notsupported.NotSupportedVersionViewModel.Factory) notSupportedVersionViewModelFactoryProvider.get());
            com.jaldavex.feature.splash.ui.notsupported.NotSupportedVersionActivityInjector.injectAppNavigator(activity, appNavigator());
            return activity;
        }

        private com.jaldavex.feature.supersub.ui.onboarding.SuperSubOnboardingScreen injectSuperSubOnboardingScreen(
                com.jaldavex.feature.supersub.ui.onboarding.SuperSubOnboardingScreen screen) {
            com.jaldavex.feature.supersub.ui.onboarding.SuperSubOnboardingScreenInjector.injectViewModelFactory(screen,
                    (com.jaldavex.feature.supersub.ui.onboarding.SuperSubOnboardingViewModel.Factory) superSubOnboardingViewModelFactoryProvider.get());
            return screen;
        }

        private reg.jaldavex.sport.navigation.ProfileNavigator profileNavigator() {
            return new reg.jaldavex.sport.navigation.ProfileNavigator(sportNavigator());
        }

        private com.jaldavex.feature.norvalio.ui.NorvaLioScreen injectNorvaLioScreen(
                com.jaldavex.feature.norvalio.ui.NorvaLioScreen screen) {
            com.jaldavex.feature.norvalio.ui.NorvaLioScreenInjector.injectViewModelFactory(screen,
                    (com.jaldavex.feature.norvalio.ui.NorvaLioViewModel.Factory) norvaLioViewModelFactoryProvider.get());
            com.jaldavex.feature.norvalio.ui.NorvaLioScreenInjector.injectNavigator(screen,
                    new reg.jaldavex.sport.navigation.NorvaLioNavigator());
            return screen;
        }

        private NotificationOnboardingActivity injectNotificationOnboardingActivity(NotificationOnboardingActivity activity) {
            com.jaldavex.feature.notification.ui.onboarding.NotificationOnboardingActivityInjector.injectViewModelFactory(activity,
                    (com.jaldavex.feature.notification.ui.onboarding.NotificationOnboardingViewModel.Factory) notificationOnboardingViewModelFactoryProvider.get());
            com.jaldavex.feature.notification.ui.onboarding.NotificationOnboardingActivityInjector.injectSimpleHeaderViewModelFactory(activity,
                    (com.jaldavex.toolbar.SimpleHeaderViewModel.Factory) simpleHeaderViewModelFactoryProvider.get());
            return activity;
        }

        private TakePictureActivity injectTakePictureActivity(TakePictureActivity activity) {
            // The main header factory is injected before the screen's own view-model factory. The
            // injectors only set members, so the order here has no effect beyond that.
            com.jaldavex.camera.takepicture.TakePictureActivityInjector.injectMainHeaderViewModelFactory(activity,
                    (MainHeaderViewModel.Factory) mainHeaderViewModelFactoryProvider.get());
            com.jaldavex.camera.takepicture.TakePictureActivityInjector.injectViewModelFactory(activity,
                    (com.jaldavex.camera.takepicture.TakePictureViewModel.Factory) takePictureViewModelFactoryProvider.get());
            return activity;
        }

        private reg.jaldavex.sport.navigation.TutorialFirstBetNavigator tutorialFirstBetNavigator() {
            return new reg.jaldavex.sport.navigation.TutorialFirstBetNavigator(sportNavigator());
        }

        private ChatActivity injectChatActivity(ChatActivity activity) {
            com.jaldavex.feature.chat.ui.ChatActivityInjector.injectNavigator(activity, chatNavigator());
            // The factory cast is ChatViewModelFactory, not a nested Factory type as on other
            // screens. Keep that in mind if the binding changes.
            com.jaldavex.feature.chat.ui.ChatActivityInjector.injectViewModelFactory(activity,
                    (com.jaldavex.feature.chat.ui.ChatViewModelFactory) chatViewModelFactoryProvider.get());
            // chatSessionUseCase() is a method call, so each ChatActivity gets its own use case
            // instance.
            com.jaldavex.feature.chat.ui.ChatActivityInjector.injectChatSessionUseCase(activity, chatSessionUseCase());
            return activity;
        }

        private NotificationPreferencesActivity injectNotificationPreferencesActivity(NotificationPreferencesActivity activity) {
            com.jaldavex.feature.notification.ui.preferences.NotificationPreferencesActivityInjector.injectViewModelFactory(activity,
                    (com.jaldavex.feature.notification.ui.preferences.NotificationPreferencesViewModel.Factory) notificationPreferencesViewModelFactoryProvider.get());
            com.jaldavex.feature.notification.ui.preferences.NotificationPreferencesActivityInjector.injectMainHeaderViewModelFactory(activity,
                    (MainHeaderViewModel.Factory) mainHeaderViewModelFactoryProvider.get());
            return activity;
        }

        private TemporaryExclusionActivity injectTemporaryExclusionActivity(TemporaryExclusionActivity activity) {
            TemporaryExclusionActivityInjector.injectFooterViewModelFactory(activity,
                    (com.jaldavex.feature.footer.ui.FooterViewModel.Factory) footerViewModelFactoryProvider.get());
            TemporaryExclusionActivityInjector.injectMainHeaderViewModelFactory(activity,
                    (MainHeaderViewModel.Factory) mainHeaderViewModelFactoryProvider.get());
            TemporaryExclusionActivityInjector.injectViewModelFactory(activity,
                    (AccountExclusionViewModel.Factory) accountExclusionViewModelFactoryProvider.get());
            // Exclusion and account navigators and the regulation notifier are built per
            // injection, while the three view-model factories come from providers.
            TemporaryExclusionActivityInjector.injectExclusionNavigator(activity, exclusionNavigator());
            TemporaryExclusionActivityInjector.injectAccountNavigator(activity, accountNavigator());
            TemporaryExclusionActivityInjector.injectRegulationNotifier(activity, regulationNotifier());
            return activity;
        }

        private reg.jaldavex.sport.navigation.TutorialFirstBetPopInNavigator tutorialFirstBetPopInNavigator() {
            return new reg.jaldavex.sport.navigation.TutorialFirstBetPopInNavigator(sportNavigator());
        }

        private ChatbotWebActivity injectChatbotWebActivity(ChatbotWebActivity activity) {
            com.jaldavex.webview.WebViewActivityInjector.injectUserManager(activity,
                    (com.jaldavex.user.UserManager) userManagerProvider.get());
            com.jaldavex.webview.WebViewActivityInjector.injectWebViewConfigurator(activity, webViewConfigurator());
            com.jaldavex.webview.WebViewActivityInjector.injectNavigator(activity, webViewNavigator());
            com.jaldavex.webview.WebViewActivityInjector.injectJsInterface(activity, mainWebViewJsInterface());
            com.jaldavex.webview.WebViewActivityInjector.injectPipManager(activity,
                    (com.jaldavex.streaming.pip.PipManager) pipManagerProvider.get());
            com.jaldavex.androidsportmodule.features.chatbot.ChatbotWebActivityInjector.injectMainHeaderViewModelFactory(activity,
                    (MainHeaderViewModel.Factory) mainHeaderViewModelFactoryProvider.get());
            com.jaldavex.androidsportmodule.features.chatbot.ChatbotWebActivityInjector.injectViewModelFactory(activity,
                    (com.jaldavex.androidsportmodule.features.chatbot.ChatbotWebViewModel.Factory) chatbotWebViewModelFactoryProvider.get());
            return activity;
        }

        private NotificationWebActivity injectNotificationWebActivity(NotificationWebActivity activity) {
            com.jaldavex.webview.WebViewActivityInjector.injectUserManager(activity,
                    (com.jaldavex.user.UserManager) userManagerProvider.get());
            com.jaldavex.webview.WebViewActivityInjector.injectWebViewConfigurator(activity, webViewConfigurator());
            com.jaldavex.webview.WebViewActivityInjector.injectNavigator(activity, webViewNavigator());
            com.jaldavex.webview.WebViewActivityInjector.injectJsInterface(activity, mainWebViewJsInterface());
            com.jaldavex.webview.WebViewActivityInjector.injectPipManager(activity,
                    (com.jaldavex.streaming.pip.PipManager) pipManagerProvider.get());
            com.jaldavex.androidsportmodule.features.notificationweb.NotificationWebActivityInjector.injectHeaderViewModelFactory(activity,
                    (HeaderViewModel.Factory) headerViewModelFactoryProvider.get());
            com.jaldavex.androidsportmodule.features.notificationweb.NotificationWebActivityInjector.injectViewModelFactory(activity,
                    (com.jaldavex.androidsportmodule.features.notificationweb.NotificationWebViewModel.Factory) notificationWebViewModelFactoryProvider.get());
            com.jaldavex.androidsportmodule.features.notificationweb.NotificationWebActivityInjector.injectRegulationNotifier(activity,
                    regulationNotifier());
            return activity;
        }

        private TitleHeader injectTitleHeader(TitleHeader header) {
            // Injects a view, not an activity. The header gets only the main header factory,
            // through TitleHeaderViewModelBinder.
            TitleHeaderViewModelBinder.injectMainHeaderViewModelFactory(header,
                    (MainHeaderViewModel.Factory) mainHeaderViewModelFactoryProvider.get());
            return header;
        }

        private reg.jaldavex.sport.navigation.WebViewNavigator webViewNavigator() {
            return new reg.jaldavex.sport.navigation.WebViewNavigator(sportNavigator());
        }

        private screens.FeatureScreen injectFeatureScreen(screens.FeatureScreen screen) {
            // FeatureScreen gets its factory through BaseScreenInjector, so any screen type
            // sharing that base is wired the same way.
            basescreen.BaseScreenInjector.injectViewModelFactory(screen,
                    (basescreen.BaseScreenViewModel.Factory) baseScreenViewModelFactoryProvider.get());
            return screen;
        }

        private OptionalUpdateActivity injectOptionalUpdateActivity(OptionalUpdateActivity activity) {
            com.jaldavex.update.ui.OptionalUpdateActivityInjector.injectViewModelFactory(activity,
                    (com.jaldavex.update.ui.OptionalUpdateViewModel.Factory) optionalUpdateViewModelFactoryProvider.get());
            com.jaldavex.update.ui.OptionalUpdateActivityInjector.injectAppNavigator(activity, appNavigator());
            return activity;
        }

        private TransactionsActivity injectTransactionsActivity(TransactionsActivity activity) {
            com.jaldavex.webview.WebViewActivityInjector.injectUserManager(activity,
                    (com.jaldavex.user.UserManager) userManagerProvider.get());
            com.jaldavex.webview.WebViewActivityInjector.injectWebViewConfigurator(activity, webViewConfigurator());
            com.jaldavex.webview.WebViewActivityInjector.injectNavigator(activity, webViewNavigator());
            com.jaldavex.webview.WebViewActivityInjector.injectJsInterface(activity, mainWebViewJsInterface());
            com.jaldavex.webview.WebViewActivityInjector.injectPipManager(activity,
                    (com.jaldavex.streaming.pip.PipManager) pipManagerProvider.get());
            com.jaldavex.androidsportmodule.features.transactions.TransactionsActivityInjector.injectMainHeaderViewModelFactory(activity,
                    (MainHeaderViewModel.Factory) mainHeaderViewModelFactoryProvider.get());
            com.jaldavex.androidsportmodule.features.transactions.TransactionsActivityInjector.injectViewModelFactory(activity,
                    (com.jaldavex.androidsportmodule.features.transactions.TransactionsViewModel.Factory) transactionsViewModelFactoryProvider.get());
            com.jaldavex.androidsportmodule.features.transactions.TransactionsActivityInjector.injectRegulationNotifier(activity,
                    regulationNotifier());
            return activity;
        }

        /**
         * A new use case per call. The repository is fetched from its provider each time.
         */
        private com.jaldavex.feature.rating.domain.usecase.RatingUseCase ratingUseCase() {
            return new com.jaldavex.feature.rating.domain.usecase.RatingUseCase(
                    (ratingdata.RatingRepository) ratingRepositoryProvider.get());
        }

        private ContentCenterActivity injectContentCenterActivity(ContentCenterActivity activity) {
            // contentCenterNavigator() and appNavigator() are both built per injection and passed
            // separately. The activity holds two distinct navigator objects.
            com.jaldavex.feature.contentcenter.ui.ContentCenterActivityInjector.injectNavigator(activity, contentCenterNavigator());
            com.jaldavex.feature.contentcenter.ui.ContentCenterActivityInjector.injectAppNavigator(activity, appNavigator());
            com.jaldavex.feature.contentcenter.ui.ContentCenterActivityInjector.injectViewModelFactory(activity,
                    (com.jaldavex.feature.contentcenter.ui.ContentCenterViewModel.Factory) contentCenterViewModelFactoryProvider.get());
            com.jaldavex.feature.contentcenter.ui.ContentCenterActivityInjector.injectMainHeaderViewModelFactory(activity,
                    (MainHeaderViewModel.Factory) mainHeaderViewModelFactoryProvider.get());
            return activity;
        }

        private PaymentMethodsActivity injectPaymentMethodsActivity(PaymentMethodsActivity activity) {
            com.jaldavex.webview.WebViewActivityInjector.injectUserManager(activity,
                    (com.jaldavex.user.UserManager) userManagerProvider.get());
            com.jaldavex.webview.WebViewActivityInjector.injectWebViewConfigurator(activity, webViewConfigurator());
            com.jaldavex.webview.WebViewActivityInjector.injectNavigator(activity, webViewNavigator());
            com.jaldavex.webview.WebViewActivityInjector.injectJsInterface(activity, mainWebViewJsInterface());
            com.jaldavex.webview.WebViewActivityInjector.injectPipManager(activity,
                    (com.jaldavex.streaming.pip.PipManager) pipManagerProvider.get());
            com.jaldavex.androidsportmodule.features.paymentmethods.PaymentMethodsActivityInjector.injectMainHeaderViewModelFactory(activity,
                    (MainHeaderViewModel.Factory) mainHeaderViewModelFactoryProvider.get());
            com.jaldavex.androidsportmodule.features.paymentmethods.PaymentMethodsActivityInjector.injectViewModelFactory(activity,
                    (com.jaldavex.androidsportmodule.features.paymentmethods.PaymentMethodsViewModel.Factory) paymentMethodsViewModelFactoryProvider.get());
            com.jaldavex.androidsportmodule.features.paymentmethods.PaymentMethodsActivityInjector.injectRegulationNotifier(activity,
                    regulationNotifier());
            return activity;
        }

        private TutorialFirstBetActivity injectTutorialFirstBetActivity(TutorialFirstBetActivity activity) {
            // The tutorial activity takes two step view-model factories, one for the popular step
            // and one for the my-bets step, plus a header factory and its own navigator.
            com.jaldavex.feature.bettutorial.ui.TutorialFirstBetActivityInjector.injectPopularStepViewModelFactory(activity,
                    (com.jaldavex.feature.bettutorial.ui.popularstep.PopularStepViewModel.Factory) popularStepViewModelFactoryProvider.get());
            com.jaldavex.feature.bettutorial.ui.TutorialFirstBetActivityInjector.injectEvtaVioStepViewModelFactory(activity,
                    (com.jaldavex.feature.bettutorial.ui.mybetsstep.EvtaVioStepViewModel.Factory) evtaVioStepViewModelFactoryProvider.get());
            com.jaldavex.feature.bettutorial.ui.TutorialFirstBetActivityInjector.injectHeaderViewModelFactory(activity,
                    (HeaderViewModel.Factory) headerViewModelFactoryProvider.get());
            com.jaldavex.feature.bettutorial.ui.TutorialFirstBetActivityInjector.injectNavigator(activity, tutorialFirstBetNavigator());
            return activity;
        }

        /**
         * Wraps the provider's PreferencesStore in a new KeyValueStore each call. Two stores built
         * this way share the underlying store if the provider returns the same instance.
         */
        private storage.KeyValueStore keyValueStore() {
            return new storage.KeyValueStore((preferences.PreferencesStore) preferencesStoreProvider.get());
        }

        private appwidget.AppWidgetReceiver injectAppWidgetReceiver(appwidget.AppWidgetReceiver receiver) {
            // The widget receiver gets a new updater from appWidgetUpdater() on every injection.
            // Each broadcast-driven injection therefore builds one.
            appwidget.AppWidgetReceiverInjector.injectWidgetUpdater(receiver, appWidgetUpdater());
            return receiver;
        }

        private PermissionsFragment injectPermissionsFragment(PermissionsFragment fragment) {
            // The fragment's only member is its view-model factory, fetched from the provider at
            // injection time.
            com.jaldavex.camera.ui.permissions.PermissionsFragmentInjector.injectViewModelFactory(fragment,
                    (com.jaldavex.camera.ui.permissions.PermissionsViewModel.Factory) permissionsViewModelFactoryProvider.get());
            return fragment;
        }

        private TutorialFirstBetPopInActivity injectTutorialFirstBetPopInActivity(TutorialFirstBetPopInActivity activity) {
            reg.jaldavex.sport.features.tutorial.firstbet.popin.TutorialFirstBetPopInActivityInjector.injectViewModelFactory(activity,
                    tutorialFirstBetPopInViewModelFactory());
            reg.jaldavex.sport.features.tutorial.firstbet.popin.TutorialFirstBetPopInActivityInjector.injectNavigator(activity,
                    tutorialFirstBetPopInNavigator());
            return activity;
        }

        /**
         * The repository is rebuilt on each call, with a new remote data source and two new
         * mappers. Only the local data source goes through a provider, so message state that must
         * survive across chat screens belongs there, not in the remote source or mappers.
         */
        private com.jaldavex.feature.chat.data.repository.ChatRepositoryImpl chatRepository() {
            // The IO dispatcher is passed in here, so the repository's threading is decided by
            // DispatcherModule and not by the caller.
            return new com.jaldavex.feature.chat.data.repository.ChatRepositoryImpl(DispatcherModule.provideIoDispatcher(),
                    chatRemoteDataSource(), (chatlocal.ChatLocalDataSource) chatLocalDataSourceProvider.get(),
                    new chatsource.ChatMessageMapper(), new com.jaldavex.feature.chat.data.api.ChatApiMapper());
        }

        private DepositActivity injectDepositActivity(DepositActivity activity) {
            com.jaldavex.webview.WebViewActivityInjector.injectUserManager(activity,
                    (com.jaldavex.user.UserManager) userManagerProvider.get());
            com.jaldavex.webview.WebViewActivityInjector.injectWebViewConfigurator(activity, webViewConfigurator());
            com.jaldavex.webview.WebViewActivityInjector.injectNavigator(activity, webViewNavigator());
            com.jaldavex.webview.WebViewActivityInjector.injectJsInterface(activity, mainWebViewJsInterface());
            com.jaldavex.webview.WebViewActivityInjector.injectPipManager(activity,
                    (com.jaldavex.streaming.pip.PipManager) pipManagerProvider.get());
            com.jaldavex.feature.payment.ui.deposit.DepositActivityInjector.injectMainHeaderViewModelFactory(activity,
                    (MainHeaderViewModel.Factory) mainHeaderViewModelFactoryProvider.get());
            com.jaldavex.feature.payment.ui.deposit.DepositActivityInjector.injectViewModelFactory(activity,
                    (com.jaldavex.feature.payment.ui.deposit.DepositViewModel.Factory) depositViewModelFactoryProvider.get());
            // Deposit config and payment URL come straight from static module methods instead of
            // providers. They are asked for again on every injection and can never be swapped by
            // rebinding a provider field.
            com.jaldavex.feature.payment.ui.deposit.DepositActivityInjector.injectDepositConfig(activity,
                    DepositConfigModule.provideDepositConfig());
            com.jaldavex.feature.payment.ui.deposit.DepositActivityInjector.injectPaymentUrl(activity,
                    PaymentUrlModule.providePaymentUrl());
            // The payment SDK launcher is the only deposit dependency obtained through a provider.
            // Its lifetime follows that provider, not this activity.
            com.jaldavex.feature.payment.ui.deposit.DepositActivityInjector.injectPaymentSdkLauncher(activity,
                    (paymentsdk.PaymentSdkLauncher) paymentSdkLauncherProvider.get());
            // Deposit, Transactions, PaymentMethods, NotificationWeb and TemporaryExclusion each
            // receive a regulation notifier. Each call to regulationNotifier() hands out a new
            // one.
            com.jaldavex.feature.payment.ui.deposit.DepositActivityInjector.injectRegulationNotifier(activity, regulationNotifier());
            return activity;
        }

        private PersonalInformationActivity injectPersonalInformationActivity(PersonalInformationActivity activity) {
            // The personal information screen has both its own navigator and an account navigator,
            // each built fresh, plus a footer factory shared in type with TemporaryExclusion.
            com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationActivityInjector.injectViewModelFactory(activity,
                    (com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationViewModel.Factory) personalInformationViewModelFactoryProvider.get());
            com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationActivityInjector.injectMainHeaderViewModelFactory(activity,
                    (MainHeaderViewModel.Factory) mainHeaderViewModelFactoryProvider.get());
            com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationActivityInjector.injectNavigator(activity,
                    personalInformationNavigator());
            com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationActivityInjector.injectAccountNavigator(activity,
                    accountNavigator());
            com.jaldavex.feature.personalinformation.ui.personalinformation.PersonalInformationActivityInjector.injectFooterViewModelFactory(activity,
                    (com.jaldavex.feature.footer.ui.FooterViewModel.Factory) footerViewModelFactoryProvider.get());
            return activity;
        }

        private CyroVanPTFullscreenActivity injectCyroVanPTFullscreenActivity(CyroVanPTFullscreenActivity activity) {
            com.jaldavex.inappmessage.ui.welcomeofferpt.CyroVanPTFullscreenActivityInjector.injectAppNavigator(activity,
                    appNavigator());
            com.jaldavex.inappmessage.ui.welcomeofferpt.CyroVanPTFullscreenActivityInjector.injectViewModelFactory(activity,
                    (com.jaldavex.inappmessage.ui.welcomeofferpt.CyroVanPTViewModel.Factory) cyroVanPTViewModelFactoryProvider.get());
            com.jaldavex.inappmessage.ui.welcomeofferpt.CyroVanPTFullscreenActivityInjector.injectSimpleHeaderViewModelFactory(activity,
                    (com.jaldavex.toolbar.SimpleHeaderViewModel.Factory) simpleHeaderViewModelFactoryProvider.get());
            return activity;
        }
    }
}
