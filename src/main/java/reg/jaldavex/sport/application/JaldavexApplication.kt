/*
 * Starts the app process. attachBaseContext builds localizedAppContext, a copy of the base context
 * with the regulation's locale and a forced day uiMode. onCreate then sets up crash reporting,
 * builds appComponent from that context and runs each service initializer in a fixed order.
 * appComponent is lateinit and is assigned only in initComponents, so every step that reads it
 * must come after that call. initLocalizedContext must run before it, so the factory gets the
 * Restring-wrapped context. The regulation picks the locale, the currency and whether Sentry
 * starts. Every provider override returns that same appComponent, except sportInjector.
 */
package reg.jaldavex.sport.application

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import app.rive.runtime.kotlin.core.Rive
import analytics.appsflyer2.detectOutOfStore
import com.appsflyer.AppsFlyerLib
import com.jaldavex.brimeto.BrimetoInitializer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.uber.rxdogtag.RxDogTag
import app.config3.SportType
import build.constants.AppBuildMode
import build.constants.AppEnvironment
import build.constants.AppRegulation
import app.errorhandling.GlobalErrorHandler
import app.extensions.isGooglePlayServicesAvailable
import app.extensions.getInstallerPackageName
import app.extensions.isDarkMode
import app.format.CurrencyCode
import app.format.LocaleOverride
import io.reactivex.plugins.RxJavaPlugins
import io.sentry.SentryLevel
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.performance.AppStartMetrics
import io.sentry.android.timber.SentryTimberIntegration
import io.sentry.exception.SentryHttpClientException
import java.util.Locale
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import error.logging.CrashlyticsTree
import reg.jaldavex.sport.application.appsflyer.JaldavexAppsFlyerConversionListener
import reg.jaldavex.sport.di.AppComponent
import reg.jaldavex.sport.di.FactoryModule
import reg.jaldavex.sport.R
import theme.ThemeMode
import theme.toThemeCode
import timber.log.Timber

/**
 * Application class of the Jaldavex Sport app.
 *
 * Builds the app component and initializes the SDKs and app services at startup.
 * Every feature component provider is served by the app component.
 */
