/*
 * Drives BalanceManager as the app builds it, from a SessionManager, a BetsSettingsManager over
 * fixed bet settings, a BalanceApiClient and an AppForegroundObserver. The BalanceApiClient sits
 * on a Retrofit whose interceptor answers the wallets call. RxJava's computation scheduler is
 * replaced by a TestScheduler, so computation work runs only when ticks.triggerActions is called.
 * The setup subscribes to observeBalance before logging in and entering the foreground, so every
 * state is recorded. The second test holds a wallets request on a latch until after logout, to
 * check that its late answer does not bring the balance back.
 */
package balance

import account.EmptyState
import account.AccountState
import account.ErrorCode
import account.LoggedInBalance
import account.LoggedInSession
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.platform.SystemWrapper
import betting4.BetSettings
import betting4.Decimal
import betting4.StakeType
import com.github.michaelbull.result.Ok
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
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
import com.squareup.moshi.Moshi
import io.reactivex.observers.TestObserver
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import mapping.BetSettingsRequestMapper
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.AuthenticationRepository
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Balances: the header's balance follows the session. Logged in and in the foreground,
 * BalanceManager polls GET v4/me/wallets at once; logging out clears the balance and stops polling.
 */
@RunWith(RobolectricTestRunner::class)
class BalanceManagerTest {

    /**
     * Returned for every Schedulers.computation() call while the handler is set, so the test
     * decides when that work runs.
     */
    private val ticks = TestScheduler()

    /**
     * Removes the scheduler handler set in the setup, so later tests get the real schedulers.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    /** The manager as the app builds it, on the given wallets answer, with a signed-in user in the foreground; the first poll made. */
    private fun loggedInInForeground(
        authentication: AuthenticationRepository,
        wallets: Interceptor,
        callAdapter: CallAdapter.Factory,
    ): Triple<SessionManager, BalanceManager, TestObserver<AccountState>> {
        // Set before any object below is built, so schedulers taken during construction are ticks
        // as well.
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
        val retrofit = Retrofit.Builder().baseUrl("http://wallets.test/")
            .client(OkHttpClient.Builder().addInterceptor(wallets).build())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(callAdapter)
            .build()
        // One fixed value: the repository below always emits it, returns it and refreshes to it.
        val current = BetSettings(Decimal(1.1), Decimal(5000.0), 20, StakeType.DRADALOR, isDradalorEnabled = true)
        val settingsSource = object : repository.BetSettingsRepository {
            override val settings = flowOf(current)
            override val currentSettings = current
            override suspend fun refreshSettings() = Ok(current)
        }
        // Shared by BetsSettingsManager and BalanceManager, so the onStart below reaches both.
        val foreground = AppForegroundObserver()
        val session = SessionManager(ClearAuthenticationUseCase(authentication), Dispatchers.Unconfined)
        val mapper = BetSettingsMapper(AppliedBonusInfoMapper())
        val betSettings = BetsSettingsManager(
            foreground, SystemWrapper(), session, mapper, BetSettingsRequestMapper(),
            BetSettingsRepository(mapper, Dispatchers.Unconfined, FetchBetSettingsUseCase(settingsSource), retrofit),
            GetBetSettingsUseCase(settingsSource), Dispatchers.Unconfined
        )
        // Built last, from the session, bet settings, API client and foreground observer above.
        val manager = BalanceManager(session, betSettings, BalanceApiClient(retrofit, SystemWrapper()), foreground)
        // Subscribing before setSession and onStart records the states caused by the login and the
        // first poll.
        val balances = manager.observeBalance().test()

        session.setSession(
            LoggedInSession(User(7, ProtectedPropertyJson("ana"), ProtectedPropertyJson("ana@test"), "Ana", "EUR", false, ErrorCode.OK))
        )
        // The owner throws if its lifecycle is read, so this call works only as long as onStart
        // does not read it.
        foreground.onStart(object : LifecycleOwner {
            override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
        })
        // Runs every action due at the scheduler's unchanged time, which includes the first poll.
        // Later periodic polls stay pending.
        ticks.triggerActions()
        return Triple(session, manager, balances)
    }

