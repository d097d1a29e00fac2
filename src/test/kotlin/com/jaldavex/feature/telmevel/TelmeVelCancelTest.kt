/*
 * Builds the cancel pop-up's view model on the app's real bet, balance and settings stack, with an
 * OkHttp interceptor answering every request. The cancel endpoint returns the status and body
 * chosen by the test; every other path returns 200 with an empty JSON array. The interceptor
 * records each path and each cancel request body for the tests to check. confirm() shows the
 * pop-up for bet b1, validates it, and polls the main looper until the positive button stops
 * loading, then returns the cancel state.
 */
package com.jaldavex.feature.telmevel

import analytics.telmevel.TelmeVelAnalytics
import analytics7.AnalyticsDispatcher
import android.os.Looper
import app.bet.api.BetRemoteDataSource
import app.bet.mapping.BetEventMapper
import app.bet.mapping.BetMarketMapper
import app.bet.mapping.BetReferenceMapper
import app.bet.mapping.BetResponseMapper
import app.bet.mapping.BetResultMapper
import app.bet.mapping.BetWinningDetailsMapper
import app.bet.mapping.BetSelectionMapper
import app.bet.mapping.BetWithMetagameMapper
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import app.format.CurrencyManager
import app.format.DateFormatter
import app.locale.LocaleProvider
import app.mapping.BonusTypeMapper
import app.mapping.MissionEligibilityMapper
import app.platform.SystemWrapper
import app.telmevel.TelmeVelUseCase
import app.telmevel.repository.TelmeVelRepository
import auth.tokenexchange.TokenExchangeService
import balance.BalanceApiClient
import balance.BalanceManager
import bet.cancel.CancelPlacementMapper
import betting4.BetSettings
import betting4.Decimal
import betting4.StakeType
import cashout3.CashoutOfferMapper
import com.github.michaelbull.result.Ok
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.core.bet.data.repository.BetRepositoryFactory
import com.jaldavex.core.bet.domain.usecase.GetBetUseCase
import com.jaldavex.feature.telmevel.domain.model.TelmeVel
import com.jaldavex.feature.telmevel.ui.CancelViewState
import com.jaldavex.feature.telmevel.ui.TelmeVelEvent
import com.jaldavex.feature.telmevel.ui.TelmeVelViewModel
import com.jaldavex.feature.telmevel.ui.TelmeVelViewStateMapper
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.FetchBetSettingsUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.GetBetSettingsUseCase
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.AppliedBonusInfoMapper
import com.jaldavex.user.settings.BetSettingsMapper
import com.jaldavex.user.settings.BetSettingsRepository
import com.jaldavex.user.settings.BetsSettingsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOf
import mapping.BetSettingsRequestMapper
import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reg.jaldavex.sport.R
import reg.jaldavex.sport.di.AppModule
import repository.AuthenticationRepository
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File
import java.lang.reflect.Proxy

