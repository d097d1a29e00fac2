/*
 * Sets up the application process for this sport app and is shared by subclasses that supply the
 * app name, locale, predefined stakes manager and extra dependencies. Startup runs in two steps.
 * First, attachBaseContext builds a first configuration, applies the locale and calls
 * initDependencies. Then onCreate builds a second configuration, builds the single Dagger graph
 * held in appComponent, and starts attribution, analytics, crash logging, emoji and push
 * messaging. Every component-provider method reads appComponent, and so do several lazy fields, so
 * none of them may be used before initAppComponent has run.
 */
package reg.jaldavex.sport.application

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.annotation.RequiresApi
import androidx.core.provider.FontRequest
import androidx.emoji.text.EmojiCompat
import androidx.emoji.text.FontRequestEmojiCompatConfig
import androidx.lifecycle.ProcessLifecycleOwner
import app.sport.main.config.SportAppConfiguration
import app.sport.main.di.AppComponent
import app.sport.main.di.AppComponentBase
import app.sport.main.di.AppComponentProvider
import app.sport.main.di.AppModule
import app.sport.main.di.DaggerAppComponent
import app.sport.main.di.RegisterComponent
import app.sport.main.di.RegisterComponentProvider
import app.sport.main.logging.firebase.FirebaseTree
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.jaldavex.BaseJsonAdapterFactory
import com.jaldavex.androidsportmodule.core.JaldavexSportApplication
import com.jaldavex.androidsportmodule.core.error.AppErrorManager
import com.jaldavex.androidsportmodule.core.moshi.PercentageAdapter
import com.jaldavex.androidsportmodule.core.moshi.SportJsonAdapterFactory
import com.jaldavex.androidsportmodule.domain.galsavex.SportPredefinedStakesManager
import com.jaldavex.androidusermodule.core.helper.RegisterHelper
import com.jaldavex.androidusermodule.core.json.DateAdapter
import com.jaldavex.androidusermodule.core.json.RealmListAdapter
import com.jaldavex.androidusermodule.core.json.UserJsonAdapterFactory
import com.jaldavex.auth.di.AuthComponent
import com.jaldavex.auth.di.AuthComponentProvider
import com.jaldavex.betting.di.BackOfficeModule
import com.jaldavex.betting.di.BettingComponent
import com.jaldavex.betting.di.BettingComponentProvider
import com.jaldavex.betting.json.BettingJsonAdapterFactory
import com.jaldavex.common.config.AppConfiguration
import com.jaldavex.common.config.Environment
import com.jaldavex.common.di.AnalyticsComponent
import com.jaldavex.common.di.AnalyticsComponentProvider
import com.jaldavex.common.di.modules.AnalyticsModule
import com.jaldavex.common.tracking.appsflyer.conversion.data.ConversionDataParser
import com.jaldavex.core.di.CoreComponent
import com.jaldavex.core.di.CoreComponentProvider
import com.jaldavex.data.betsettings.PercentageDto
import com.jaldavex.navigation.di.NavigationComponent
import com.jaldavex.navigation.di.NavigationComponentProvider
import com.jaldavex.notification.di.NotificationComponent
import com.jaldavex.notification.di.NotificationComponentProvider
import com.jaldavex.notification.json.NotificationJsonAdapterFactory
import com.jaldavex.push.di.PushComponent
import com.jaldavex.push.di.PushComponentProvider
import com.jaldavex.register.RegisterManager
import com.jaldavex.register.di.RegisterManagerComponent
import com.jaldavex.register.di.RegisterManagerComponentProvider
import com.jaldavex.rox.Rox
import com.jaldavex.rox.exception.RoxException
import com.jaldavex.rox.model.AttributionType
import com.jaldavex.rox.model.RoxConfiguration
import com.jaldavex.sdk.android.update.AppVersionStorage
import com.jaldavex.sdk.android.update.UpdateDetector
import com.jaldavex.sdk.di.SettingsComponent
import com.jaldavex.sdk.di.SettingsComponentProvider
import com.jaldavex.sdk.helpers.DateHelper
import com.jaldavex.sdk.helpers.LocaleHelper
import com.jaldavex.sdk.logging.SdkLogger
import com.jaldavex.shared.json.SharedJsonAdapterFactory
import com.jaldavex.stats.di.StatsComponentProvider
import com.jaldavex.user.di.UserComponent
import com.jaldavex.user.di.UserComponentProvider
import com.jaldavex.winnings.di.WinningsComponent
import com.jaldavex.winnings.di.WinningsComponentProvider
import com.facebook.stetho.Stetho
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.stats.android.sdk.injection.component.StatsComponent
import com.toolkit.android.startup.EarlyInitializer
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import reg.jaldavex.sport.navigation.NavigationLifecycleCallbacks
import reg.jaldavex.sport.R
import timber.log.Timber
import java.util.Date
import java.util.Locale

