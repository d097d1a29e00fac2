package reg.jaldavex.sport.di

import android.app.Application
import android.content.Context
import app.lifecycle.redirect.AuthRedirectCallbacks
import app.config3.DatadogConfig
import app.dialog.EventLock
import app.obnetro.StakesProvider
import app.rox.RoxConfig
import app.rox.RoxUniverse
import app.sport.SubUniverseStore
import attribution.AppsFlyerApi
import build.constants.AppBuildConstants
import build.constants.AppBuildMode
import build.constants.AppEnvironment
import build.constants.AppRegulation
import build.constants.InternalLibsConstants
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.jaldavex.galsavex.domain.BetStakeLimitsProvider
import config.ApiConstants
import config.BackOfficeConstants
import configuration.ConfigPresenter
import device.DeviceIdentifier
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import pushconfig.PushConfig
import reg.jaldavex.sport.application.getEnvironment
import reg.jaldavex.sport.application.getRegulation
import rox.config.RoxBuildConfig

/**
 * The build's own values (brand, market, versions, keys and service URLs) that the graph's
 * providers read. Hosts are placeholders like those of [ApiUrls]; keys that a licence or an account
 * would give are left empty.
 */
object AppModule {

    private const val BRAND_CODE = "jaldavex"
    private const val APP_NAME = "jaldavex-sport"
    private const val CHANNEL = "android"
    private const val VERSION_NAME = "1.0.0"
    private const val VERSION_CODE = 1

    /** The backend's stand-in (ApiUrls' override, from the system property stub.server), which the Rox APIs use too. */
    private val stubBaseUrl: String? = System.getProperty("stub.server")?.let { ApiUrls.getApiUrl() }

    @JvmStatic
    fun getAppRegulation(): AppRegulation = getRegulation()

    @JvmStatic
    fun getAppType(): AppEnvironment = getEnvironment()

    @JvmStatic
    fun getBuildType(): AppBuildMode = AppBuildMode.RELEASE

    @JvmStatic
    fun getBrandCode(): String = BRAND_CODE

    /** The market's country code, e.g. "FR". */
    @JvmStatic
    fun getCountryCode(): String = getRegulation().value.uppercase()

    @JvmStatic
    fun getLanguageCode(): String = when (getRegulation()) {
        AppRegulation.FR, AppRegulation.CI -> "fr"
        AppRegulation.PT -> "pt"
        AppRegulation.PL -> "pl"
        AppRegulation.COM -> "en"
    }

    /** Language and country, e.g. "fr-FR". */
    @JvmStatic
    fun getLocaleTag(): String = "${getLanguageCode()}-${getCountryCode()}"

    @JvmStatic
    fun getOneLinkUrl(): String = "https://app.acme.example/"

    @JvmStatic
    fun getTurfAppId(): String = "turf"

    @JvmStatic
    fun getTurfUrl(): String = "https://turf.acme.example/"

    @JvmStatic
    fun getGoogleApiKey(): String = ""

    /** The attribution account's dev key is left empty, like the other account keys. */
    @JvmStatic
    fun provideAppsFlyerApi(): AppsFlyerApi = AppsFlyerApi(devKey = "")

    @JvmStatic
    fun isFrenchRegulation(appRegulation: AppRegulation): Boolean = appRegulation == AppRegulation.FR

    /**
     * The consent categories (ConsentCategory keys) that count as given for the web pages: both
     * outside the GDPR markets, none inside them, where the user chooses.
     */
    @JvmStatic
    fun getRequiredConsents(appRegulation: AppRegulation): List<String> = when (appRegulation) {
        AppRegulation.CI, AppRegulation.COM -> listOf("1", "2")
        AppRegulation.FR, AppRegulation.PT, AppRegulation.PL -> emptyList()
    }

    @JvmStatic
    fun provideBuildConstants(): AppBuildConstants =
        AppBuildConstants(packageName = "reg.jaldavex.sport", versionName = VERSION_NAME, versionCode = VERSION_CODE)

    @JvmStatic
    fun provideVersionInfo(): InternalLibsConstants = InternalLibsConstants(
        tacticsVersion = VERSION_NAME,
        kmpVersion = VERSION_NAME,
        grpcGeneratorVersion = VERSION_NAME,
        dummyForTestVersion = VERSION_NAME,
    )

    @JvmStatic
    fun provideAppConfig(): ApiConstants = ApiConstants(
        appName = APP_NAME,
        universeId = RoxUniverse.SPORT.value,
        universeName = RoxUniverse.SPORT.value,
        channelId = CHANNEL,
        channelName = CHANNEL,
    )

    /** appId is the market's licence code (ConfigMappers.fromCode): 2 FR, 1024 PT, 2048 PL, 1 COM. */
    @JvmStatic
    fun provideSdkConfig(): BackOfficeConstants = BackOfficeConstants(
        channelName = CHANNEL,
        appName = APP_NAME,
        appId = when (getRegulation()) {
            AppRegulation.FR -> 2
            AppRegulation.PT -> 1024
            AppRegulation.PL -> 2048
            AppRegulation.COM -> 1
            AppRegulation.CI -> 0
        },
        universeName = RoxUniverse.SPORT.value,
    )

