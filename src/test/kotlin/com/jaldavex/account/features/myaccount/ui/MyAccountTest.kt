/*
 * Builds MyAccountViewModel from real managers, repositories and API clients over one Retrofit
 * instance. Its OkHttp interceptor answers by path with a wallets list, a withdrawal URL, or 404.
 * Every feature flip reads false, the session holds a logged-in user with EUR, bet settings come
 * from a fixed source with dradalor enabled, and exclusions report the default state. The test
 * waits for the dradalor balance and checks the summed total. It then clicks withdraw, expects a
 * modal and no navigation yet, and confirms to get navigation carrying the server's URL. The file
 * suppression lets it compile against declarations not visible from here.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.jaldavex.account.features.myaccount.ui

import account.ErrorCode
import account.LoggedInSession
import analytics7.AnalyticsDispatcher
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import api.PaymentApiClient
import app.analytics8.ExclusionAnalytics
import app.coroutines4.ReferralCounter
import app.coroutines4.ReferralEligibility
import app.coroutines4.ReferralStatusQuery
import app.coroutines4.ReferralStatusStream
import app.format.CurrencyFormatter
import app.format.CurrencyManager
import app.locale.LocaleProvider
import app.network.di.NetworkModule
import app.notification.AppNotificationManager
import app.platform.SystemWrapper
import app.regulation4.AppRegulationConfig
import app.regulation8.RegulationFlags
import app.userrisk.UserAtRiskRepository
import balance.BalanceApiClient
import balance.BalanceManager
import betting4.BetSettings
import betting4.Decimal
import betting4.StakeType
import build.constants.AppRegulation
import com.github.michaelbull.result.Ok
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioBlockingUseCase
import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioUseCase
import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioRxUseCase
import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioUseCase
import com.jaldavex.core.storage.datastore.DataStoreSession
import com.jaldavex.feature.activitydashboard.domain.usecase.IsActivityDashboardEnabledUseCase
import com.jaldavex.feature.exclusion.domain.usecase.ExclusionDataUseCase
import com.jaldavex.feature.login.domain.usecase.LoginUseCase
import com.jaldavex.feature.payment.domain.usecase.ObservePaymentAlerts
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.FetchBetSettingsUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.GetBetSettingsUseCase
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.user.SessionManager
import com.jaldavex.user.domain.user.User
import com.jaldavex.user.settings.AppliedBonusInfoMapper
import com.jaldavex.user.settings.BetSettingsMapper
import com.jaldavex.user.settings.BetSettingsRepository
import com.jaldavex.user.settings.BetsSettingsManager
import error.logging.ErrorReporter
import exclusion.model.ExclusionRestrictedAccessRights
import id.MeldaLioRelays
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import mapper.PaymentMapper
import mapping.BetSettingsRequestMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payment.withdrawal.WithdrawalStore
import referral.GodchildrenMapper
import referral.ReferralCodeMapper
import referral2.ReferralRepositoryImpl
import referralapi.ReferralApiClient
import reg.jaldavex.sport.di.AppModule
import repository.AuthenticationRepository
import repository.ExclusionRepository
import repository.FeatureFlipRepository
import repository.LoginRepository
import java.lang.reflect.Proxy

/** My Account shows the user's wallets, and a withdrawal with bonus money left is confirmed before the cashier opens. */
@RunWith(RobolectricTestRunner::class)
class MyAccountTest {

    /**
     * Proxy for interface T whose every method answers Unit. Proxy discards that for void methods
     * but cannot cast it for a method returning a primitive or an unrelated type.
     */
    private inline fun <reified T> quiet(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> Unit } as T