    /**
     * Leaves the request unset; each interceptor adds chain.request() before build, since OkHttp
     * needs one.
     */
    private fun walletsAnswer(json: String) =
        Response.Builder().protocol(Protocol.HTTP_1_1).code(200).message("OK").body(json.toResponseBody("application/json".toMediaType()))

    @Test
    fun theBalanceIsFetchedWhileLoggedInAndClearedOnLogout() {
        var tokensCleared = false
        // Any call other than logout fails through check. The logout must therefore reach only the
        // repository's logout, which sets tokensCleared.
        val authentication = Proxy.newProxyInstance(
            javaClass.classLoader, arrayOf(AuthenticationRepository::class.java)
        ) { _, method, _ ->
            check(method.name == "logout") { "unexpected call ${method.name}" }
            tokensCleared = true
            Unit
        } as AuthenticationRepository
        val wallets = Interceptor { chain ->
            walletsAnswer("""[{"name":"cash","currency":"EUR","balance":20.0},{"name":"dradalor","currency":"EUR","balance":5.0}]""")
                .request(chain.request()).build()
        }
        // create() runs calls synchronously on the subscribing thread, here the test thread inside
        // triggerActions, so the first fetch has finished when setup returns.
        val (session, manager, balances) = loggedInInForeground(authentication, wallets, RxJava2CallAdapterFactory.create())

        // Cash 20.0 is the total; dradalor 5.0 is not added to it.
        val loggedIn = balances.values().last() as LoggedInBalance
        assertEquals(20.0, loggedIn.totalBalance, 0.0)
        // With stake type DRADALOR in the settings, the manager's totalBalance is expected to be
        // the dradalor 5.0 rather than the cash 20.0.
        assertEquals(5.0, manager.totalBalance, 0.0)
        assertTrue(manager.isPollingActive)

        session.logout()

        assertTrue(tokensCleared)
        // Logout is expected to push EmptyState and stop polling. It should also bring
        // totalBalance back to 0.0.
        assertEquals(EmptyState, balances.values().last())
        assertFalse(manager.isPollingActive)
        assertEquals(0.0, manager.totalBalance, 0.0)
    }

    @Test
    fun aFetchStillRunningAtLogoutDoesNotBringTheBalanceBack() {
        // fetching opens once the request reaches the interceptor. answer holds that request until
        // the logout has happened.
        val fetching = CountDownLatch(1)
        val answer = CountDownLatch(1)
        // The wallets answer only once the user has logged out.
        val wallets = Interceptor { chain ->
            fetching.countDown()
            // Waits at most five seconds, after which the answer is returned anyway.
            answer.await(5, TimeUnit.SECONDS)
            walletsAnswer("""[{"name":"cash","currency":"EUR","balance":20.0}]""").request(chain.request()).build()
        }
        // Returns Unit for every call, logout included, with no check.
        val authentication = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthenticationRepository::class.java)) { _, _, _ -> Unit }
            as AuthenticationRepository
        // As the app's Retrofit does, calls run on io, so the poll's fetch is still running at the logout.
        val (session, manager, balances) =
            loggedInInForeground(authentication, wallets, RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        // Makes sure the request is in flight before logging out.
        assertTrue(fetching.await(5, TimeUnit.SECONDS))

        session.logout()
        // Released only after logout, so the 20.0 answer arrives late.
        answer.countDown()
        // Gives the io thread time to deliver the late answer before the last state is read.
        Thread.sleep(500)

        // The late 20.0 must be dropped: the last state stays EmptyState and realBalance stays
        // 0.0.
        assertEquals(EmptyState, balances.values().last())
        assertEquals(0.0, manager.realBalance, 0.0)
    }
}