    @JvmStatic
    fun provideTokenConfig(): PushConfig = PushConfig(apiKey = "")

    @JvmStatic
    fun provideAdsConfig(): DatadogConfig = DatadogConfig(clientToken = "", applicationId = "")

    @JvmStatic
    fun provideAnalyticsConfig(): ConfigPresenter = ConfigPresenter()

    @JvmStatic
    fun provideRoxBuildConfig(): RoxBuildConfig = RoxBuildConfig(
        universe = RoxUniverse.SPORT.value,
        pushApiBaseUrl = stubBaseUrl ?: "https://push.acmemedia.example/",
        abTestApiBaseUrl = stubBaseUrl ?: "https://abtest.acmemedia.example/",
        analitycsApiBaseUrl = stubBaseUrl ?: "https://analytics.acmemedia.example/",
    )

    @JvmStatic
    fun provideRoxConfig(
        regulation: AppRegulation,
        buildConstants: AppBuildConstants,
        roxBuildConfig: RoxBuildConfig,
    ): RoxConfig = RoxConfig(
        channel = CHANNEL,
        universe = RoxUniverse.entries.firstOrNull { it.value == roxBuildConfig.universe } ?: RoxUniverse.SPORT,
        app = APP_NAME,
        appVersion = buildConstants.versionName,
        extra = regulation.value,
        abTestBaseUrl = roxBuildConfig.abTestApiBaseUrl,
        analyticsBaseUrl = roxBuildConfig.analitycsApiBaseUrl,
        pushBaseUrl = roxBuildConfig.pushApiBaseUrl,
    )

    /** The lock the onboarding pop-ups share, so that one shows at a time. */
    @JvmStatic
    fun provideMissionUiConfig(): EventLock = EventLock("onboarding")

    @JvmStatic
    fun provideApplicationScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @JvmStatic
    fun provideCrashlytics(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    @JvmStatic
    fun provideStakesManager(appRegulation: AppRegulation, stakeLimitsProvider: BetStakeLimitsProvider): StakesProvider =
        stakeLimitsProvider

    @JvmStatic
    fun lazyDeviceId(deviceIdentifier: DeviceIdentifier): Lazy<String> = lazy { deviceIdentifier.id }

    /** The screen callbacks: the redirect to the main screen when a resumed screen finds the session gone. */
    @JvmStatic
    fun provideActivityLifecycleCallbacks(authRedirectCallbacks: AuthRedirectCallbacks): Application.ActivityLifecycleCallbacks =
        authRedirectCallbacks

    @JvmStatic
    fun provideSubUniverseObservable(subUniverseStore: SubUniverseStore): Observable<*> = subUniverseStore.subUniverses

    /** The advertising id, read off the main thread as Play Services requires. */
    @JvmStatic
    fun provideAdvertisingIdSingle(context: Context): Single<String> =
        Single.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(context).id.orEmpty() }
            .subscribeOn(Schedulers.io())

    /**
     * The app's JSON parser (the Retrofit converter and the JSON mappers): the polymorphic DTO
     * factories the modules provide (in-app messages, mission displays, challenge rewards, regulator
     * options, referral requirements) and the legacy models' Realm lists. The DTOs' generated adapters are not built here, so Kotlin classes are read through
     * their constructors by reflection.
     */
    @JvmStatic
    fun provideMoshi(): Moshi = Moshi.Builder()
        .add(java.util.Date::class.java, com.squareup.moshi.adapters.Rfc3339DateJsonAdapter().nullSafe())
        .add(app.di.adapters.InAppMessageAdapterModule.provideJsonAdapterFactory())
        .add(app.di.adapters.factory)
        .add(challenge.json.rewardTypeFactory)
        .add(user.di.UserModule.provideRegulatorOptionsFactory())
        .add(referralRequirementFactory())
        // The legacy sport models (Sport, Competition...) hold their children in Realm lists.
        .add(com.jaldavex.androidusermodule.core.json.RealmListAdapter.Factory())
        .add(KotlinJsonAdapterFactory()).build()

    /**
     * The referral code's eligibility requirements, told apart by their "requirement" type (the
     * @Json names of app.model2.DocumentType2).
     */
    private fun referralRequirementFactory(): com.squareup.moshi.JsonAdapter.Factory {
        val dto = com.jaldavex.feature.referral.data.api.dto.EligibilityRequirementDto::class.java
        val document = com.jaldavex.feature.referral.data.api.dto.EligibilityRequirementDto.DocumentRequirementDto::class.java
        return com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory.of(dto, "requirement")
            .withSubtype(document, "IDENTITY")
            .withSubtype(document, "ADDRESS")
            .withSubtype(document, "BANKACCOUNT")
            .withSubtype(com.jaldavex.feature.referral.data.api.dto.EligibilityRequirementDto.ConditionalRequirementDto.DepositRequirementDto::class.java, "DEPOSIT")
            .withSubtype(com.jaldavex.feature.referral.data.api.dto.EligibilityRequirementDto.ConditionalRequirementDto.BetRequirementDto::class.java, "BET_SETTLED")
    }
}
