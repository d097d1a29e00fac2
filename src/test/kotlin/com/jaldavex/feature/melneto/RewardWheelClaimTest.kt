/*
 * Builds MelneToViewModel over real Retrofit-backed use cases whose every HTTP request is answered
 * in-process with a chosen status and an empty JSON object. The test then feeds it a
 * collectRewards message, as the wheel page would. A freespin reward is parsed and claimed through
 * the claim endpoint; the tests expect a ShowReward effect when the claim succeeds, and no effect
 * but a visible modal when it is refused. Balance, bet settings and token exchange are wired from
 * real classes with fixed settings so the view model can be built. Analytics and the game
 * repository are do-nothing proxies.
 */
package com.jaldavex.feature.melneto

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.missions.contract.MissionsAnalyticsContract
import app.platform.SystemWrapper
import auth.tokenexchange.TokenExchangeService
import balance.BalanceApiClient
import balance.BalanceManager
import betting2.Visibility
import betting4.BetSettings
import betting4.Decimal
import betting4.StakeType
import com.github.michaelbull.result.Ok
import com.jaldavex.core.authentication.domain.usecase.ClearAuthenticationUseCase
import com.jaldavex.core.authentication.domain.usecase.GetRefreshToken
import com.jaldavex.feature.melneto.ui.MelneToViewModel
import com.jaldavex.feature.melneto.ui.MelsaTraWebviewAction
import com.jaldavex.feature.melneto.ui.MelsaTraWebviewEffect
import com.jaldavex.feature.melneto.ui.ModalStateMapper
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.FetchBetSettingsUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.GetBetSettingsUseCase
import com.jaldavex.sdk.lifecycle.AppForegroundObserver
import com.jaldavex.user.SessionManager
import com.jaldavex.user.settings.AppliedBonusInfoMapper
import com.jaldavex.user.settings.BetSettingsMapper
import com.jaldavex.user.settings.BetSettingsRepository
import com.jaldavex.user.settings.BetsSettingsManager
import mapping.BetSettingsRequestMapper
import com.jaldavex.user.token.SingleUseTokenRepository
import com.jaldavex.user.token.SingleUseTokenUseCase
import com.jaldavex.webview.usecase.WebViewAuthTokensUseCase
import com.squareup.moshi.Moshi
import json.JsonConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import melsatra.ClaimMelsaTraRewardUseCase
import melsatra.EmbeddedTag
import melsatra.MelsaTraUrlUseCase
import melsatra.RewardEventParser
import melsatra.api.MelsaTraService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.AuthenticationRepository
import rewardgamedata.MelsaTraRepository
import rewards.RewardItem
import rewards.RewardItemType
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import token.mapper.TokenExchangeMapper
import java.lang.reflect.Proxy

/** A reward won on the wheel page is claimed on the server before the screen shows it. */
@RunWith(RobolectricTestRunner::class)
class RewardWheelClaimTest {

    /**
     * Every request the client sends, in order. JUnit creates a new test-class instance per test,
     * so each test starts with an empty list.
     */
    private val requests = mutableListOf<Request>()

    /**
     * Unlike the throwing proxies in the other tests, every call on this proxy returns Unit, so
     * calls into analytics or the game repository are silently absorbed.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> Unit } as T

    /**
     * Every request is answered with claimCode and the body {}. The tests pass 204 or 500, which
     * decides whether the claim succeeds.
     */
    private fun wheel(claimCode: Int): MelneToViewModel {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(claimCode).message("-")
                .body("{}".toResponseBody("application/json".toMediaType())).build()
        }.build()
        val retrofit = Retrofit.Builder().baseUrl("http://api.test/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        val authentication = unused<AuthenticationRepository>()
        val session = SessionManager(ClearAuthenticationUseCase(authentication), Dispatchers.Unconfined)
        val foreground = AppForegroundObserver()
        // Fixed bet settings shared by the fake source below, so reading settings never goes to
        // the network.
        val settings = BetSettings(Decimal(1.1), Decimal(5000.0), 20, StakeType.DRADALOR, isDradalorEnabled = true)
        // The fake source offers a flow of this single value, the same value as current, and a
        // refresh that returns it wrapped in Ok.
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
        // Token requests would go through the same interceptor into requests; the success test's
        // single() check shows that none is made during a claim.
        val tokens = WebViewAuthTokensUseCase(
            session,
            GetRefreshToken(authentication),
            SingleUseTokenUseCase(SingleUseTokenRepository(TokenExchangeService(retrofit), TokenExchangeMapper(), Dispatchers.IO)),
            Dispatchers.IO,
        )
        // The arguments bundle is copied key by key into the SavedStateHandle, which is where the
        // view model receives its inputs.
        val arguments = MelneToViewModel.createArguments("https://wheel.test/game", "mission-1", "CASINO")
        return MelneToViewModel(
            RuntimeEnvironment.getApplication(),
            SavedStateHandle(arguments.keySet().associateWith { arguments.get(it) }),
            unused<MissionsAnalyticsContract>(),
            RewardEventParser(JsonConverter(Moshi.Builder().build())),
            ClaimMelsaTraRewardUseCase(MelsaTraService(retrofit)),
            ModalStateMapper(),
            EmbeddedTag(),
            MelsaTraUrlUseCase(unused<MelsaTraRepository>(), tokens),
            balance,
        )
    }

    /**
     * Collects effects on an Unconfined scope started before the message is sent, so an effect
     * emitted during onAction is not missed.
     */
    private fun MelneToViewModel.collectFreespins(): List<MelsaTraWebviewEffect> {
        val effects = mutableListOf<MelsaTraWebviewEffect>()
        val collector = CoroutineScope(Dispatchers.Unconfined).launch { effectFlow.collect { effects += it } }
        // The wheel page's reward message: reward r1, amount 10, type FREESPIN.
        onAction(MelsaTraWebviewAction.HandleMessage("collectRewards", """{"id":"r1","amount":10,"type":"FREESPIN"}"""))
        val end = System.currentTimeMillis() + 5_000
        // Polls for up to 5 s and stops as soon as an effect has arrived or the modal has left
        // Gone. Each pass runs the main looper, then sleeps 10 ms so work on IO threads can
        // progress.
        while (effects.isEmpty() && currentState.modal == Visibility.Gone && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Cancelling the collector keeps it from outliving the helper.
        collector.cancel()
        return effects
    }

    @Test
    fun aClaimedFreespinRewardIsShown() {
        // A 204 status counts as a successful claim.
        val wheel = wheel(claimCode = 204)

        // The integer amount 10 in the payload becomes 10.0 in RewardItem, and exactly one effect
        // is expected.
        assertEquals(listOf<MelsaTraWebviewEffect>(MelsaTraWebviewEffect.ShowReward(RewardItem("r1", 10.0, RewardItemType.FREESPIN))), wheel.collectFreespins())
        // The claim path embeds the reward id, and single() shows the claim is the only request
        // made.
        assertEquals("/v1/me/reward-games/rewards/r1/claim", requests.single().url.encodedPath)
        // Only the part before ? is compared, so any query string added to the loaded URL is
        // ignored.
        assertEquals("https://wheel.test/game", wheel.currentState.url.substringBefore('?'))
    }

    @Test
    fun aRefusedClaimShowsTheErrorModalInstead() {
        // A 500 status makes the claim fail.
        val wheel = wheel(claimCode = 500)

        // No effect reaches the collector; the modal turning visible is what ended the polling.
        assertTrue(wheel.collectFreespins().isEmpty())
        assertTrue(wheel.currentState.modal is Visibility.Visible<*>)
    }
}
