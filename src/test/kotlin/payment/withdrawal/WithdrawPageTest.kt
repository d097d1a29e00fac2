/*
 * Wires a WithdrawViewModel by hand with real stores and use cases over one HTTP client, starts it
 * through a lifecycle and waits until its web view state is Ready. The interceptor answers the
 * withdrawal-URL path with a cashier URL and every other path with a token JSON. The ready URL
 * therefore shows both the URL from the payment API and the single-use token from the token
 * exchange. The session is set to a logged-in user first, and the refresh token comes from a proxy
 * repository; the file-wide suppression lets the test reach members it could not otherwise see.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package payment.withdrawal

import account.ErrorCode
import account.LoggedInSession
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import api.PaymentApiClient
import app.consent3.UserConsentStore
import app.dialog.DebugLockManager
import app.format.CurrencyManager
import app.locale.LocaleProvider
import app.network.di.NetworkModule
import app.settings.LocalPreferences
import app.webview.cookie.CookieManagerProvider
import auth.tokenexchange.TokenExchangeService
import build.constants.AppBuildConstants
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.core.authentication.domain.usecase.GetRefreshToken
import com.jaldavex.core.storage.datastore.AppDataStore
import com.jaldavex.core.storage.datastore.DataStoreRepository
import com.jaldavex.feature.payment.domain.usecase.ObservePaymentAlerts
import com.jaldavex.feature.payment.ui.withdrawal.WithdrawViewModel
import com.jaldavex.feature.settings.data.repository.NightModeRepositoryImpl
import com.jaldavex.feature.settings.domain.usecase.GetNightModeUseCase
import com.jaldavex.sdk.secure.ProtectedPropertyJson
import com.jaldavex.user.SessionManager
import com.jaldavex.user.domain.user.User
import com.jaldavex.user.token.SingleUseTokenRepository
import com.jaldavex.user.token.SingleUseTokenUseCase
import com.jaldavex.webview.WebViewState
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import com.jaldavex.webview.wrapper.DarkThemeProvider
import config.ApiConstants
import device.DeviceIdentifier
import error.logging.ErrorReporter
import kotlinx.coroutines.Dispatchers
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import mapper.PaymentMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reg.jaldavex.sport.di.AppModule
import repository.AuthenticationRepository
import token.mapper.TokenExchangeMapper
import java.lang.reflect.Proxy

/** The withdrawal page opens on the cashier URL the payment API gives, signed in with the user's tokens. */
@RunWith(RobolectricTestRunner::class)
class WithdrawPageTest {

    /**
     * Makes a dynamic proxy of interface T whose every method, whatever its arguments, returns
     * answer applied to the method's name; the reified T supplies the interface class at the call
     * site.
     */
    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun theWithdrawalPageLoadsTheCashierUrlWithTheUsersTokens() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val dataStore = DataStoreRepository(AppDataStore(app), Dispatchers.IO)
        val paths = mutableListOf<String>()
        // Paths are added under a lock because requests can come from Dispatchers.IO threads
        // rather than the test thread.
        val server = OkHttpClient.Builder().addInterceptor { chain ->
            val path = chain.request().url.encodedPath.also { synchronized(paths) { paths += it } }
            // For example, a request to /v1/me/payments/withdrawal-url gets the cashier URL, while
            // the token exchange request, whatever its path, gets {"token":"one-use"}.
            val body = if (path == "/v1/me/payments/withdrawal-url") """{"url":"https://cashier.test/withdraw"}""" else """{"token":"one-use"}"""
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("-")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val moshi = AppModule.provideMoshi()
        val retrofit = NetworkModule.provideRetrofitWithMoshi(server, "http://api.test/", moshi)
        // getRefreshToken answers "refresh-1", and every other repository method answers Unit.
        val authentication = answering<AuthenticationRepository> { if (it == "getRefreshToken") "refresh-1" else Unit }
        // The logged-in session is set before the lifecycle starts the view model, which reads it
        // through WebViewAuthTokensUseCase.
        val session = SessionManager(ClearAuthenticationUseCase(authentication), Dispatchers.Unconfined)
        session.setSession(
            LoggedInSession(User(7, ProtectedPropertyJson("ana"), ProtectedPropertyJson("ana@test"), "Ana", "EUR", false, ErrorCode.OK))
        )
        val payments = WithdrawalStore(PaymentApiClient(retrofit), ErrorReporter(emptySet()), CurrencyManager(LocaleProvider(app)), PaymentMapper())
        // The payment store and the token exchange service share the same Retrofit instance, so
        // all their requests pass through the interceptor above.
        val viewModel = WithdrawViewModel(
            app,
            AppBuildConstants("reg.jaldavex.sport", "1.0", 1),
            ApiConstants("app", "1", "sport", "2", "android"),
            answering<SiteCodeRepository> { "fr" },
            answering<LanguageCodeRepository> { "fr" },
            SavedStateHandle(),
            ObservePaymentAlerts(payments),
            DebugLockManager(),
            UserConsentStore(LocalPreferences(dataStore), false, emptyList(), moshi),
            WebViewAuthTokensUseCase(
                session,
                GetRefreshToken(authentication),
                SingleUseTokenUseCase(SingleUseTokenRepository(TokenExchangeService(retrofit), TokenExchangeMapper(), Dispatchers.IO)),
                Dispatchers.IO,
            ),
            emptyList(),
            CookieManagerProvider(),
            DeviceIdentifier(app),
            DarkThemeProvider(GetNightModeUseCase(NightModeRepositoryImpl(dataStore, Dispatchers.IO))),
        )
        // The screen's lifecycle starts the page load.
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        owner.lifecycle.addObserver(viewModel)
        owner.lifecycle.currentState = Lifecycle.State.STARTED
        // Polls for up to 5 seconds, idling the main looper and sleeping 10 ms each round so that
        // work posted back to the main thread can run.
        val end = System.currentTimeMillis() + 5_000
        while (viewModel.currentState.state !is WebViewState.Ready && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // If the deadline passes without Ready, this cast throws and the test fails.
        val ready = viewModel.currentState.state as WebViewState.Ready
        assertTrue(paths.contains("/v1/me/payments/withdrawal-url"))
        // The cashier URL is the part before the query string, and the token from the token answer
        // is added as the singleusetoken parameter.
        assertEquals("https://cashier.test/withdraw", ready.url.substringBefore('?'))
        assertEquals("one-use", android.net.Uri.parse(ready.url).getQueryParameter("singleusetoken"))
    }
}
