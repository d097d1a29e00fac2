/*
 * Drives the two referral view models from onResume to a settled state. The first test builds the
 * real repository over Retrofit. An OkHttp interceptor stands in for the server: it answers only
 * the code and bonus paths and records each path requested, while the test idles the main looper
 * until the screen leaves its loading state. The second test gives the referral center a proxy
 * session object whose every call returns an empty page, then checks the empty-state modal and
 * that refreshing stopped. Collaborators the tests never reach are dynamic proxies that throw if
 * called.
 */
package com.jaldavex.feature.referral

import analytics.AnalyticsManager
import app.coroutines4.ReferralCodeQuery
import app.format.Clock
import app.format.DateFormatter
import com.jaldavex.feature.referral.ui.referralcenter.ReferralCenterStateMapper
import com.jaldavex.feature.referral.ui.referralcenter.ReferralCenterViewModel
import referraldomain.ReferralGodchildren
import referraldomain.ReferralPeriod
import analytics7.AnalyticsDispatcher
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import app.coroutines4.ReferralCompletionChecker
import app.coroutines4.ReferralCounter
import app.coroutines4.ReferralRequirementFinder
import app.coroutines4.ReferralStatusQuery
import app.format.CurrencyFormatter
import app.format.CurrencyManager
import app.locale.LocaleProvider
import app.network.di.NetworkModule
import app.regulation4.AppRegulationConfig
import app.userrisk.UserAtRiskRepository
import build.constants.AppRegulation
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.core.storage.datastore.DataStoreSession
import com.jaldavex.feature.referral.ui.referral.ReferralEligibilityMapper
import com.jaldavex.feature.referral.ui.referral.ReferralViewModel
import com.jaldavex.feature.referral.ui.referral.ReferralViewState
import com.jaldavex.sdk.android.VibratorController
import com.jaldavex.user.SessionManager
import kotlinx.coroutines.Dispatchers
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import referral.GodchildrenMapper
import referral.ReferralCodeMapper
import referral.eligibility.ReferralEligibilityConverter
import referral2.ReferralRepositoryImpl
import referralapi.ReferralApiClient
import reg.jaldavex.sport.di.AppModule
import java.lang.reflect.Proxy

/** The referral screen shows the user's code and the bonus per referral read from the referral API. */
@RunWith(RobolectricTestRunner::class)
class ReferralScreenTest {

    /**
     * Makes a JDK dynamic proxy for interface T whose every method throws. If any call reaches it,
     * the test fails. This only works when T is an interface.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("unused") } as T

    @Test
    fun theScreenShowsTheUsersCodeAndTheBonus() {
        val context = RuntimeEnvironment.getApplication()
        // Locking on the list guards it, because OkHttp may call the interceptor on its own
        // threads.
        val paths = mutableListOf<String>()
        // The interceptor builds the response itself and never proceeds down the chain. Any path
        // other than the two expected ones throws, which fails that call.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val path = chain.request().url.encodedPath.also { synchronized(paths) { paths += it } }
            val body = when (path) {
                "/v1/me/referral/code" -> """{"referralCode":"abc123","eligibilityRequirements":[],"hasAlreadyCompletedAReferral":false}"""
                "/v1/me/referral/bonus" -> """{"bonus_value":30}"""
                else -> error(path)
            }
            // Response.Builder needs the request, protocol, code and message set, or build()
            // throws.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("-")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val regulation = AppRegulationConfig(AppRegulation.FR)
        val repository = ReferralRepositoryImpl(
            ReferralApiClient(NetworkModule.provideRetrofitWithMoshi(client, "http://api.test/", AppModule.provideMoshi())),
            SessionManager(ClearAuthenticationUseCase(unused()), Dispatchers.Unconfined),
            UserAtRiskRepository(unused<DataStoreSession>()),
            ReferralCodeMapper(), regulation, GodchildrenMapper(),
        )
        val locale = LocaleProvider(context)
        val currency = CurrencyFormatter(CurrencyManager(locale), locale)
        val screen = ReferralViewModel(
            context, AnalyticsManager(AnalyticsDispatcher(emptySet())), regulation, VibratorController(context),
            ReferralCounter(repository), ReferralStatusQuery(repository), ReferralRequirementFinder(),
            ReferralCompletionChecker(repository), ReferralEligibilityMapper(ReferralEligibilityConverter(currency), currency),
        )

        screen.onResume(unused<LifecycleOwner>())
        // Polls for up to five seconds. Each pass idles the main looper so results posted from
        // other threads get delivered, and it stops as soon as the state leaves LoadingViewState.
        val end = System.currentTimeMillis() + 5_000
        while (screen.currentState is ReferralViewState.LoadingViewState && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // The cast fails if the screen is still loading at the timeout, or if it ended in any
        // other state.
        val detail = screen.currentState as ReferralViewState.ReferralDetailViewState
        assertEquals(setOf("/v1/me/referral/code", "/v1/me/referral/bonus"), paths.toSet())
        // The API answers "abc123", so the code is shown upper-cased.
        assertEquals("ABC123", detail.code)
        // Passing the text as the message shows the formatted amount on failure. Only the digits
        // are checked, because the currency formatting around them depends on the locale.
        assertTrue(detail.rewardAmount, detail.rewardAmount.contains("30"))
    }

    /** Referral center: a user with no referrals yet sees the empty-state message, and the refresh stops. */
    @Test
    fun theReferralCenterWithNoReferralsStopsRefreshing() {
        val context = RuntimeEnvironment.getApplication()
        // Every method called on this proxy returns a Single holding an empty page: no
        // godchildren, 10 allowed, 0 used, no next page token.
        val godchildren = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(app.session2.SessionManager::class.java)) { _, _, _ ->
            io.reactivex.Single.just(ReferralGodchildren(emptyList(), 10, 0, ReferralPeriod.MONTH, null))
        } as app.session2.SessionManager
        val center = ReferralCenterViewModel(
            context, AnalyticsManager(AnalyticsDispatcher(emptySet())),
            ReferralCenterStateMapper(context, Clock(), DateFormatter()), ReferralCodeQuery(godchildren),
        )

        center.onResume(unused<LifecycleOwner>())

        // For a user with no referrals, the empty-state message is shown through the modal view
        // state.
        assertTrue(center.currentState.modalViewState != null)
        assertEquals(false, center.currentState.isRefreshing)
    }
}
