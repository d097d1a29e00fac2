/*
 * Builds a NotificationWebViewModel whose screen arguments come from the extras of the intent made
 * for promotion 12. Around it are a logged-in session, a refresh token, an in-process token
 * endpoint and fr site and language codes. A hand-driven lifecycle starts the view model, and the
 * main looper is pumped until the state is Ready. The test then checks that the loaded address is
 * that promotion's page with the one-use token attached.
 */
package com.jaldavex.androidsportmodule.features.notificationweb

import account.ErrorCode
import account.LoggedInSession
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.consent3.UserConsentStore
import app.settings.LocalPreferences
import app.webview.cookie.CookieManagerProvider
import auth.tokenexchange.TokenExchangeService
import build.constants.AppBuildConstants
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.core.authentication.domain.usecase.GetRefreshToken
import com.jaldavex.core.storage.datastore.AppDataStore
import com.jaldavex.core.storage.datastore.DataStoreRepository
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
import com.squareup.moshi.Moshi
import config.ApiConstants
import device.DeviceIdentifier
import kotlinx.coroutines.Dispatchers
import localization.LanguageCodeRepository
import localization.SiteCodeRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.AuthenticationRepository
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import token.mapper.TokenExchangeMapper
import webview3.SectionType
import webview3.WebViewUrlResolver
import java.lang.reflect.Proxy

/** A promotion deep link opens that promotion's page of the site in the notification web view, signed in with the user's tokens. */
@RunWith(RobolectricTestRunner::class)
class PromotionWebPageTest {

    /**
     * Returns a dynamic proxy of interface T that answers every method with answer(method name).
     * Arguments are ignored, so results depend only on which method is called.
     */
    private inline fun <reified T> answering(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun aPromotionLinkLoadsThatPromotionsPage() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val dataStore = DataStoreRepository(AppDataStore(app), Dispatchers.IO)
        // Each token request gets a 200 with the JSON token one-use. The last assertion expects
        // that token in the page address.
        val tokenServer = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("-")
                .body("""{"token":"one-use"}""".toResponseBody("application/json".toMediaType())).build()
        }.build()
        val moshi = Moshi.Builder().build()
        val retrofit = Retrofit.Builder().baseUrl("http://api.test/").client(tokenServer)
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        // getRefreshToken yields refresh-1 and all other calls yield Unit.
        val authentication = answering<AuthenticationRepository> { if (it == "getRefreshToken") "refresh-1" else Unit }
        // With Unconfined, session coroutines begin on the thread that starts them.
        val session = SessionManager(ClearAuthenticationUseCase(authentication), Dispatchers.Unconfined)
        // The session must be logged in for the view model to fetch and attach tokens.
        session.setSession(
            LoggedInSession(User(7, ProtectedPropertyJson("ana"), ProtectedPropertyJson("ana@test"), "Ana", "EUR", false, ErrorCode.OK))
        )
        // The promotion id 12 and section PROMOTION reach the view model only through the
        // SavedStateHandle. That handle is filled from the intent's extras, one entry per extras
        // key, with the same keys and values createIntentForContent put there.
        val viewModel = NotificationWebViewModel(
            app,
            AppBuildConstants("reg.jaldavex.sport", "1.0", 1),
            ApiConstants("app", "1", "sport", "2", "android"),
            answering<SiteCodeRepository> { "fr" },
            answering<LanguageCodeRepository> { "fr" },
            // The promotion deep link's intent (DeeplinkNavigator: PromotionUrlSuffix) carries the screen's arguments.
            NotificationWebActivity.createIntentForContent(app, SectionType.PROMOTION, 12L).extras!!.let { SavedStateHandle(it.keySet().associateWith(it::get)) },
            WebViewUrlResolver("https://www.site.test/"),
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
            // Setting this registry's currentState sends the matching lifecycle events to its
            // observers.
            override val lifecycle = LifecycleRegistry(this)
        }
        owner.lifecycle.addObserver(viewModel)
        // CREATED is the only state reached, so the load must begin on the create event alone.
        owner.lifecycle.currentState = Lifecycle.State.CREATED
        // The token fetch runs on Dispatchers.IO, so the loop idles the paused main looper and
        // sleeps briefly until Ready, giving up after five seconds.
        val end = System.currentTimeMillis() + 5_000
        while (viewModel.currentState.state !is WebViewState.Ready && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // Without Ready by the deadline, this cast throws and the test fails.
        val ready = viewModel.currentState.state as WebViewState.Ready
        val url = Uri.parse(ready.url)
        // Section PROMOTION with id 12 resolves to promotions/12 under the resolver's base. The
        // query part is cut off before comparing.
        assertEquals("https://www.site.test/promotions/12", ready.url.substringBefore('?'))
        // Only the one-use token is checked here. The refresh token and cookies are not asserted.
        assertEquals("one-use", url.getQueryParameter("singleusetoken"))
    }
}