/** The cancel pop-up of a just-placed bet asks the server to cancel it and shows its answer. */
@RunWith(RobolectricTestRunner::class)
class TelmeVelCancelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val localeProvider = LocaleProvider(context)
    private val currencyFormatter = CurrencyFormatter(CurrencyManager(localeProvider), localeProvider)
    /**
     * Each body sent to the cancel endpoint, in order; JUnit makes a fresh test instance, so this
     * list starts empty for every test.
     */
    private val cancelRequests = mutableListOf<String>()
    private val paths = mutableListOf<String>()
    /**
     * Shared with TelmeVelUseCase inside the view model, so the test can watch the signal the bet
     * lists receive after a cancel.
     */
    private val cancelledBets = TelmeVelRepository()

    /**
     * Every call on this proxy returns Unit instead of failing.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> Unit } as T

    // Everything from the view model down to Retrofit is the app's own; the server answers in the interceptor.
    private fun popup(cancelCode: Int, cancelBody: String): TelmeVelViewModel {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request: Request = chain.request()
            val isCancel = request.url.encodedPath == "/v1/me/cancel"
            paths += request.url.encodedPath
            // Copies the request body into an okio Buffer to read it as text; the cancel request
            // is expected to have a body.
            if (isCancel) cancelRequests += Buffer().also { request.body!!.writeTo(it) }.readUtf8()
            Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                .code(if (isCancel) cancelCode else 200).message("-")
                .body((if (isCancel) cancelBody else "[]").toResponseBody("application/json".toMediaType())).build()
        }.build()
        val retrofit = Retrofit.Builder().baseUrl("http://api.test/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(AppModule.provideMoshi()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        val session = SessionManager(ClearAuthenticationUseCase(unused<AuthenticationRepository>()), Dispatchers.Unconfined)
        val foreground = AppForegroundObserver()
        val settings = BetSettings(Decimal(1.1), Decimal(5000.0), 20, StakeType.DRADALOR, isDradalorEnabled = true)
        // Serves one fixed settings object as the flow, the current value and the refresh result,
        // so settings never come from the network.
        val settingsSource = object : repository.BetSettingsRepository {
            override val settings = flowOf(settings)
            override val currentSettings = settings
            override suspend fun refreshSettings() = Ok(settings)
        }
        val settingsMapper = BetSettingsMapper(AppliedBonusInfoMapper())
        val balance = BalanceManager(
            session,
            BetsSettingsManager(
                foreground, SystemWrapper(), session, settingsMapper, BetSettingsRequestMapper(),
                BetSettingsRepository(settingsMapper, Dispatchers.Unconfined, FetchBetSettingsUseCase(settingsSource), retrofit),
                GetBetSettingsUseCase(settingsSource), Dispatchers.Unconfined,
            ),
            BalanceApiClient(retrofit, SystemWrapper()),
            foreground,
        )
        val eligibility = MissionEligibilityMapper(BonusTypeMapper())
        val cashout = CashoutOfferMapper()
        val betMapper = BetResponseMapper(
            BetReferenceMapper(), BetResultMapper(), BetSelectionMapper(BetEventMapper(), BetMarketMapper(), BetResultMapper()),
            BetWinningDetailsMapper(), cashout, eligibility,
        )
        // The remote data source gets an HTTP cache of about one megabyte in the app's cache
        // directory.
        val repository = BetRepositoryFactory.createBetRepository(
            BetRemoteDataSource(retrofit, Cache(File(context.cacheDir, "http"), 1_000_000)),
            betMapper, BetWithMetagameMapper(betMapper, eligibility), CancelPlacementMapper(), Dispatchers.IO, cashout,
        )
        return TelmeVelViewModel(
            context,
            GetBetUseCase(repository),
            TelmeVelViewStateMapper(context, currencyFormatter, DateFormatter()),
            TelmeVelAnalytics(AnalyticsDispatcher(emptySet()), CurrencyManager(localeProvider)),
            balance,
            TelmeVelUseCase(cancelledBets),
        )
    }

    private fun TelmeVelViewModel.confirm(): CancelViewState {
        // The pop-up must open in its confirmation state before validation is sent.
        showTelmeVel(TelmeVel("b1", "2.50", isDradalor = false))
        assertTrue(currentState.cancelViewState is CancelViewState.ConfirmCancelViewState)
        onAction(TelmeVelEvent.ValidateClicked.INSTANCE)
        val end = System.currentTimeMillis() + 5_000
        // Loops only while the confirmation state shows a loading button. Once the state becomes
        // anything else, the safe cast yields null, the comparison with true is false, and the
        // loop ends.
        while ((currentState.cancelViewState as? CancelViewState.ConfirmCancelViewState)?.isPositiveButtonLoading == true &&
            System.currentTimeMillis() < end
        ) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return currentState.cancelViewState
    }

    @Test
    fun aConfirmedCancelShowsTheCancelledStake() {
        // The expected stake uses the same formatter and style as the screen, so the check does
        // not depend on the locale.
        val state = popup(200, """{"amount":2.5,"remainingCancelations":1}""").confirm()

        // The cancel request carries only the bet id.
        assertEquals("""{"betId":"b1"}""", cancelRequests.single())
        assertEquals(
            CancelViewState.PostValidationCancelViewState(
                content = context.getString(R.string.telmevel_validated_description),
                cancelledStake = currencyFormatter.format(CurrencyFormatStyle.AUTO, 2.5),
            ),
            state,
        )
    }

    @Test
    fun acknowledgingTheCancelRefreshesTheBalanceAndTellsTheBetLists() {
        val popup = popup(200, """{"amount":2.5,"remainingCancelations":1}""")
        popup.confirm()
        val signals = mutableListOf<Any>()
        // Collection starts after confirm(), so only signals caused by the acknowledgement are
        // counted.
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { cancelledBets.getTelmeVelFlow().collect { signals += it } }

        popup.onAction(TelmeVelEvent.BottomSheetAcknowledged.INSTANCE)
        val end = System.currentTimeMillis() + 5_000
        // Waits for both the bet-list signal and the wallet refresh request, or until five seconds
        // pass.
        while ((signals.isEmpty() || "/v4/me/wallets" !in paths) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        collector.cancel()

        assertEquals(CancelViewState.NoneTelmeVelViewState, popup.currentState.cancelViewState)
        // Exactly one signal: acknowledging once tells the bet lists once.
        assertEquals(1, signals.size)
        assertTrue(paths.toString(), "/v4/me/wallets" in paths)
    }

    @Test
    fun theLastCancelTellsWhenTheNextOneIsAllowed() {
        // With no cancellations left, the answer includes when the next one is allowed.
        val state = popup(200, """{"amount":2.5,"remainingCancelations":0,"nextCancelationDate":"2026-12-20T10:00:00Z"}""").confirm()

        // That date must appear in the content in day/month/year form.
        assertTrue(state.toString(), (state as CancelViewState.PostValidationCancelViewState).content.contains("20/12/2026"))
    }

    @Test
    fun aRefusedOrFailedCancelShowsItsMessage() {
        // A 200 answer carrying a NotEligible error maps to the not-eligible message. A 500 maps
        // to the generic error. Each popup() call builds a fresh view model and client.
        assertEquals(
            CancelViewState.ErrorCancelViewState(
                context.getString(R.string.cancelUnavailableTitle),
                context.getString(R.string.notEligibleMessage),
            ),
            popup(200, """{"error":{"type":"NotEligible"}}""").confirm(),
        )
        assertEquals(
            CancelViewState.ErrorCancelViewState(
                context.getString(R.string.cancelErrorTitle),
                context.getString(R.string.cancelErrorMessage),
            ),
            popup(500, "{}").confirm(),
        )
    }
}