    /**
     * Runs main-looper tasks and sleeps 10 ms between checks until done holds or 5 s pass. A
     * timeout is not reported here; the next assertion shows it.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theWalletsAreShownAndABonusIsWarnedOfBeforeWithdrawing() {
        val context = RuntimeEnvironment.getApplication()
        // Answers by encoded path only, whatever the method or query. Any other path gets 404 with
        // an empty JSON object.
        val server = OkHttpClient.Builder().addInterceptor { chain ->
            val (code, body) = when (chain.request().url.encodedPath) {
                "/v4/me/wallets" -> 200 to """[{"name":"cash","currency":"EUR","balance":20.0},{"name":"dradalor","currency":"EUR","balance":5.0}]"""
                "/v1/me/payments/withdrawal-url" -> 200 to """{"url":"https://cashier.test/withdraw"}"""
                else -> 404 to "{}"
            }
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("-")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // Builds Retrofit through the app's NetworkModule with the Moshi that AppModule provides,
        // so responses are parsed with that Moshi configuration.
        val retrofit = NetworkModule.provideRetrofitWithMoshi(server, "http://api.test/", AppModule.provideMoshi())
        val authentication = quiet<AuthenticationRepository>()
        val session = SessionManager(ClearAuthenticationUseCase(authentication), Dispatchers.Unconfined)
        // The session is logged in before the screen starts, for a user whose currency is EUR.
        session.setSession(LoggedInSession(User(7, ProtectedPropertyJson("ana"), ProtectedPropertyJson("ana@test"), "Ana", "EUR", false, ErrorCode.OK)))
        // Delegates to a Unit-answering proxy and overrides only the flag reads: initial flags are
        // ready at once, and every flag is off whether read as a Flow, by a suspend call or as an
        // Rx stream.
        val flips = object : FeatureFlipRepository by quiet<FeatureFlipRepository>() {
            override fun observeInitialFlags(): Single<Unit> = Single.just(Unit)
            override fun observeFeature(ff: app.meldalio.FeatureFlag) = flowOf(false)
            override suspend fun getFeature(flag: app.meldalio.FeatureFlag) = false
            override fun observeChanges(): Observable<Boolean> = Observable.just(false)
        }
        val relays = MeldaLioRelays(
            GetMeldaLioBlockingUseCase(GetMeldaLioUseCase(flips), Dispatchers.Unconfined),
            ObserveMeldaLioRxUseCase(ObserveMeldaLioUseCase(flips), Dispatchers.Unconfined), flips,
        )
        // Dradalor is both enabled and the stake type. settingsSource serves these same settings
        // as a flow, as the current value and as a successful refresh.
        val settings = BetSettings(Decimal(1.1), Decimal(5000.0), 20, StakeType.DRADALOR, isDradalorEnabled = true)
        val settingsSource = object : repository.BetSettingsRepository {
            override val settings = flowOf(settings)
            override val currentSettings = settings
            override suspend fun refreshSettings() = Ok(settings)
        }
        val foreground = AppForegroundObserver()
        val settingsMapper = BetSettingsMapper(AppliedBonusInfoMapper())
        val betSettings = BetsSettingsManager(
            foreground, SystemWrapper(), session, settingsMapper, BetSettingsRequestMapper(),
            BetSettingsRepository(settingsMapper, Dispatchers.Unconfined, FetchBetSettingsUseCase(settingsSource), retrofit),
            GetBetSettingsUseCase(settingsSource), Dispatchers.Unconfined,
        )
        // One FR regulation config is shared by the referral repository, eligibility and stream.
        val regulation = AppRegulationConfig(AppRegulation.FR)
        val referrals = ReferralRepositoryImpl(ReferralApiClient(retrofit), session, UserAtRiskRepository(quiet<DataStoreSession>()), ReferralCodeMapper(), regulation, GodchildrenMapper())
        val locale = LocaleProvider(context)
        val currency = CurrencyManager(locale)
        // Only getCurrentExclusionState is overridden, returning the default access rights; every
        // other call goes to the proxy.
        val exclusions = object : ExclusionRepository by quiet<ExclusionRepository>() {
            override fun getCurrentExclusionState() = ExclusionRestrictedAccessRights.DEFAULT
        }
        val screen = MyAccountViewModel(
            context, ReferralStatusQuery(referrals), ExclusionDataUseCase(exclusions), ReferralEligibility(regulation, relays, referrals),
            ObserveMeldaLioUseCase(flips), AppRegulation.FR, session,
            BalanceManager(session, betSettings, BalanceApiClient(retrofit, SystemWrapper()), foreground), currency, AppNotificationManager(),
            ObservePaymentAlerts(WithdrawalStore(PaymentApiClient(retrofit), ErrorReporter(emptySet()), currency, PaymentMapper())),
            ExclusionAnalytics(AnalyticsDispatcher(emptySet())), RegulationFlags(AppRegulation.FR), ReferralCounter(referrals),
            ReferralStatusStream(referrals, relays, regulation), IsActivityDashboardEnabledUseCase(AppRegulation.FR, GetMeldaLioUseCase(flips)),
            LoginUseCase(quiet<LoginRepository>(), session, com.jaldavex.core.authentication.domain.usecase.LoginUseCase(authentication), ClearAuthenticationUseCase(authentication)),
            Observable.never<Int>(), CurrencyFormatter(currency, locale), MyAccountReferralViewStateConverter(),
        )
        // Effects are collected from before onStart, so none sent during start or the clicks is
        // missed. Unconfined resumes the collector on whichever thread emits.
        val effects = mutableListOf<MyAccountNavigation>()
        CoroutineScope(Dispatchers.Unconfined).launch { screen.effectFlow.collect { effects += it } }

        screen.onStart(quiet<LifecycleOwner>())
        idleUntil { screen.currentState.isDradalorBalanceVisible }
        // Cash 20.0 plus dradalor 5.0 from the wallets response gives 25.0, compared with zero
        // tolerance.
        assertEquals(25.0, screen.currentState.totalBalanceWithBonus, 0.0)

        // With dradalor money in the wallets, withdrawing must first show the warning modal and
        // must not navigate yet.
        screen.onAction(MyAccountEvent.WithdrawalClicked)
        idleUntil { screen.currentState.modalViewState != null }
        assertNotNull(screen.currentState.modalViewState)
        assertTrue(effects.isEmpty())
        // Confirming from the modal leads to the withdrawal URL from the stubbed endpoint being
        // emitted as navigation; the test runs the main looper only once before checking.
        screen.onAction(MyAccountEvent.MenuDialogAction.GoToWithdrawals)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(MyAccountNavigation.GoToWithdrawal("https://cashier.test/withdraw")), effects)
    }
}