open class JaldavexApplication : Application(),
    wallet.WalletComponentProvider,
    profile.ProfileComponentProvider,
    reg.jaldavex.sport.di.ActivityComponentProvider,
    rating.RatingComponentProvider,
    inappmessage.InAppMessageComponentProvider,
    sdk.SdkComponentProvider,
    login.LoginComponentProvider,
    digest.DigestComponentProvider,
    jalvedor.JalveDorComponentProvider,
    livescore.LiveScoreComponentProvider,
    missions.MissionsComponentProvider,
    documents.DocumentsComponentProvider,
    favorites.FavoritesComponentProvider,
    cashout.CashoutComponentProvider,
    onboarding.OnboardingComponentProvider,
    toolbar.ToolbarComponentProvider,
    bonus.BonusComponentProvider,
    offer.OfferComponentProvider,
    contentcenter.ContentCenterComponentProvider,
    serverstate.ServerStateComponentProvider,
    kyc.KycComponentProvider,
    settings.SettingsComponentProvider,
    limits.LimitsComponentProvider,
    payment.PaymentComponentProvider,
    winnings.WinningsComponentProvider,
    update.UpdateComponentProvider,
    app.update.di.UpdateInjectorProvider,
    pelladex.PellaDexComponentProvider,
    poker.PokerComponentProvider,
    analytics.AnalyticsComponentProvider,
    admin.AdminComponentProvider,
    promocode.PromoCodeComponentProvider,
    messaging.MessagingComponentProvider,
    tracking.TrackingComponentProvider,
    splash.SplashComponentProvider,
    events.EventsComponentProvider,
    camera.CameraComponentProvider,
    app.forgotpassword.di.ForgotPasswordComponentProvider,
    notifications.NotificationsComponentProvider,
    referral.ReferralComponentProvider,
    brisavan.BrisaVanComponentProvider,
    streaming.StreamingComponentProvider,
    galranor.GalraNorComponentProvider,
    com.jaldavex.feature.bettutorial.ui.BetTutorialComponentProvider,
    gamification.GamificationComponentProvider,
    challenges.ChallengesComponentProvider,
    icje.IcjeComponentProvider,
    activitydashboard.ActivityDashboardComponentProvider,
    evtavio.EvtaVioComponentProvider,
    competitions.CompetitionsComponentProvider,
    snackbar.SnackbarComponentProvider,
    deeplink.DeeplinkComponentProvider,
    rewardwheel.RewardWheelComponentProvider,
    search.SearchComponentProvider,
    chat.ChatComponentProvider,
    matchcenter.MatchCenterComponentProvider,
    style.StyleComponentProvider,
    history.HistoryComponentProvider,
    com.jaldavex.feature.evleza.ui.EvleZaComponentProvider,
    com.jaldavex.feature.splash.ui.di.SplashInjectorProvider,
    app.account.di.AccountInjectorProvider,
    app.injection.OnboardingHost,
    injection2.ComponentApplication,
    galsavex.ui.banner.ZenvazaComponentProvider,
    snackbar.di.SnackbarInjectorProvider,
    app.resources.StyleOwner,
    app.inappmessage3.InAppMessageInjectorProvider,
    injection.PersonalInformationInjectorProvider,
    app.settings3.SettingsRouterProvider,
    app.search.di.SearchInjectorProvider,
    offer.di.OfferInjectorProvider,
    injection.ConsentComponentProvider,
    sportdi.SportComponentProvider,
    injection.AppInjectorProvider,
    app.injection2.RegisterInjectorProvider,
    reward2.RewardWheelHost,
    zennoza.ScreenProvider,
    app.common.sport.injection.SportInjectorProvider,
    app.inject.ApplicationComponent {

    // Assigned only in initComponents; reading it earlier throws
    // UninitializedPropertyAccessException, so every provider method below depends on onCreate
    // having reached that call.
    override lateinit var appComponent: AppComponent
    // First set in attachBaseContext, then replaced by its Restring wrapper in
    // initLocalizedContext, and finally handed to the component factory; outside code can read it
    // but not reassign it.
    lateinit var localizedAppContext: Context
        private set
    // Captured when the instance is constructed, before attachBaseContext and onCreate, and later
    // handed to sessionStore as the app start time.
    private val startTime = System.currentTimeMillis()

    override fun attachBaseContext(base: Context) {
        // getAppLocale returns null for COM, so the base context is used unwrapped; for PL it is
        // Locale("pl", "pl"), which wraps the base with pl_PL.
        val locale = getAppLocale()
        val localizedBase = locale?.let { LocaleOverride.setLocaleAndWrap(base, it) } ?: base
        // The localized context always uses the day configuration
        val normalizedConfig = Configuration(localizedBase.resources.configuration)
        normalizedConfig.uiMode = Configuration.UI_MODE_NIGHT_NO
        localizedAppContext = localizedBase.createConfigurationContext(normalizedConfig)
        // super receives the original base, not localizedBase, so the Application's own context
        // keeps the device configuration; only localizedAppContext carries the regulation locale
        // and day mode.
        super.attachBaseContext(base)
        // Runs after super.attachBaseContext, because the Application's Context methods are
        // unusable until a base context is attached.
        BrimetoInitializer.launchInitialization(this)
    }

    // Every resource lookup through the Application goes through Restring's wrapper around the
    // default Resources, so string values Restring holds take part in lookups.
    override fun getResources(): Resources =
        dev.b3nedikt.restring.Restring.getResources(this, super.getResources())

    override fun onConfigurationChanged(newConfig: Configuration) {
        // super receives the configuration returned by LocaleOverride.applyLocaleToConfiguration
        // instead of newConfig as delivered by the system.
        super.onConfigurationChanged(LocaleOverride.applyLocaleToConfiguration(newConfig))
    }

    override fun onCreate() {
        // Paired with onApplicationPostCreate as the last statement, so Sentry's app start metrics
        // span the whole of onCreate.
        AppStartMetrics.onApplicationCreate(this)
        super.onCreate()

        // Computed once and used twice: to clear the global error handler and as one of the two
        // conditions for starting Sentry.
        val isProduction = getEnvironment() == AppEnvironment.PROD
        if (isProduction) {
            GlobalErrorHandler.clearErrorHandler()
        }

        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCrashlyticsCollectionEnabled(true)
        Timber.plant(CrashlyticsTree())

        val isNonFrenchRegulation = getRegulation() != AppRegulation.FR
        // Sentry starts only when both hold; for example, with regulation FR it is skipped even in
        // PROD.
        if (isNonFrenchRegulation && isProduction) {
            SentryAndroid.init(this) { options ->
                options.isAnrEnabled = false
                // Returning null from beforeSend drops the event, so SentryHttpClientException
                // events are discarded and every other event is sent unchanged.
                options.setBeforeSend { event, _ ->

                    val exception = event.throwable
                    val isFilteredException = exception is SentryHttpClientException
                    if (isFilteredException) {
                        null
                    } else {
                        event
                    }
                }

                // The first level is the minimum for Timber logs sent as Sentry events, the second
                // the minimum kept as breadcrumbs.
                options.addIntegration(SentryTimberIntegration(SentryLevel.FATAL, SentryLevel.INFO))
            }
        }

        val googlePlayAvailable = isGooglePlayServicesAvailable(this)
        crashlytics.setCustomKey(KEY_GOOGLE_PLAY_SERVICES, googlePlayAvailable)
        // A null installer, such as for a sideloaded install, is recorded as "unknown" rather than
        // leaving the key unset.
        val installerPackageName = getInstallerPackageName(this) ?: VALUE_UNKNOWN_ORIGIN
        crashlytics.setCustomKey(KEY_INSTALL_ORIGIN, installerPackageName)

        // Installed before the component graph is built, so Rx chains created by the initializers
        // below get RxDogTag's tagged stack traces.
        RxDogTag.builder().install()

        // Must precede initComponents: the factory takes localizedAppContext, and this call
        // replaces it with the Restring-wrapped context.
        initLocalizedContext()

        // Assigns appComponent; every call after this line reads it.
        initComponents()
        setupCurrency()
        initAppsFlyer()
        initStartupTasks()

        initAnalytics()
        initProcessLifecycle()
        initRxErrorHandling()
        registerLifecycleObservers()

        initFonts() // Google Fonts for emoji support
        initUserSession()
        initCurrencyForRegion() // Only for FR/PL/PT
        initStartupHooks()
        initCache()
        Rive.init(this) // Rive animation library

        // Accessed only to create the injected instance
        appComponent.configPresenter

        // Check if crashed on previous execution
        appComponent.remoteLogger.i(
            tag = "CrashLogging",
            message = "Check crash on previous session",
            attributes = mapOf("crash_logging" to crashlytics.didCrashOnPreviousExecution())
        )

        // Apply the stored night mode
        MainScope().launch {
            // MainScope dispatches to the main thread, so this body runs only after onCreate
            // returns, and the stored night mode is applied after startup rather than inline.
            val nightMode = appComponent.nightModeUseCase.getNightMode()
            // The stored ThemeMode is converted to an AppCompatDelegate night mode constant, which
            // then becomes the default for activities.
            AppCompatDelegate.setDefaultNightMode(nightMode.toThemeCode())
            logNightMode(nightMode)
        }
        AppInitializer.init(this, false)
        AppStartMetrics.onApplicationPostCreate(this)
    }

    /**
     * Initialize the localized application context.
     */
    private fun initLocalizedContext() {
        // For COM the locale passed here is null.
        BrimetoInitializer.initialize(this, getAppLocale())

        localizedAppContext = dev.b3nedikt.restring.Restring.wrapContext(localizedAppContext)
    }

    private fun initRxErrorHandling() {
        // The reporter is set before the handler is installed, so CrashlyticsTree.report has its
        // exception logger from the first Rx error.
        CrashlyticsTree.reporter = appComponent.exceptionLogger
        val logEntriesErrorHandler: (Throwable) -> Unit = { error ->
            CrashlyticsTree.report(error)
        }
        // With a handler set, RxJava passes undeliverable errors here instead of throwing them to
        // the thread's uncaught exception handler, so they are reported rather than crashing the
        // process.
        RxJavaPlugins.setErrorHandler { error -> logEntriesErrorHandler(error) }
    }

    private fun initAnalytics() {
        // The last argument is true only for release builds.
        appComponent.datadogInitializer.initialize(
            this,
            SportType.Sport,
            appComponent.appBuildMode == AppBuildMode.RELEASE
        )
    }

    private fun initProcessLifecycle() {
        // ProcessLifecycleOwner reports foreground and background for the whole process, not per
        // activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appComponent.appForegroundObserver)
    }

    private fun initComponents() {
        val factory = FactoryModule.provideFactory()
        // The component receives the content resolver and the already localized, day-mode,
        // Restring-wrapped context.
        appComponent = factory.create(
            contentResolver,
            localizedAppContext
        )
        // Accessed only to create the injected instances
        appComponent.colorInitializer
        appComponent.loginInfoLogger
        appComponent.consentManager
        appComponent.menuProvider
        // Track app startup time
        appComponent.sessionStore.setAppStartTime(startTime)
        // Register all Activity lifecycle callbacks
        registerActivityCallbacks()
    }

    // Example: PL sets PLN, CI sets XOF, and COM returns without setting any currency.
    private fun setupCurrency() {
        when (getRegulation()) {
            AppRegulation.FR, AppRegulation.PT -> appComponent.currencyManager.setCurrency(
                CurrencyCode.EUR
            )

            AppRegulation.PL -> appComponent.currencyManager.setCurrency(
                CurrencyCode.PLN
            )

            AppRegulation.CI -> appComponent.currencyManager.setCurrency(
                CurrencyCode.XOF
            )

            AppRegulation.COM -> return
        }
    }

    private fun initAppsFlyer() {
        AppsFlyerLib.getInstance().apply {
            setDebugLog(false)
            val isGooglePlayAvailable =
                isGooglePlayServicesAvailable(this@JaldavexApplication)
            // IMEI collection is enabled only when Google Play services are unavailable.
            setCollectIMEI(!isGooglePlayAvailable)

            val conversionDataListener = JaldavexAppsFlyerConversionListener(
                appComponent.registerPresenter,
                appComponent.partnerAcquisitionHandler,
                appComponent.appsFlyerDataProvider,
                appComponent.settingsStore,
                appComponent.roxManager
            )

            detectOutOfStore(this@JaldavexApplication, getInstallerPackageName(this@JaldavexApplication))
            // init gets the dev key from appsFlyerApi and the conversion listener built above,
            // which carries the register presenter, acquisition handler, data provider, settings
            // store and rox manager.
            init(appComponent.appsFlyerApi.getDevKey(), conversionDataListener, applicationContext)
        }
        // The SDK reports conversions once started: the consent manager starts it as the regulation's consents allow.
        appComponent.consentManager.initAppsFlyer(this)
        // The in-app message pop-ups follow the resumed activity.
        registerActivityLifecycleCallbacks(appComponent.popupManager)

        // UNDISPATCHED runs the body inline during onCreate up to its first suspension; push setup
        // is passed as a callback to roxManager.initialize rather than run here.
        MainScope().launch(start = CoroutineStart.UNDISPATCHED) {
            appComponent.roxManager.initialize { appComponent.pushManager.initialize(this@JaldavexApplication) }
        }
    }

    // Open so subclasses can replace or extend these startup tasks.
    protected open fun initStartupTasks() {
        // Runs before the network client is built.
        appComponent.applicationInitializer.initialize()
        // The betting client (Ktor) takes the API's base URL and the app's interceptors (headers, session token).
        appComponent.networkClientSetup.buildClient()
    }

    private fun initFonts() {
        // The arguments are the font provider authority, the provider package, the font query and
        // the certificate array resource used to verify the provider.
        val config = androidx.core.provider.FontRequest(
            "com.google.android.gms.fonts",
            "com.google.android.gms",
            "Noto Color Emoji Compat",
            R.array.com_google_android_gms_fonts_certs
        )
        // setReplaceAll(true) has EmojiCompat draw every emoji with the downloaded font, not only
        // those the system font lacks.
        val request = androidx.emoji2.text.FontRequestEmojiCompatConfig(this, config)
            .setRetryPolicy(ZeroDurationCallback())
            .setReplaceAll(true)
        androidx.emoji2.text.EmojiCompat.init(request)
    }

    private fun initUserSession() {
        // Creating the notification preferences repository starts its push-setting sync; the
        // user's categories are then loaded from the server.
        val notificationsRepo = appComponent.notificationPreferencesRepository
        // The load runs on the main dispatcher after onCreate returns; creating the repository
        // above happens inline.
        MainScope().launch { notificationsRepo.loadRemotePreferences() }
    }

    private fun initCurrencyForRegion() {
        // Reads appComponent.appRegulation, not getRegulation(). For FR, PL and PT the only effect
        // is reading tutorialStore, which makes the component provide it; CI and COM return.
        when (appComponent.appRegulation) {
            AppRegulation.FR,
            AppRegulation.PL,
            AppRegulation.PT,

                -> {
                appComponent.tutorialStore
            }

            else -> return
        }
    }

    private fun initStartupHooks() {
        // Accessed only to create the injected instance: building the tracker builds the app's one
        // analytics dispatcher, which subscribes the Rox, AppsFlyer and Firebase trackers.
        appComponent.analyticsTracker
    }

    private fun registerLifecycleObservers() {
        // Registered after the callback set from initComponents and the popupManager, so Android
        // calls it after them for each activity event.
        this.registerActivityLifecycleCallbacks(appComponent.activityLifecycleCallback)
    }

    private fun registerActivityCallbacks() {
        // Every callback in the set is registered, in the set's iteration order.
        for (callback in appComponent.activityLifecycleCallbacks()) {
            // Called from initComponents, so these callbacks are registered before any other
            // activity callback in this class.
            registerActivityLifecycleCallbacks(callback)
        }
    }

    private fun initCache() {
        // Called after the component and the other initializers have been set up.
        appComponent.fraudBlackboxProvider.initialize()
    }

    private fun logNightMode(themeMode: ThemeMode) {
        // The log pairs the stored ThemeMode with the light or dark state isDarkMode reports for
        // this Application.
        appComponent.remoteLogger.i(
            tag = "NightMode",
            message = themeMode.name,
            attributes = mapOf(
                "night_mode.value" to themeMode,
                "night_mode.system" to if (isDarkMode()) "DARK" else "LIGHT",
            ),
        )
    }

    /**
     *
     * @return the locale of the regulation, null for COM (use system default)
     */
    private fun getAppLocale(): Locale? = when (getRegulation()) {
        AppRegulation.FR -> Locale.FRANCE
        // Locale upper-cases the country, so Locale("pt", "pt") becomes pt_PT.
        AppRegulation.PT -> Locale("pt", "pt")
        AppRegulation.PL -> Locale("pl", "pl")
        AppRegulation.CI -> Locale("fr", "ci")
        AppRegulation.COM -> null  // Use system language
    }

    // This and the following overrides return the one appComponent instance, typed as the
    // interface each provider asks for.
    override fun brisaVanComponent(): brisavan.BrisaVanComponent = appComponent

    override fun paymentComponent(): payment.PaymentComponent = appComponent

    override fun provideAccountInjector(): account.AccountComponent = appComponent

    override fun getOnboardingListener(): app.injection.OnboardingListener = appComponent

    override fun getStyleSource(): app.resources.StyleHolder = appComponent

    override fun getInAppMessageInjector(): app.inappmessage3.InAppMessageActivityInjector = appComponent

    override fun loginComponent(): login.LoginComponent = appComponent

    override fun personalInformationInjector(): injection.PersonalInformationInjector = appComponent

    override fun getRouter(): app.settings3.SettingsRouter = appComponent

    override fun searchInjector(): app.search.di.SearchInjector = appComponent

    override fun getOfferInjector(): offer.di.OfferInjector = appComponent

    override fun consentComponent(): injection.ConsentComponent = appComponent

    // Both injection.AppInjectorProvider and app.inject.ApplicationComponent (the QuavoDex sheet's) ask for it.
    override fun injector(): AppComponent = appComponent

    override fun sportComponent(): sportdi.SportComponent = appComponent

    // The legacy sport screens' injector (JaldavexSportActivity.getSportInjector()).
    override fun sportInjector(): app.common.sport.injection.SportInjector = legacySportInjector

    // Built on the first sportInjector call, under Kotlin lazy's default synchronization; that
    // call must come after initComponents, because building it reads appComponent.
    private val legacySportInjector by lazy { reg.jaldavex.sport.di.LegacySportInjector(appComponent, this) }

    override fun getWheelSource(): reward2.RewardWheelSource = appComponent

    override fun getScreen(): zennoza.ZennozaScreen = appComponent

    override fun messagingComponent(): messaging.MessagingComponent = appComponent

    override fun notificationsComponent(): notifications.NotificationsComponent = appComponent

    override fun settingsComponent(): settings.SettingsComponent = appComponent

    override fun historyComponent(): history.HistoryComponent = appComponent

    override fun offerComponent(): offer.OfferComponent = appComponent

    override fun competitionsComponent(): competitions.CompetitionsComponent = appComponent

    override fun cameraComponent(): camera.CameraComponent = appComponent

    override fun documentsComponent(): documents.DocumentsComponent = appComponent

    override fun toolbarComponent(): toolbar.ToolbarComponent = appComponent

    override fun zenvazaComponent(): galsavex.ui.banner.ZenvazaComponent = appComponent

    override val snackbarInjector: snackbar.di.SnackbarInjector get() = appComponent

    override fun evleZaComponent(): com.jaldavex.feature.evleza.ui.EvleZaScreenComponent =
        appComponent

    override fun adminComponent(): admin.AdminComponent = appComponent

    override fun missionsComponent(): missions.MissionsComponent = appComponent

    override fun inAppMessageComponent(): inappmessage.InAppMessageComponent = appComponent

    override fun betTutorialComponent(): com.jaldavex.feature.bettutorial.ui.BetTutorialComponent =
        appComponent

    override fun kycComponent(): kyc.KycComponent = appComponent

    override fun streamingComponent(): streaming.StreamingComponent = appComponent

    override fun activityDashboardComponent(): activitydashboard.ActivityDashboardComponent = appComponent

    override fun analyticsComponent(): analytics.AnalyticsComponent = appComponent

    override fun liveScoreComponent(): livescore.LiveScoreComponent = appComponent

    override fun onboardingComponent(): onboarding.OnboardingComponent = appComponent

    override fun limitsComponent(): limits.LimitsComponent = appComponent

    override fun eventsComponent(): events.EventsComponent = appComponent

    override fun updateComponent(): update.UpdateComponent = appComponent

    override fun provideUpdateInjector(): app.update.di.UpdateInjector = appComponent

    override fun forgotPasswordComponent(): app.forgotpassword.di.ForgotPasswordComponent = appComponent

    override fun sdkComponent(): sdk.SdkComponent = appComponent

    override fun promoCodeComponent(): promocode.PromoCodeComponent = appComponent

    override fun challengesComponent(): challenges.ChallengesComponent = appComponent

    override fun searchComponent(): search.SearchComponent = appComponent

    override fun jalveDorComponent(): jalvedor.JalveDorComponent = appComponent

    override fun referralComponent(): referral.injection.ReferralComponent = appComponent

    override fun icjeComponent(): icje.IcjeComponent = appComponent

    override fun evtaVioComponent(): evtavio.EvtaVioComponent = appComponent

    override fun activityComponent(): reg.jaldavex.sport.di.ActivityComponent = appComponent

    override fun digestComponent(): digest.DigestComponent = appComponent

    override fun winningsComponent(): winnings.WinningsComponent = appComponent

    override fun splashComponent(): splash.SplashComponent = appComponent

    override fun splashInjector(): com.jaldavex.feature.splash.ui.di.SplashInjector = appComponent

    override fun galraNorComponent(): galranor.GalraNorComponent = appComponent

    override fun bonusComponent(): bonus.BonusComponent = appComponent

    override fun snackbarComponent(): snackbar.SnackbarComponent = appComponent

    override fun walletComponent(): wallet.WalletComponent = appComponent

    override fun favoritesComponent(): favorites.FavoritesComponent = appComponent

    override fun styleComponent(): style.StyleComponent = appComponent

    override fun pellaDexComponent(): pelladex.PellaDexComponent = appComponent

    override fun profileComponent(): profile.ProfileComponent = appComponent

    override fun serverStateComponent(): serverstate.ServerStateComponent = appComponent

    override fun contentCenterComponent(): contentcenter.ContentCenterComponent = appComponent

    override fun ratingComponent(): rating.RatingComponent = appComponent

    override fun pokerComponent(): poker.PokerComponent = appComponent

    override fun deeplinkComponent(): deeplink.DeeplinkComponent = appComponent

    override fun gamificationComponent(): gamification.GamificationComponent = appComponent

    override fun trackingComponent(): tracking.TrackingComponent = appComponent

    override fun chatComponent(): chat.ChatComponent = appComponent

    override fun matchCenterComponent(): matchcenter.MatchCenterComponent = appComponent

    override fun cashoutComponent(): cashout.CashoutComponent = appComponent

    override fun rewardWheelComponent(): rewardwheel.RewardWheelComponent = appComponent

    companion object {
        /**
         * Names of the Crashlytics custom keys set in onCreate, plus the value recorded when no
         * installer is known.
         */
        private const val KEY_GOOGLE_PLAY_SERVICES = "GMS"
        private const val KEY_INSTALL_ORIGIN = "InstallOrigin"
        private const val VALUE_UNKNOWN_ORIGIN = "unknown"
    }

    // Supplies the emoji font request's retry policy: each time a retry delay is asked for, it
    // returns 0 milliseconds.
    class ZeroDurationCallback : androidx.emoji2.text.FontRequestEmojiCompatConfig.RetryPolicy() {
        override fun getRetryDelay(): Long = 0
    }
}