/**
 * Implements every component-provider interface by handing out the one appComponent graph. It
 * works because the generated AppComponent is typed as each of those component interfaces, except
 * the stats component, which it supplies through its own getter.
 */
@Suppress("java:S1610")
abstract class JaldavexCommonRegApplication :
    JaldavexSportApplication(),
    AnalyticsComponentProvider,
    AuthComponentProvider,
    CoreComponentProvider,
    NotificationComponentProvider,
    AppComponentProvider,
    RegisterComponentProvider,
    UserComponentProvider,
    NavigationComponentProvider,
    PushComponentProvider,
    SettingsComponentProvider,
    WinningsComponentProvider,
    BettingComponentProvider,
    StatsComponentProvider,
    RegisterManagerComponentProvider {

    private class FontRequestRetryPolicy : FontRequestEmojiCompatConfig.RetryPolicy() {
        /**
         * EmojiCompat calls this after each failed load of the downloadable emoji font, and it
         * returns a delay of zero milliseconds.
         */
        override fun getRetryDelay(): Long {
            return 0
        }
    }

    /**
     * Installed as the global RxJava error handler in initCrashlytics, so errors that reach
     * RxJavaPlugins are sent to FirebaseTree.logException instead of the default handling.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            FirebaseTree.logException(error)
        }
    }

    /**
     * Status listener passed to the Emarsys MobileEngage config in initEmarsys; errors go to
     * Timber at error level and status events at info level.
     */
    private class EmarsysListener : com.emarsys.mobileengage.MobileEngageStatusListener {
        override fun onError(errorId: String?, error: Exception?) {
            Timber.e(error)
        }

        override fun onStatusLog(eventId: String?, eventMessage: String?) {
            Timber.i("Emarsys: EventId=${eventId} - Message=${eventMessage}")
        }
    }

    /**
     * Built on first access, which happens inside initAppComponent when AppModule is created. The
     * date adapter therefore reads the dateFormats of the configuration from createConfiguration,
     * not the one set in attachBaseContext.
     */
    private val moshiConfig: Moshi by lazy {
        Moshi.Builder().apply {
            add(RealmListAdapter.Factory())
            // Registers PercentageAdapter for the exact type List<PercentageDto> only; other list
            // types do not match this entry.
            add(Types.newParameterizedType(List::class.java, PercentageDto::class.java), PercentageAdapter())
            add(Date::class.java, DateAdapter(DateHelper(mConfiguration.dateFormats)))
            add(UserJsonAdapterFactory)
            add(BaseJsonAdapterFactory)
            add(SportJsonAdapterFactory)
            add(SharedJsonAdapterFactory.create())
            add(BettingJsonAdapterFactory)
            add(NotificationJsonAdapterFactory)
        }.build()
    }

    /**
     * Reads appComponent when it is created, so its first use (in initAppsFlyer) must come after
     * initAppComponent; using it earlier throws UninitializedPropertyAccessException.
     */
    private val registerHelper: RegisterHelper by lazy { RegisterHelper(appComponent.registerPreferences()) }

    /**
     * Created on first use, in the checkVersion call at the end of onCreate, with version storage
     * bound to this application.
     */
    private val updateDetector: UpdateDetector by lazy {
        UpdateDetector(AppVersionStorage(this))
    }

    /**
     * Assigned only in initAppComponent during onCreate; every get…Component method and most
     * startup steps read it.
     */
    lateinit var appComponent: AppComponent

    override fun attachBaseContext(base: Context) {
        // attachBaseContext runs before onCreate, so the locale step and initDependencies see this
        // configuration; onCreate later replaces it.
        mConfiguration = SportAppConfiguration(base)
        setLocale(base)

        // Runs before super.attachBaseContext, so subclass implementations run while the
        // Application's base context is not yet attached.
        initDependencies()
        // The context passed up is the one LocaleHelper returns for the app name, so the
        // Application's resources follow the locale it applies.
        super.attachBaseContext(LocaleHelper.update(base, getAppName()))
    }

    override fun getAppComponentBase(): AppComponentBase {
        return appComponent
    }

    /**
     * Unlike the other getters, this asks the graph for a separate stats component instead of
     * returning appComponent itself.
     */
    override fun getStatsComponent(): StatsComponent {
        return appComponent.getStatsComponent()
    }

    override fun getRegisterComponent(): RegisterComponent {
        return appComponent
    }

    override fun getAuthComponent(): AuthComponent {
        return appComponent
    }

    override fun getAnalyticsComponent(): AnalyticsComponent {
        return appComponent
    }

    override fun getUserComponent(): UserComponent {
        return appComponent
    }

    override fun getCoreComponent(): CoreComponent {
        return appComponent
    }

    override fun getPushComponent(): PushComponent {
        return appComponent
    }

    override fun getNotificationComponent(): NotificationComponent {
        return appComponent
    }

    override fun getRegisterManagerComponent(): RegisterManagerComponent {
        return appComponent
    }

    override fun getNavigationComponent(): NavigationComponent {
        return appComponent
    }

    override fun getWinningsComponent(): WinningsComponent {
        return appComponent
    }

    override fun getSettingsComponent(): SettingsComponent {
        return appComponent
    }

    override fun getBettingComponent(): BettingComponent {
        return appComponent
    }

    override fun onCreate() {
        super.onCreate()

        // Crash collection and the Firebase logging tree are turned on before anything else, so
        // failures in the later startup steps can be reported.
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        Timber.plant(FirebaseTree())

        // Stetho stays off for production flavors
        if (!"frProd".contains("prod", ignoreCase = true)) {
            Stetho.initializeWithDefaults(this)
        }

        EarlyInitializer.initialize()

        // Must be assigned before initAppComponent because the graph modules, the lazy Moshi setup
        // and later steps all read mConfiguration.
        mConfiguration = createConfiguration()
        // Everything after this line uses appComponent, directly or through registerHelper, so
        // this call has to stay ahead of them.
        initAppComponent()
        // Needs appComponent for the conversion listener and registerHelper for the login flag, so
        // it runs right after the graph is built.
        initAppsFlyer()
        addLifecycleObserver()
        initCrashlytics()
        registerLifecycleCallbacks()
        initEmojiCompat()

        ApplicationFlags.setEnabled(false)

        // The SDK logger flag is the negation of Environment.PROD.isTest for the current
        // configuration.
        SdkLogger.setEnabled(!Environment.PROD.isTest(mConfiguration))

        initEmarsys()
        // Reads the lazy updateDetector for the first time, which creates it with
        // AppVersionStorage.
        updateDetector.checkVersion("4.24.2")
    }

    protected abstract fun getAppName(): String

    protected abstract fun initDependencies()

    /**
     * Called from attachBaseContext before the base context is attached, so overrides should work
     * only with the given ctx.
     */
    open fun setLocale(ctx: Context) {
        LocaleHelper.applyLocale(ctx, getLocale())
    }

    protected abstract fun getLocale(): Locale

    /**
     * Called in onCreate after the base context exists; overrides must return the configuration
     * that the graph and every later step will use.
     */
    open fun createConfiguration(): AppConfiguration {
        return SportAppConfiguration(baseContext)
    }

    protected abstract fun getPredefinedStakesManager(): SportPredefinedStakesManager

    /**
     * Builds the graph from three modules that all take values from mConfiguration. The AppModule
     * call also triggers the lazy Moshi build and calls getPredefinedStakesManager from the
     * subclass.
     */
    private fun initAppComponent() {
        appComponent = DaggerAppComponent.builder()
            .analyticsModule(AnalyticsModule(this, mConfiguration))
            .appModule(
                AppModule(
                    this,
                    getPredefinedStakesManager(), moshiConfig, mConfiguration
                )
            ).backOfficeModule(
                BackOfficeModule(
                    mConfiguration.backOfficeChannelName,
                    mConfiguration.backOfficeUniverseName,
                    mConfiguration.backOfficeApplicationName
                )
            )
            .build()

        // Runs the graph's own initialize before any object is taken from it in
        // registerNavigationCallbacks or the later onCreate steps.
        appComponent.initialize()

        registerNavigationCallbacks()
    }

    /**
     * Runs only after appComponent is built and initialized; overrides may take objects from the
     * graph but must also register whatever navigation callbacks they need.
     */
    protected open fun registerNavigationCallbacks() {
        val bonusManager = appComponent.getBonusManager()
        val authenticationHelper = appComponent.authenticationHelper()
        val logoutHelper = appComponent.logoutHelper()

        registerActivityLifecycleCallbacks(
            NavigationLifecycleCallbacks(bonusManager, authenticationHelper, logoutHelper)
        )
    }

    private fun initAppsFlyer() {
        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.setCollectIMEI(false)
        appsFlyer.setDebugLog(true)
        appsFlyer.init(
            mConfiguration.appsFlyerDevKey,
            createConversionListener(appComponent.appErrorManager(), appComponent.getRegisterManager()),
            applicationContext
        )
        // Tracking starts only after init has received the dev key and the conversion listener, so
        // conversion callbacks reach that listener.
        appsFlyer.startTracking(this)

        // The language code is uppercased with the default locale before it is passed to Rox, for
        // example "fr" becomes "FR".
        val patchedRegDomain = mConfiguration.languageCode.toUpperCase()
        // The fourth argument comes from registerHelper and tells Rox whether any user has logged
        // in before on this install.
        val configurationForAnalytics = RoxConfiguration(
            patchedRegDomain, "Playhub",
            mConfiguration.appVersionName, registerHelper.userLoggedAtLeastOneTime(),
            abTestApiBaseUrl = mConfiguration.roxAbTestApiBaseUrl,
            analyticsApiBaseUrl = mConfiguration.roxAnalitycsApiBaseUrl,
            pushApiBaseUrl = mConfiguration.roxPushApiBaseUrl
        )
        Rox.init(this, configurationForAnalytics)
    }

    /**
     * Builds the AppsFlyer conversion callback. It closes over appComponent and the two managers
     * passed in, and it can be called at any time after tracking starts.
     */
    private fun createConversionListener(
        appErrorManager: AppErrorManager,
        registerManager: RegisterManager,
    ) = object : AppsFlyerConversionListener {

        override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
            try {
                // When the attribution type is missing, Rox tracking and storage are skipped, but
                // the referral, tenant and promo steps below still run.
                val type = ConversionDataParser.getType(conversionData)
                if (type != null) {
                    val registerType = AttributionType.fromValue(type)
                    val analyticsParams = ConversionDataParser.getAnalyticsParams(conversionData)

                    Rox.trackAttribution(registerType, analyticsParams)
                    // Only non-organic attribution parameters are kept in the attribution store;
                    // other types are only sent to Rox.
                    if (registerType == AttributionType.NON_ORGANIC) {
                        appComponent.attributionStore().save(analyticsParams)
                    }
                }
            } catch (ex: RoxException) {
                // A RoxException is logged and does not stop the referral, tenant and promo-code
                // handling that follows.
                Timber.e(ex)
            }

            val trackingId: String? = ConversionDataParser.getTrackingId(conversionData)
            // The referral user id is looked up only when a tracking id exists, so a missing
            // tracking id leaves it null.
            val referralUserId: String? = trackingId?.let { ConversionDataParser.getReferralUserId(conversionData) }

            // Referral data is used first, tenant data only when it is incomplete
            when {
                (trackingId != null && referralUserId != null) -> appErrorManager.trackReferral(trackingId, referralUserId)
                else -> {
                    val tenantCode = ConversionDataParser.getTenantCode(conversionData)
                    // Tenant code and public key must both be present, otherwise the register
                    // manager is left unchanged. The raw values are passed through the parser
                    // before they are stored.
                    val publicKey = tenantCode?.let { ConversionDataParser.getPublicKey(conversionData) }
                    if (tenantCode != null && publicKey != null) {
                        registerManager.setTenantCode(ConversionDataParser.parseTenantCode(tenantCode))
                        registerManager.setPublicKey(ConversionDataParser.parsePublicKey(publicKey))
                    }
                }
            }

            // A promo code is handled only if the authentication helper reports a current
            // activity; otherwise the code is dropped for this callback.
            ConversionDataParser.getPromoCode(conversionData)?.let { promoCode ->
                appComponent.authenticationHelper().getCurrentActivity()?.let { rxAppCompatActivity: RxAppCompatActivity ->
                    appComponent.authenticationHelper().handlePromoCode(rxAppCompatActivity, promoCode)
                }
            }
        }

        // Failures of conversion data and attribution are only logged, and no state is changed.
        override fun onConversionDataFail(s: String) {
            Timber.e(s)
        }

        override fun onAttributionFailure(s: String) {
            Timber.e(s)
        }

        override fun onAppOpenAttribution(map: Map<String, String>) {
            // Does nothing
        }
    }

    /**
     * Attaches the graph's lifecycle observer to the whole process, so it gets process-wide
     * foreground and background events instead of per-activity ones.
     */
    private fun addLifecycleObserver() {
        val processLifecycleOwner = ProcessLifecycleOwner.get()
        processLifecycleOwner.lifecycle.addObserver(
            appComponent.appLifecycleObserver()
        )
    }

    private fun initEmojiCompat() {
        // Use a downloadable font for EmojiCompat
        val fontRequest = FontRequest(
            "com.google.android.gms.fonts",
            "com.google.android.gms",
            "Noto Color Emoji Compat",
            R.array.com_google_android_gms_fonts_certs
        )

        // The font request names the provider authority, the package, the query and the
        // certificate array used to check the font provider; the retry policy and replaceAll are
        // applied to the same config.
        val config = FontRequestEmojiCompatConfig(this, fontRequest).apply {
            setRetryPolicy(FontRequestRetryPolicy())
            // With replaceAll on, EmojiCompat renders all emoji it finds with the downloaded font,
            // including ones the system font could already show.
            setReplaceAll(true)
        }
        EmojiCompat.init(config)
    }

    /**
     * Registers the graph's general activity callbacks; these are separate from the navigation
     * callbacks registered in registerNavigationCallbacks.
     */
    private fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(appComponent.activityLifecycleCallbacks())
    }

    private fun createNotificationChannels() {
        val jaldavexChannelId = "jaldavex_notifications"
        val jaldavexName = "playhub"
        val jaldavexChannelDescription = "News and updates go into this channel"
        val jaldavexImportance = NotificationManager.IMPORTANCE_DEFAULT

        // Notification channels exist only from Android O onward, so older versions skip channel
        // creation completely.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createNotificationChannel(
                jaldavexChannelId, jaldavexName, jaldavexChannelDescription, jaldavexImportance
            )
        }
    }

    @RequiresApi(api = android.os.Build.VERSION_CODES.O)
    private fun createNotificationChannel(channelId: String, name: String, description: String, importance: Int) {
        val notificationManager = this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(channelId, name, importance).apply {
            this.description = description
        }
        // Creating a channel whose id already exists updates its name and description instead of
        // adding a second channel, so this can run on every launch.
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Credentials come from mConfiguration, and the default channel gets the same name and
     * description as the channel created below.
     */
    private fun initEmarsys() {
        val emarsysConfigBuilder = com.emarsys.mobileengage.config.MobileEngageConfig.Builder()
        emarsysConfigBuilder.application(this)
        emarsysConfigBuilder.credentials(mConfiguration.emarsysApplicationCode, mConfiguration.emarsysApplicationPassword)
        emarsysConfigBuilder.statusListener(EmarsysListener())
        emarsysConfigBuilder.enableDefaultChannel("playhub", "News and updates go into this channel")
        val emarsysConfig = emarsysConfigBuilder.build()
        // The channel is created before MobileEngage.setup, so it already exists when setup runs.
        createNotificationChannels()
        com.emarsys.mobileengage.MobileEngage.setup(emarsysConfig)

        // appLogin is called only when registerHelper reports that no user has logged in before on
        // this install.
        if (!registerHelper.userLoggedAtLeastOneTime()) {
            com.emarsys.mobileengage.MobileEngage.appLogin()
        }
    }

    /**
     * Needs appComponent for the exception logger, so it runs after initAppComponent.
     */
    private fun initCrashlytics() {
        FirebaseTree.init(appComponent.getExceptionLogger())
        RxJavaPlugins.setErrorHandler(ErrorLogger)
    }

    companion object
}
